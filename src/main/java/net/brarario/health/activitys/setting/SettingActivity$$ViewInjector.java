/*
 * Connects SettingActivity to its layout. It looks up views by numeric id through the given
 * Finder, stores three of them in the activity's fields, and gives eight views click listeners
 * that each call one activity method. Every lookup is required: a null result stops binding with
 * an IllegalStateException naming the id and the field or method, and bindings already made stay
 * in place. reset clears the three fields again.
 */
package net.brarario.health.activitys.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Views;

public class SettingActivity$$ViewInjector
{
    /**
     * paramObject is what the Finder searches for each id, and paramSettingActivity receives the
     * results. It is final because every anonymous listener below reads it. The activity methods
     * called here are package-private in SettingActivity, which is why this class sits in the same
     * package.
     */
    public static void inject(Views.Finder paramFinder, final SettingActivity paramSettingActivity, Object paramObject)
    {
        // The cast runs before the null check, so a view of another type fails with
        // ClassCastException rather than the IllegalStateException below.
        paramSettingActivity.pushBox = ((CheckBox)paramFinder.findById(paramObject, 2131493070));
        if (paramSettingActivity.pushBox == null)
            throw new IllegalStateException("Required view with id '2131493070' for field 'pushBox' was not found. If this field binding is optional add '@Optional'.");
        paramSettingActivity.versionText = ((TextView)paramFinder.findById(paramObject, 2131493064));
        if (paramSettingActivity.versionText == null)
            throw new IllegalStateException("Required view with id '2131493064' for field 'versionText' was not found. If this field binding is optional add '@Optional'.");
        // One lookup serves two bindings: the view is stored as loginOutButton and also gets the
        // listener that calls logout.
        View localView = paramFinder.findById(paramObject, 2131493072);
        if (localView == null)
            throw new IllegalStateException("Required view with id '2131493072' for field 'LoginOut' was not found. If this field binding is optional add '@Optional'.");
        paramSettingActivity.loginOutButton = ((Button)localView);
        if (localView == null)
            throw new IllegalStateException("Required view with id '2131493072' for method 'out' was not found. If this method binding is optional add '@Optional'.");
        // Setting a click listener makes the view clickable. SettingActivity.onCreate later turns
        // the logout button back to unclickable when no user is logged in.
        localView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramAnonymousView)
            {
                paramSettingActivity.logout();
            }
        });
        // localView is reused for each remaining id, so each setOnClickListener has to follow the
        // lookup and null check for its own id.
        localView = paramFinder.findById(paramObject, 2131493063);
        if (localView == null)
            throw new IllegalStateException("Required view with id '2131493063' for method 'update' was not found. If this method binding is optional add '@Optional'.");
        localView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramAnonymousView)
            {
                paramSettingActivity.checkUpdate();
            }
        });
        localView = paramFinder.findById(paramObject, 2131493065);
        if (localView == null)
            throw new IllegalStateException("Required view with id '2131493065' for method 'clearCache' was not found. If this method binding is optional add '@Optional'.");
        localView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramAnonymousView)
            {
                paramSettingActivity.clearCache();
            }
        });
        localView = paramFinder.findById(paramObject, 2131493069);
        if (localView == null)
            throw new IllegalStateException("Required view with id '2131493069' for method 'commentSubmit' was not found. If this method binding is optional add '@Optional'.");
        localView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramAnonymousView)
            {
                paramSettingActivity.commentSubmit();
            }
        });
        localView = paramFinder.findById(paramObject, 2131493068);
        if (localView == null)
            throw new IllegalStateException("Required view with id '2131493068' for method 'aboutUs' was not found. If this method binding is optional add '@Optional'.");
        localView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramAnonymousView)
            {
                paramSettingActivity.aboutUs();
            }
        });
        localView = paramFinder.findById(paramObject, 2131493067);
        if (localView == null)
            throw new IllegalStateException("Required view with id '2131493067' for method 'bindMobile' was not found. If this method binding is optional add '@Optional'.");
        localView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramAnonymousView)
            {
                paramSettingActivity.bindMobile();
            }
        });
        localView = paramFinder.findById(paramObject, 2131493066);
        if (localView == null)
            throw new IllegalStateException("Required view with id '2131493066' for method 'modifyPassword' was not found. If this method binding is optional add '@Optional'.");
        localView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramAnonymousView)
            {
                paramSettingActivity.modifyPassword();
            }
        });
        localView = paramFinder.findById(paramObject, 2131493071);
        if (localView == null)
            throw new IllegalStateException("Required view with id '2131493071' for method 'score' was not found. If this method binding is optional add '@Optional'.");
        localView.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View paramAnonymousView)
            {
                paramSettingActivity.score();
            }
        });
    }

    /**
     * Only the three fields are nulled. The listeners stay on the views and still hold the
     * activity, so a tap after reset still reaches it.
     */
    public static void reset(SettingActivity paramSettingActivity)
    {
        paramSettingActivity.pushBox = null;
        paramSettingActivity.versionText = null;
        paramSettingActivity.loginOutButton = null;
    }
}
