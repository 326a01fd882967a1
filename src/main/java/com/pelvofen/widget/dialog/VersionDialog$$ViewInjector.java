/*
 * ButterKnife view injector for VersionDialog. inject looks up each required view in the source
 * through the finder and stores it in sizeView, then titleView. It throws IllegalStateException as
 * soon as one is missing, which leaves any later field unset. reset sets both fields back to null.
 */
package com.pelvofen.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

public class VersionDialog$$ViewInjector {
  public static void inject(Views.Finder finder, final  com.pelvofen.widget.dialog.VersionDialog target, Object source) {
    View view;
    view = finder.findById(source, 2131492952);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492952' for field 'size' was not found. If this field binding is optional add '@Optional'.");
    }
    target.sizeView = (TextView) view;
    view = finder.findById(source, 2131492951);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492951' for field 'title' was not found. If this field binding is optional add '@Optional'.");
    }
    target.titleView = (TextView) view;
  }

  public static void reset(com.pelvofen.widget.dialog.VersionDialog target) {
    target.sizeView = null;
    target.titleView = null;
  }
}
