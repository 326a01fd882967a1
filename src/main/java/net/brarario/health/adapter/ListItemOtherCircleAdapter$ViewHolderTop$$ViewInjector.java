/*
 * Binds the eight view fields of ListItemOtherCircleAdapter.ViewHolderTop by id and clears them
 * again. inject looks each id up through the Finder on the given source, throws
 * IllegalStateException on the first missing view, and casts each found view to its field's type.
 * reset nulls all eight. Like the plain holder's injector, and unlike the Center and Bottom ones,
 * it requires top_title, because ViewHolderTop declares a topTitle field.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.RadioView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemOtherCircleAdapter$ViewHolderTop$$ViewInjector {
  public static void inject(Views.Finder finder, final ListItemOtherCircleAdapter.ViewHolderTop target, Object source) {
    // When a lookup fails, the fields set above it keep their views and the later ones are left
    // untouched, so a failed inject leaves the holder partly bound.
    View add = finder.findById(source, 2131493110);
    if (add == null) {
      throw new IllegalStateException("Required view with id '2131493110' for field 'add' was not found. If this field binding is optional add '@Optional'.");
    }
    target.addButton = (Button)add;

    View ec = finder.findById(source, 2131493113);
    if (ec == null) {
      throw new IllegalStateException("Required view with id '2131493113' for field 'ec' was not found. If this field binding is optional add '@Optional'.");
    }
    target.essayCount = (TextView)ec;

    View img = finder.findById(source, 2131493111);
    if (img == null) {
      throw new IllegalStateException("Required view with id '2131493111' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException unless the view is a NetworkedCacheableImageView, the
    // type bind needs for loadImage.
    target.image = (NetworkedCacheableImageView)img;

    View radio = finder.findById(source, 2131493115);
    if (radio == null) {
      throw new IllegalStateException("Required view with id '2131493115' for field 'radio' was not found. If this field binding is optional add '@Optional'.");
    }
    target.radio = (RadioView)radio;

    View mc = finder.findById(source, 2131493114);
    if (mc == null) {
      throw new IllegalStateException("Required view with id '2131493114' for field 'mc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.memberCount = (TextView)mc;

    View vc = finder.findById(source, 2131493109);
    if (vc == null) {
      throw new IllegalStateException("Required view with id '2131493109' for field 'vc' was not found. If this field binding is optional add '@Optional'.");
    }
    target.viewCount = (TextView)vc;

    View title = finder.findById(source, 2131493112);
    if (title == null) {
      throw new IllegalStateException("Required view with id '2131493112' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.title = (TextView)title;

    // bind uses this view only to pass it to ViewUtils.setInvisible, yet a row view without this
    // id still makes inject throw.
    View top_title = finder.findById(source, 2131493116);
    if (top_title == null) {
      throw new IllegalStateException("Required view with id '2131493116' for field 'top_title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.topTitle = (TextView)top_title;
  }

  /**
   * Nulls the same eight fields inject assigns.
   */
  public static void reset(ListItemOtherCircleAdapter.ViewHolderTop target) {
    target.addButton = null;
    target.essayCount = null;
    target.image = null;
    target.radio = null;
    target.memberCount = null;
    target.viewCount = null;
    target.title = null;
    target.topTitle = null;
  }
}
