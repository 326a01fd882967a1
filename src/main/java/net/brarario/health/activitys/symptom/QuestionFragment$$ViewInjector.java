/*
 * Binds QuestionFragment's views from an inflated source by id and wires its two buttons. inject
 * looks up each required view with the given finder and throws IllegalStateException naming the id
 * and field when one is missing, so the layout must contain current, listView, last, next and
 * title. The last button calls goToPrevious and the next button calls goToNext. reset clears every
 * bound field so the fragment holds no views once its view is destroyed.
 */
package net.brarario.health.activitys.symptom;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Views;

import net.brarario.health.R;

public class QuestionFragment$$ViewInjector {
    public static void inject(Views.Finder finder, final QuestionFragment target, Object source) {
        View view;
        // One local is reused for every lookup, and each result is checked before it is cast and
        // assigned.
        view = finder.findById(source, R.id.current);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.current + "' for field 'current' was not found. If this field binding is optional add '@Optional'.");
        }
        target.currentView = (TextView) view;

        view = finder.findById(source, R.id.listView);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.listView + "' for field 'listView' was not found. If this field binding is optional add '@Optional'.");
        }
        target.listView = (ListView) view;

        view = finder.findById(source, R.id.last);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.last + "' for field 'last' was not found. If this field binding is optional add '@Optional'.");
        }
        target.lastButton = (Button) view;
        if (view != null) {
            // target is final so this anonymous listener can capture it.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    target.goToPrevious();
                }
            });
        } else {
            throw new IllegalStateException("Required view with id '" + R.id.last + "' for method 'last' was not found. If this method binding is optional add '@Optional'.");
        }

        view = finder.findById(source, R.id.next);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.next + "' for field 'next' was not found. If this field binding is optional add '@Optional'.");
        }
        target.nextButton = (Button) view;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    target.goToNext();
                }
            });
        } else {
            throw new IllegalStateException("Required view with id '" + R.id.next + "' for method 'next' was not found. If this method binding is optional add '@Optional'.");
        }

        view = finder.findById(source, R.id.title);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + R.id.title + "' for field 'title' was not found. If this field binding is optional add '@Optional'.");
        }
        target.titleView = (TextView) view;

    }

    public static void reset(QuestionFragment target) {
        // Reached through Views.reset in the fragment's onDestroyView. Only the fields are
        // cleared; the listeners stay on the views themselves.
        target.currentView = null;
        target.listView = null;
        target.lastButton = null;
        target.nextButton = null;
        target.titleView = null;
    }
}
