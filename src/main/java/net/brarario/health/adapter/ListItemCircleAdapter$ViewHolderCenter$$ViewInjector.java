/*
 * Binds the seven widget fields of ListItemCircleAdapter.ViewHolderCenter, used for rows between
 * the first and the last, to views in its layout, and clears them again. The holder's constructor
 * calls Views.inject(this, view), which ButterKnife maps to this class by name. Every lookup goes
 * through the Finder with a numeric id, throws if the result is null, and otherwise casts and
 * stores it.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.RadioView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemCircleAdapter$ViewHolderCenter$$ViewInjector {
  /**
   * Order matters only for failures: lookups stop at the first missing id with
   * IllegalStateException, and earlier fields remain assigned.
   */
  public static void inject(Views.Finder finder, final ListItemCircleAdapter.ViewHolderCenter target, Object source) {
    View view;
    view = finder.findById(source, 2131493115);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493115' for field 'radio' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.radio = (RadioView) view;
    }
    view = finder.findById(source, 2131493112);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493112' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.title = (TextView) view;
    }
    view = finder.findById(source, 2131493113);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493113' for field 'ec' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.essayCount = (TextView) view;
    }
    view = finder.findById(source, 2131493110);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493110' for field 'add' was not found. If this field binding is optional add '@Optional'.");
    } else {
      // A view under this id that is not a Button fails here with ClassCastException.
      target.addButton = (Button) view;
    }
    view = finder.findById(source, 2131493114);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493114' for field 'mc' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.memberCount = (TextView) view;
    }
    view = finder.findById(source, 2131493111);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493111' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.image = (NetworkedCacheableImageView) view;
    }
    view = finder.findById(source, 2131493109);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493109' for field 'vc' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.viewCount = (TextView) view;
    }
  }

  /**
   * Clears every field inject set; this holder has no topTitle field, matching inject.
   */
  public static void reset(ListItemCircleAdapter.ViewHolderCenter target) {
    target.radio = null;
    target.title = null;
    target.essayCount = null;
    target.addButton = null;
    target.memberCount = null;
    target.image = null;
    target.viewCount = null;
  }
}
