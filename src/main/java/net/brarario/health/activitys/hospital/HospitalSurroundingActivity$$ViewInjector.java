/*
 * Binds views looked up by id in source onto the activity's fields, casting each to its widget
 * type, and attaches click handlers. The four category radio buttons forward the clicked view to
 * searchPlace, and one further view, which gets no field, calls toggleSlidingLayer. When a
 * required lookup returns null, inject throws IllegalStateException naming the field or method, so
 * a layout that lacks any of these ids fails during injection rather than at first use. reset
 * clears the seven view fields that inject assigns.
 */
package net.brarario.health.activitys.hospital;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Views;

import com.baidu.mapapi.map.MapView;
import com.pelvofen.widget.slidinglayer.SlidingLayer;

/**
 * Binds the layout views to the activity's fields and wires the four category buttons to
 * searchPlace and the header button to toggleSlidingLayer.
 */
public class HospitalSurroundingActivity$$ViewInjector {
  /**
   * Lookups happen one after another through the shared view variable, so each listener is
   * attached right after its field is set, while view still holds that button.
   */
  public static void inject(Views.Finder finder, final net.brarario.health.activitys.hospital.HospitalSurroundingActivity target, Object source) {
    View view;
    view = finder.findById(source, 2131493028);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493028' for field 'hotel' was not found. If this field binding is optional add '@Optional'.");
    }
    // A view of another type at this id makes the cast throw ClassCastException rather than the
    // IllegalStateException above.
    target.hotelButton = (RadioButton) view;

    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493028' for method 'searchPlace' was not found. If this method binding is optional add '@Optional'.");
    }
    // The anonymous listener captures target, which is why the parameter is final, and it passes
    // the clicked view on so searchPlace can tell the four buttons apart by id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.searchPlace(view);
        }
      });
    view = finder.findById(source, 2131492895);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492895' for field 'mapView' was not found. If this field binding is optional add '@Optional'.");
    }
    // The map view must exist here because the activity's initMap, which runs after injection,
    // reads this field.
    target.mapView = (MapView) view;

    view = finder.findById(source, 2131493026);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493026' for field 'surroundinGroupView' was not found. If this field binding is optional add '@Optional'.");
    }
    target.surroundingRadioGroup = (RadioGroup) view;

    view = finder.findById(source, 2131493029);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493029' for field 'bank' was not found. If this field binding is optional add '@Optional'.");
    }
    target.bankButton = (RadioButton) view;

    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493029' for method 'searchPlace' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.searchPlace(view);
        }
      });
    view = finder.findById(source, 2131493016);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493016' for field 'slidingLayer' was not found. If this field binding is optional add '@Optional'.");
    }
    // The sliding layer is read by toggleSlidingLayer and by the activity's back-key handling, so
    // both depend on this binding.
    target.slidingLayer = (SlidingLayer) view;

    view = finder.findById(source, 2131493030);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493030' for field 'restaurant' was not found. If this field binding is optional add '@Optional'.");
    }
    target.restaurantButton = (RadioButton) view;

    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493030' for method 'searchPlace' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.searchPlace(view);
        }
      });
    view = finder.findById(source, 2131493027);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493027' for field 'drugstore' was not found. If this field binding is optional add '@Optional'.");
    }
    target.drugstoreButton = (RadioButton) view;

    if (view == null) {
      throw new IllegalStateException("Required view with id '2131493027' for method 'searchPlace' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.searchPlace(view);
        }
      });
    // Only a click is bound for this id and no field is kept, so the activity has no reference to
    // the view itself.
    view = finder.findById(source, 2131492873);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131492873' for method 'right' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          target.toggleSlidingLayer();
        }
      });
  }

  /**
   * Only the seven fields are nulled; the click listeners set in inject stay attached to the
   * views.
   */
  public static void reset(net.brarario.health.activitys.hospital.HospitalSurroundingActivity target) {
    target.hotelButton = null;
    target.mapView = null;
    target.surroundingRadioGroup = null;
    target.bankButton = null;
    target.slidingLayer = null;
    target.restaurantButton = null;
    target.drugstoreButton = null;
  }
}
