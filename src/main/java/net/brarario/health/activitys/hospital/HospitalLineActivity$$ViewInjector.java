/*
 * Binds HospitalLineActivity's views. Each required id is looked up through the Finder on source,
 * and a missing one throws IllegalStateException naming the field or method. The map view and the
 * three route buttons are stored in the activity's fields. The taxi, walk and bus buttons and the
 * home view get click listeners that call searchByTaxi, searchByWalk, searchByBus and goHome on
 * the target. reset clears only the stored fields.
 */
package net.brarario.health.activitys.hospital;

import android.view.View;

import butterknife.Views;

public class HospitalLineActivity$$ViewInjector {
  public static void inject(Views.Finder finder, final net.brarario.health.activitys.hospital.HospitalLineActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131492895);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492895' for field 'mapView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.mapView = (com.baidu.mapapi.map.MapView) view;
    view = finder.findById(source, 2131493018);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493018' for field 'lineTaxi' was not found. If this field binding is optional add '@Optional'.");
    }
    // The same view object is used both for the field and for the click listener below, so the
    // button stored in taxiButton is the one that triggers searchByTaxi.
    target.taxiButton = (android.widget.ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493018' for method 'lineByTaxi' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          // searchByTaxi runs searchRoute(0), which is a driving search.
          target.searchByTaxi();
        }
      });
    view = finder.findById(source, 2131493020);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493020' for field 'lineWalk' was not found. If this field binding is optional add '@Optional'.");
    }
    target.walkButton = (android.widget.ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493020' for method 'lineByWalk' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          // searchByWalk runs searchRoute(2), which is a walking search.
          target.searchByWalk();
        }
      });
    view = finder.findById(source, 2131493019);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493019' for field 'lineBus' was not found. If this field binding is optional add '@Optional'.");
    }
    target.busButton = (android.widget.ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493019' for method 'lineByBus' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          // searchByBus runs searchRoute(1), which is a transit search.
          target.searchByBus();
        }
      });
    // The home view only gets a listener and is not kept in a field, so reset has nothing to clear
    // for it.
    view = finder.findById(source, 2131492873);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492873' for method 'home' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
            android.view.View view) {
          target.goHome();
        }
      });
  }

  /**
   * Only the four stored references are nulled. The click listeners set in inject stay attached to
   * their views.
   */
  public static void reset(net.brarario.health.activitys.hospital.HospitalLineActivity target) {
    target.mapView = null;
    target.taxiButton = null;
    target.walkButton = null;
    target.busButton = null;
  }
}
