/*
 * Binds the seven view fields of ListItemOtherCircleAdapter.ViewHolderBottom by id and clears them
 * again. inject fetches each view through the Finder, throws IllegalStateException naming the
 * first id it cannot find, and casts each found view to its field's type. reset nulls the same
 * seven fields. Unlike the injectors for the plain and Top holders, it never looks up top_title,
 * so a missing top_title view cannot make it fail.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.RadioView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemOtherCircleAdapter$ViewHolderBottom$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemOtherCircleAdapter.ViewHolderBottom target, Object source) {
    // Lookups run in this order, so when one fails, the fields above it are already set and the
    // holder is left partly bound.
    View title = finder.findById(source, 2131493112);
    if (title == null) {
      throw new IllegalStateException("Required view with id '2131493112' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView)title;

    View mc = finder.findById(source, 2131493114);
    if (mc == null) {
      throw new IllegalStateException("Required view with id '2131493114' for field 'mc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.memberCount = (TextView)mc;

    View radio = finder.findById(source, 2131493115);
    if (radio == null) {
      throw new IllegalStateException("Required view with id '2131493115' for field 'radio' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radio = (RadioView)radio;

    View vc = finder.findById(source, 2131493109);
    if (vc == null) {
      throw new IllegalStateException("Required view with id '2131493109' for field 'vc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.viewCount = (TextView)vc;

    View ec = finder.findById(source, 2131493113);
    if (ec == null) {
      throw new IllegalStateException("Required view with id '2131493113' for field 'ec' was not found. If this field binding is optional add '@Optional'.");
    }
    target.essayCount = (TextView)ec;

    View add = finder.findById(source, 2131493110);
    if (add == null) {
      throw new IllegalStateException("Required view with id '2131493110' for field 'add' was not found. If this field binding is optional add '@Optional'.");
    }
    // A view under this id that is not a Button makes the cast throw ClassCastException.
    target.addButton = (Button)add;

    View img = finder.findById(source, 2131493111);
    if (img == null) {
      throw new IllegalStateException("Required view with id '2131493111' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    // The field must be a NetworkedCacheableImageView because bind calls loadImage on it.
    target.image = (NetworkedCacheableImageView)img;
  }

  /**
   * Nulls exactly the seven fields inject sets, the same set in a different order.
   */
  public static void reset(ListItemOtherCircleAdapter.ViewHolderBottom target) {
    target.title = null;
    target.memberCount = null;
    target.radio = null;
    target.viewCount = null;
    target.essayCount = null;
    target.addButton = null;
    target.image = null;
  }
}
