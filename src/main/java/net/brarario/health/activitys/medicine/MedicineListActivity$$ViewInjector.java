/*
 * Binds MedicineListActivity's letterListView and listView fields to views found by id in the
 * source, and clears both fields in reset. Both views are required: if an id is not found, inject
 * throws IllegalStateException naming the field, so the activity's layout must contain both.
 */
package net.brarario.health.activitys.medicine;

import android.view.View;

import butterknife.Views;

import com.pelvofen.widget.LetterListView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class MedicineListActivity$$ViewInjector {
    public static void inject(final Views.Finder finder,
                              final MedicineListActivity target,
                              Object source) {

        View view;
        // The field is assigned only after the null check; the cast fails if the view found is not
        // a LetterListView.
        view = finder.findById(source, 2131492885);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '" + 2131492885
                            + "' for field 'letterListView' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.letterListView = (LetterListView) view;
        }
        view = finder.findById(source, 2131492876);
        if (view == null) {
            throw new IllegalStateException(
                    "Required view with id '" + 2131492876
                            + "' for field 'listview' was not found. If this field binding is optional add '@Optional'.");
        } else {
            target.listView = (StickyListHeadersListView) view;
        }
    }

    /**
     * After reset both fields stay null until inject runs again.
     */
    public static void reset(MedicineListActivity target) {
        target.letterListView = null;
        target.listView = null;
    }
}
