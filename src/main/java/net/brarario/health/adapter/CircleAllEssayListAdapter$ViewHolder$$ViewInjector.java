/*
 * Fills the eight view fields of CircleAllEssayListAdapter.ViewHolder from a row view, and clears
 * them again. inject looks up each id through the supplied Views.Finder, stops at the first id
 * that is absent, and casts each view it finds to the field's widget type. reset sets the same
 * eight fields back to null so the holder drops its references to the views.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import net.brarario.health.R;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class CircleAllEssayListAdapter$ViewHolder$$ViewInjector {
  /**
   * source is the object the finder searches, such as the row view passed to Views.inject in the
   * holder constructor. The lookups run in a fixed order, so the first missing id is the one
   * reported.
   */
  public static void inject(Views.Finder finder, final net.brarario.health.adapter.CircleAllEssayListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, R.id.reply);
    // All eight ids are required. A null lookup throws IllegalStateException naming the numeric id
    // and the field, and the fields after it are left unassigned.
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.reply + "' for field 'reply' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the layout puts a different widget type under this id.
    target.reply = (TextView) view;
    view = finder.findById(source, R.id.look);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.look + "' for field 'look' was not found. If this field binding is optional add '@Optional'.");
    }
    target.look = (TextView) view;
    view = finder.findById(source, R.id.essay_type);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.essay_type + "' for field 'essay_type' was not found. If this field binding is optional add '@Optional'.");
    }
    target.essayType = (ImageView) view;
    view = finder.findById(source, R.id.type_img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.type_img + "' for field 'type_img' was not found. If this field binding is optional add '@Optional'.");
    }
    target.typeImg = (ImageView) view;
    view = finder.findById(source, R.id.name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.name + "' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.name = (TextView) view;
    view = finder.findById(source, R.id.img);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.img + "' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    // img must be a NetworkedCacheableImageView because the holder's bind calls loadImage on it.
    target.img = (NetworkedCacheableImageView) view;
    view = finder.findById(source, R.id.time);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.time + "' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.time = (TextView) view;
    view = finder.findById(source, R.id.essay_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.essay_title + "' for field 'essay_title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.essayTitle = (TextView) view;
  }

  /**
   * Nulls exactly the fields that inject assigns. Calling bind on the holder after this would
   * throw NullPointerException.
   */
  public static void reset(net.brarario.health.adapter.CircleAllEssayListAdapter.ViewHolder target) {
    target.reply = null;
    target.look = null;
    target.essayType = null;
    target.typeImg = null;
    target.name = null;
    target.img = null;
    target.time = null;
    target.essayTitle = null;
  }
}
