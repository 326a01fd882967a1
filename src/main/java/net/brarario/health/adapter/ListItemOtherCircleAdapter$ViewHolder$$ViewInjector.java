/*
 * Binds the eight view fields of ListItemOtherCircleAdapter.ViewHolder by id and clears them
 * again. inject looks up each id through the butterknife Finder on the given source and stops at
 * the first id that has no view. It casts each found view to its field's type. reset sets every
 * one of those fields to null. The holder's constructor calls Views.inject, which reaches inject
 * here, so every id below must exist in the row view that holder is built from.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.RadioView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemOtherCircleAdapter$ViewHolder$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemOtherCircleAdapter.ViewHolder target, Object source) {
    View title = finder.findById(source, 2131493112);
    if (title == null) {
      throw new IllegalStateException("Required view with id '2131493112' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView)title;

    // If this or any later lookup fails, the fields assigned above keep their views, so a failed
    // inject leaves the holder partly bound.
    View add = finder.findById(source, 2131493110);
    if (add == null) {
      throw new IllegalStateException("Required view with id '2131493110' for field 'add' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the view under this id is not a Button.
    target.addButton = (Button)add;

    View radio = finder.findById(source, 2131493115);
    if (radio == null) {
      throw new IllegalStateException("Required view with id '2131493115' for field 'radio' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radio = (RadioView)radio;

    // Only this injector and the Top holder's look up top_title. The Center and Bottom injectors
    // skip it, since those holders have no topTitle field.
    View top_title = finder.findById(source, 2131493116);
    if (top_title == null) {
      throw new IllegalStateException("Required view with id '2131493116' for field 'top_title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.topTitle = (TextView)top_title;

    View vc = finder.findById(source, 2131493109);
    if (vc == null) {
      throw new IllegalStateException("Required view with id '2131493109' for field 'vc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.viewCount = (TextView)vc;

    View img = finder.findById(source, 2131493111);
    if (img == null) {
      throw new IllegalStateException("Required view with id '2131493111' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    // The image field must be a NetworkedCacheableImageView because bind calls loadImage on it.
    target.image = (NetworkedCacheableImageView)img;

    View ec = finder.findById(source, 2131493113);
    if (ec == null) {
      throw new IllegalStateException("Required view with id '2131493113' for field 'ec' was not found. If this field binding is optional add '@Optional'.");
    }
    target.essayCount = (TextView)ec;

    View mc = finder.findById(source, 2131493114);
    if (mc == null) {
      throw new IllegalStateException("Required view with id '2131493114' for field 'mc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.memberCount = (TextView)mc;
  }

  /**
   * Clears exactly the eight fields inject assigns, so none of them holds a view afterwards.
   */
  public static void reset(ListItemOtherCircleAdapter.ViewHolder target) {
    target.title = null;
    target.addButton = null;
    target.radio = null;
    target.topTitle = null;
    target.viewCount = null;
    target.image = null;
    target.essayCount = null;
    target.memberCount = null;
  }
}
