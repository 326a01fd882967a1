/*
 * Binds the eight widget fields of ListItemCircleAdapter.ViewHolder to views found in an inflated
 * row, and clears them again. The holder's constructor calls Views.inject(this, view), which
 * ButterKnife resolves to this class by its name, so inject runs once per holder, before any bind.
 * Each field is looked up by a numeric id through the supplied Finder, checked for null, cast and
 * stored; reset sets the same eight fields back to null.
 */
package net.brarario.health.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.pelvofen.widget.RadioView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

public class ListItemCircleAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run one after another in a fixed order; the first id that yields null throws
   * IllegalStateException, leaving the fields assigned before it set and the later ones untouched.
   */
  public static void inject(Views.Finder finder, final ListItemCircleAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findById(source, 2131493115);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493115' for field 'radio' was not found. If this field binding is optional add '@Optional'.");
    } else {
      // The cast has no check of its own, so a view of another class under this id fails with
      // ClassCastException rather than the IllegalStateException above.
      target.radio = (RadioView) view;
    }
    view = finder.findById(source, 2131493109);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493109' for field 'vc' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.viewCount = (TextView) view;
    }
    view = finder.findById(source, 2131493116);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493116' for field 'top_title' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.topTitle = (TextView) view;
    }
    view = finder.findById(source, 2131493112);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493112' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.title = (TextView) view;
    }
    view = finder.findById(source, 2131493111);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493111' for field 'img' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.image = (NetworkedCacheableImageView) view;
    }
    view = finder.findById(source, 2131493114);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493114' for field 'mc' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.memberCount = (TextView) view;
    }
    view = finder.findById(source, 2131493110);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493110' for field 'add' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.addButton = (Button) view;
    }
    view = finder.findById(source, 2131493113);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493113' for field 'ec' was not found. If this field binding is optional add '@Optional'.");
    } else {
      target.essayCount = (TextView) view;
    }
  }

  /**
   * Drops every reference inject stored, so the holder no longer keeps the row's views; a bind
   * after this would hit a null field.
   */
  public static void reset(ListItemCircleAdapter.ViewHolder target) {
    target.radio = null;
    target.viewCount = null;
    target.topTitle = null;
    target.title = null;
    target.image = null;
    target.memberCount = null;
    target.addButton = null;
    target.essayCount = null;
  }
}
