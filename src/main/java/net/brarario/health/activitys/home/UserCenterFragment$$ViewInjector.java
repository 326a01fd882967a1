/*
 * Binds the user-centre fragment to its inflated layout. inject looks up each view by numeric id
 * through the supplied finder. If any lookup returns null, it stops with an IllegalStateException
 * that names the field or click method. Otherwise it casts the view to the field's declared type
 * and stores it on the fragment. For nine of the views it also attaches a click listener that
 * forwards to a fragment method. reset clears the twenty-one view fields again, but the listeners
 * stay attached to the views. The fragment's fields are package-private, which lets this class in
 * the same package assign them directly.
 */
package net.brarario.health.activitys.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * Holds no state of its own; both methods work only on the finder, source and target they are
 * given.
 */
public class UserCenterFragment$$ViewInjector
{
  /**
   * The lookups do not depend on each other, but the first missing view aborts the whole call.
   * Fields assigned before that point stay set and later ones are left untouched. target is final
   * so the anonymous listeners can call back into it, and each attached listener keeps a reference
   * to the fragment for as long as its view holds the listener.
   */
  public static void inject(Views.Finder finder, final UserCenterFragment target, Object source)
  {
    // One lookup serves both the field binding and the click binding below, so the stored view and
    // the clicked view are the same instance.
    View collectLayer = finder.findById(source, 2131493100);
    if (collectLayer == null)
      throw new IllegalStateException("Required view with id '2131493100' for field 'collectLayer' was not found. If this field binding is optional add '@Optional'.");
    target.collectLayer = collectLayer;
    if (collectLayer == null)
      throw new IllegalStateException("Required view with id '2131493100' for method 'collectClick' was not found. If this method binding is optional add '@Optional'.");
    // Any click on this layer calls openCollects and ignores the View argument; the login check
    // lives in the fragment method, not here.
    collectLayer.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.openCollects();
      }
    });
    View fansLayer = finder.findById(source, 2131493097);
    if (fansLayer == null)
      throw new IllegalStateException("Required view with id '2131493097' for field 'fansLayer' was not found. If this field binding is optional add '@Optional'.");
    target.fansLayer = fansLayer;
    if (fansLayer == null)
      throw new IllegalStateException("Required view with id '2131493097' for method 'fansClick' was not found. If this method binding is optional add '@Optional'.");
    // Same pattern as the collect layer: the stored view also forwards clicks, here to openFans.
    fansLayer.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.openFans();
      }
    });
    View emptyImg = finder.findById(source, 2131493090);
    if (emptyImg == null)
      throw new IllegalStateException("Required view with id '2131493090' for field 'EmptyImg' was not found. If this field binding is optional add '@Optional'.");
    // If the id resolves to a view that is not an ImageView, this cast fails with a
    // ClassCastException rather than the IllegalStateException above.
    target.emptyImg = ((ImageView)emptyImg);
    View actFansNew = finder.findById(source, 2131493098);
    if (actFansNew == null)
      throw new IllegalStateException("Required view with id '2131493098' for field 'actFansNew' was not found. If this field binding is optional add '@Optional'.");
    target.actFansNew = ((TextView)actFansNew);
    View userList = finder.findById(source, 2131493088);
    if (userList == null)
      throw new IllegalStateException("Required view with id '2131493088' for field 'userList' was not found. If this field binding is optional add '@Optional'.");
    // The stored view must be a LinearListView, because the fragment later sets an adapter and
    // item-click listener on it.
    target.userList = ((LinearListView)userList);
    View actReplyCount = finder.findById(source, 2131493105);
    if (actReplyCount == null)
      throw new IllegalStateException("Required view with id '2131493105' for field 'actReplyCount' was not found. If this field binding is optional add '@Optional'.");
    target.actReplyCount = ((TextView)actReplyCount);
    View replyLayer = finder.findById(source, 2131493103);
    if (replyLayer == null)
      throw new IllegalStateException("Required view with id '2131493103' for field 'replyLayer' was not found. If this field binding is optional add '@Optional'.");
    target.replyLayer = replyLayer;
    if (replyLayer == null)
      throw new IllegalStateException("Required view with id '2131493103' for method 'replyClick' was not found. If this method binding is optional add '@Optional'.");
    // Clicks on the reply layer go to openReplies.
    replyLayer.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.openReplies();
      }
    });
    View actCollectCount = finder.findById(source, 2131493102);
    if (actCollectCount == null)
      throw new IllegalStateException("Required view with id '2131493102' for field 'actCollectCount' was not found. If this field binding is optional add '@Optional'.");
    target.actCollectCount = ((TextView)actCollectCount);
    View userListEmpty = finder.findById(source, 2131493089);
    if (userListEmpty == null)
      throw new IllegalStateException("Required view with id '2131493089' for field 'userListEmpty' was not found. If this field binding is optional add '@Optional'.");
    // Stored as a plain View because the fragment only toggles its visibility.
    target.userListEmpty = userListEmpty;
    View baseInfoLay = finder.findById(source, 2131492935);
    if (baseInfoLay == null)
      throw new IllegalStateException("Required view with id '2131492935' for field 'baseInfoLay' was not found. If this field binding is optional add '@Optional'.");
    target.baseInfoLay = baseInfoLay;
    View userName = finder.findById(source, 2131493083);
    if (userName == null)
      throw new IllegalStateException("Required view with id '2131493083' for field 'userName' was not found. If this field binding is optional add '@Optional'.");
    target.userName = ((TextView)userName);
    View actEssayCount = finder.findById(source, 2131493093);
    if (actEssayCount == null)
      throw new IllegalStateException("Required view with id '2131493093' for field 'actEssayCount' was not found. If this field binding is optional add '@Optional'.");
    target.actEssayCount = ((TextView)actEssayCount);
    View userSign = finder.findById(source, 2131493084);
    if (userSign == null)
      throw new IllegalStateException("Required view with id '2131493084' for field 'userSign' was not found. If this field binding is optional add '@Optional'.");
    target.userSign = ((TextView)userSign);
    View essayLayer = finder.findById(source, 2131493091);
    if (essayLayer == null)
      throw new IllegalStateException("Required view with id '2131493091' for field 'essayLayer' was not found. If this field binding is optional add '@Optional'.");
    target.essayLayer = essayLayer;
    if (essayLayer == null)
      throw new IllegalStateException("Required view with id '2131493091' for method 'essayClick' was not found. If this method binding is optional add '@Optional'.");
    // Clicks on the essay layer go to openEssays.
    essayLayer.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.openEssays();
      }
    });
    View attentLayer = finder.findById(source, 2131493094);
    if (attentLayer == null)
      throw new IllegalStateException("Required view with id '2131493094' for field 'attentLayer' was not found. If this field binding is optional add '@Optional'.");
    target.attentLayer = attentLayer;
    if (attentLayer == null)
      throw new IllegalStateException("Required view with id '2131493094' for method 'attentClick' was not found. If this method binding is optional add '@Optional'.");
    // Clicks on the attention layer go to openAttents.
    attentLayer.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.openAttents();
      }
    });
    View loginBtn = finder.findById(source, 2131493086);
    if (loginBtn == null)
      throw new IllegalStateException("Required view with id '2131493086' for field 'loginBtn' was not found. If this field binding is optional add '@Optional'.");
    // The login button is both stored, so its visibility can be switched, and wired to openLogin.
    target.loginBtn = ((Button)loginBtn);
    if (loginBtn == null)
      throw new IllegalStateException("Required view with id '2131493086' for method 'login' was not found. If this method binding is optional add '@Optional'.");
    loginBtn.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.openLogin();
      }
    });
    View actAttentCount = finder.findById(source, 2131493096);
    if (actAttentCount == null)
      throw new IllegalStateException("Required view with id '2131493096' for field 'actAttentCount' was not found. If this field binding is optional add '@Optional'.");
    target.actAttentCount = ((TextView)actAttentCount);
    View actFansCount = finder.findById(source, 2131493099);
    if (actFansCount == null)
      throw new IllegalStateException("Required view with id '2131493099' for field 'actFansCount' was not found. If this field binding is optional add '@Optional'.");
    target.actFansCount = ((TextView)actFansCount);
    View userImg = finder.findById(source, 2131493082);
    if (userImg == null)
      throw new IllegalStateException("Required view with id '2131493082' for field 'userImg' was not found. If this field binding is optional add '@Optional'.");
    // The avatar view is stored as a networked cacheable image view so the fragment can load URLs
    // into it. It is also wired to showPhotoDialog, so tapping the avatar opens the photo source
    // dialog.
    target.userImg = ((NetworkedCacheableImageView)userImg);
    if (userImg == null)
      throw new IllegalStateException("Required view with id '2131493082' for method 'updataImage' was not found. If this method binding is optional add '@Optional'.");
    userImg.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.showPhotoDialog();
      }
    });
    View actReplyNew = finder.findById(source, 2131493104);
    if (actReplyNew == null)
      throw new IllegalStateException("Required view with id '2131493104' for field 'actReplyNew' was not found. If this field binding is optional add '@Optional'.");
    target.actReplyNew = ((TextView)actReplyNew);
    View userSupport = finder.findById(source, 2131493085);
    if (userSupport == null)
      throw new IllegalStateException("Required view with id '2131493085' for field 'userSupport' was not found. If this field binding is optional add '@Optional'.");
    target.userSupport = ((TextView)userSupport);
    // These two views are bound only for clicks, to openSettings and openModifyInfo. No fragment
    // field receives them, which is why reset does not touch them.
    View setting = finder.findById(source, 2131493080);
    if (setting == null)
      throw new IllegalStateException("Required view with id '2131493080' for method 'setting' was not found. If this method binding is optional add '@Optional'.");
    setting.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.openSettings();
      }
    });
    View modify = finder.findById(source, 2131493081);
    if (modify == null)
      throw new IllegalStateException("Required view with id '2131493081' for method 'modify' was not found. If this method binding is optional add '@Optional'.");
    modify.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        target.openModifyInfo();
      }
    });
  }

  /**
   * Sets every field that inject assigned back to null, so the fragment no longer references those
   * views. Listeners attached by inject are not removed. Because it only writes nulls, calling it
   * without a prior inject leaves the fields null.
   */
  public static void reset(UserCenterFragment target)
  {
    target.collectLayer = null;
    target.fansLayer = null;
    target.emptyImg = null;
    target.actFansNew = null;
    target.userList = null;
    target.actReplyCount = null;
    target.replyLayer = null;
    target.actCollectCount = null;
    target.userListEmpty = null;
    target.baseInfoLay = null;
    target.userName = null;
    target.actEssayCount = null;
    target.userSign = null;
    target.essayLayer = null;
    target.attentLayer = null;
    target.loginBtn = null;
    target.actAttentCount = null;
    target.actFansCount = null;
    target.userImg = null;
    target.actReplyNew = null;
    target.userSupport = null;
  }
}
