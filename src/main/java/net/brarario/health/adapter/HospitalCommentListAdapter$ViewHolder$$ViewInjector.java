/*
 * Binds a HospitalCommentListAdapter.ViewHolder to one comment row. inject looks up eight views by
 * id in the source, stops at the first missing one and stores each found view in its field. reset
 * clears those fields again.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import net.brarario.health.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class HospitalCommentListAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final HospitalCommentListAdapter.ViewHolder target, Object source) {
    View view;
    // Every lookup is required. A null result throws IllegalStateException naming the field, and
    // the fields set before it stay set.
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493150' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.nameText = (TextView) view;
    view = finder.findById(source, R.id.userful);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493153' for field 'userful' was not found. If this field binding is optional add '@Optional'.");
    }
    target.usefulCount = (TextView) view;
    view = finder.findById(source, R.id.header);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493149' for field 'header' was not found. If this field binding is optional add '@Optional'.");
    }
    target.headerImage = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.content);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492943' for field 'content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.contentText = (TextView) view;
    view = finder.findById(source, R.id.userful_img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493152' for field 'userful_img' was not found. If this field binding is optional add '@Optional'.");
    }
    // The two vote buttons are kept as plain Views, since the adapter only attaches click
    // listeners to them.
    target.usefulImage = view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493151' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.timeText = (TextView) view;
    view = finder.findById(source, R.id.unuserful_img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493154' for field 'unuserful_img' was not found. If this field binding is optional add '@Optional'.");
    }
    target.unusefulImage = view;
    view = finder.findById(source, R.id.unuserful);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493155' for field 'unuserful' was not found. If this field binding is optional add '@Optional'.");
    }
    target.unusefulCount = (TextView) view;
  }

  /**
   * Sets all eight fields to null, releasing the holder's references to the row's views.
   */
  public static void reset(HospitalCommentListAdapter.ViewHolder target) {
    target.nameText = null;
    target.usefulCount = null;
    target.headerImage = null;
    target.contentText = null;
    target.usefulImage = null;
    target.timeText = null;
    target.unusefulImage = null;
    target.unusefulCount = null;
  }
}
