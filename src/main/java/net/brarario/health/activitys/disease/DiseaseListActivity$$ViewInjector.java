/*
 * Binds the two views the disease list activity needs, looking each up by id in the given source
 * through the finder and failing with IllegalStateException if either is absent; reset clears both
 * fields again.
 */
package net.brarario.health.activitys.disease;

import android.view.View;

import butterknife.Views;

import com.pelvofen.widget.LetterListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class DiseaseListActivity$$ViewInjector {
    public static void inject(Views.Finder finder, final net.brarario.health.activitys.disease.DiseaseListActivity target, Object source) {
        View view;
        view = (View) finder.findById(source, 2131492885);
        // A missing view stops binding at once, so if this first lookup fails the second field is
        // never assigned.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131492885' for field 'letterListView' was not found. If this field binding is optional add '@Optional'.");
        }
        target.letterListView = (com.pelvofen.widget.LetterListView) view;
        view = (View) finder.findById(source, 2131492876);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131492876' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
        }
        target.listview = (se.emilsjolander.stickylistheaders.StickyListHeadersListView) view;
    }

    public static void reset(net.brarario.health.activitys.disease.DiseaseListActivity target) {
        // Nulling the fields drops the activity's references to the bound views.
        target.letterListView = null;
        target.listview = null;
    }
}
