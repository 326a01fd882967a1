/*
 * Binds the seven view fields of ListItemOtherCircleAdapter.ViewHolderCenter by id and clears them
 * again. inject asks the Finder for each id, throws IllegalStateException on the first id with no
 * view, and casts each found view to its field's type. reset nulls the same seven fields.
 * top_title is not looked up, matching the Center holder, which declares no topTitle field.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.RadioView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemOtherCircleAdapter$ViewHolderCenter$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemOtherCircleAdapter.ViewHolderCenter target, Object source) {
    // The lookup order differs from the other injectors. It only matters when a lookup fails,
    // because the fields assigned before the failure stay set.
    View radio = finder.findById(source, 2131493115);
    if (radio == null) {
      throw new IllegalStateException("Required view with id '2131493115' for field 'radio' was not found. If this field binding is optional add '@Optional'.");
    }
    // The view under this id must be a RadioView, since bind passes it a list of titles through
    // setItems; any other type fails the cast.
    target.radio = (RadioView)radio;

    View mc = finder.findById(source, 2131493114);
    if (mc == null) {
      throw new IllegalStateException("Required view with id '2131493114' for field 'mc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.memberCount = (TextView)mc;

    View add = finder.findById(source, 2131493110);
    if (add == null) {
      throw new IllegalStateException("Required view with id '2131493110' for field 'add' was not found. If this field binding is optional add '@Optional'.");
    }
    target.addButton = (Button)add;

    View title = finder.findById(source, 2131493112);
    if (title == null) {
      throw new IllegalStateException("Required view with id '2131493112' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView)title;

    View ec = finder.findById(source, 2131493113);
    if (ec == null) {
      throw new IllegalStateException("Required view with id '2131493113' for field 'ec' was not found. If this field binding is optional add '@Optional'.");
    }
    target.essayCount = (TextView)ec;

    View vc = finder.findById(source, 2131493109);
    if (vc == null) {
      throw new IllegalStateException("Required view with id '2131493109' for field 'vc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.viewCount = (TextView)vc;

    View img = finder.findById(source, 2131493111);
    if (img == null) {
      throw new IllegalStateException("Required view with id '2131493111' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    // Any view here that is not a NetworkedCacheableImageView fails this cast with
    // ClassCastException.
    target.image = (NetworkedCacheableImageView)img;
  }

  /**
   * Sets each field that inject filled back to null.
   */
  public static void reset(ListItemOtherCircleAdapter.ViewHolderCenter target) {
    target.radio = null;
    target.memberCount = null;
    target.addButton = null;
    target.title = null;
    target.essayCount = null;
    target.viewCount = null;
    target.image = null;
  }
}
