/*
 * Copies sixteen child views of a row into the matching fields of a
 * UserEssayDetailListAdapter.ViewHolder, and can clear them again. inject looks up each view by
 * numeric id through the supplied Views.Finder, throws IllegalStateException when one is absent,
 * and casts it to the field's type. reset nulls the same sixteen fields. inject must run before
 * the holder's bind, which dereferences these fields without null checks.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.LinearListView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class UserEssayDetailListAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run in a fixed order and stop at the first missing id. Fields set before that point
   * stay assigned on target when the exception is thrown.
   */
  public static void inject(Views.Finder finder, final UserEssayDetailListAdapter.ViewHolder target, Object source) {
    // One local is reused for every lookup. Each result is checked and stored before the next
    // findById overwrites it.
    View view;
    view = finder.findById(source, 2131493137);
    // A null result means no view with this id was found under source. The message names the id
    // and the layout field name, which can differ from the Java field, as 'sc' does for
    // supportCount below.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493137' for field 'quote_layer' was not found. If this field binding is optional add '@Optional'.");
    }
    // quoteLayer, replyLayer and zanLayer stay plain View, so no cast can fail for them. Every
    // other assignment casts and throws ClassCastException if the found view has another class.
    target.quoteLayer = view;

    view = finder.findById(source, 2131493142);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493142' for field 'layer_reply' was not found. If this field binding is optional add '@Optional'.");
    }
    target.replyButton = (Button) view;

    view = finder.findById(source, 2131493134);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493134' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    // image and replyImage both take the networked cacheable image view type, which supplies the
    // loadImage calls the holder makes.
    target.image = (NetworkedCacheableImageView) view;

    view = finder.findById(source, 2131493145);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493145' for field 'support_anim' was not found. If this field binding is optional add '@Optional'.");
    }
    target.supportAnim = (ImageView) view;

    view = finder.findById(source, 2131493136);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493136' for field 'time' was not found. If this field binding is optional add '@Optional'.");
    }
    target.timeView = (TextView) view;

    view = finder.findById(source, 2131493144);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493144' for field 'support_box' was not found. If this field binding is optional add '@Optional'.");
    }
    target.supportBox = (ImageButton) view;

    view = finder.findById(source, 2131492958);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492958' for field 'reply_layer' was not found. If this field binding is optional add '@Optional'.");
    }
    target.replyLayer = view;

    view = finder.findById(source, 2131492877);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492877' for field 'linear_list' was not found. If this field binding is optional add '@Optional'.");
    }
    // linearList takes the custom LinearListView, which later receives the content adapter for the
    // essay row.
    target.linearList = (LinearListView) view;

    view = finder.findById(source, 2131493141);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493141' for field 'reply_content' was not found. If this field binding is optional add '@Optional'.");
    }
    target.replyContent = (TextView) view;

    view = finder.findById(source, 2131493146);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493146' for field 'sc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.supportCount = (TextView) view;

    view = finder.findById(source, 2131493138);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493138' for field 'quote_floor' was not found. If this field binding is optional add '@Optional'.");
    }
    target.quoteFloor = (TextView) view;

    view = finder.findById(source, 2131493135);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493135' for field 'name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.nameView = (TextView) view;

    view = finder.findById(source, 2131493139);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493139' for field 'quote_name' was not found. If this field binding is optional add '@Optional'.");
    }
    target.quoteName = (TextView) view;

    view = finder.findById(source, 2131493143);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493143' for field 'layer_zan' was not found. If this field binding is optional add '@Optional'.");
    }
    target.zanLayer = view;

    view = finder.findById(source, 2131492956);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492956' for field 'type' was not found. If this field binding is optional add '@Optional'.");
    }
    target.typeView = (TextView) view;

    view = finder.findById(source, 2131493140);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493140' for field 'replyImg' was not found. If this field binding is optional add '@Optional'.");
    }
    target.replyImage = (NetworkedCacheableImageView) view;

  }

  /**
   * Clears every field inject sets: the same sixteen, in a different order. Afterwards the holder
   * no longer refers to the row's views, and a later bind would throw NullPointerException at its
   * first use of image.
   */
  public static void reset(UserEssayDetailListAdapter.ViewHolder target) {
    target.typeView = null;
    target.image = null;
    target.nameView = null;
    target.timeView = null;
    target.quoteLayer = null;
    target.replyButton = null;
    target.supportAnim = null;
    target.linearList = null;
    target.replyImage = null;
    target.supportCount = null;
    target.replyContent = null;
    target.quoteFloor = null;
    target.supportBox = null;
    target.quoteName = null;
    target.zanLayer = null;
    target.replyLayer = null;
  }
}
