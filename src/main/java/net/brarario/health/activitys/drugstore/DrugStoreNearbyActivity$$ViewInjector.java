/*
 * Binds the activity's views by resource id through a Finder and attaches its click handlers, and
 * reset clears the bound fields again. Every lookup is required: a missing id throws
 * IllegalStateException at once, so views bound before it stay set and later ones stay unbound.
 * Both page buttons are stored in a field and wired to a click method, while header_more only gets
 * a click handler.
 */
package net.brarario.health.activitys.drugstore;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.Views;

import com.baidu.mapapi.map.MapView;
import com.pelvofen.widget.slidinglayer.SlidingLayer;

import net.brarario.health.R;

public class DrugStoreNearbyActivity$$ViewInjector {
  /**
   * target is final so the anonymous click listeners below can capture it and call its methods on
   * each click.
   */
  public static void inject(Views.Finder finder, final DrugStoreNearbyActivity target, Object source) {
    View view;
    view = finder.findById(source, R.id.sliding_layer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.sliding_layer + "' for field 'slidingLayer' was not found. If this field binding is optional add '@Optional'.");
    }
    target.slidingLayer = (SlidingLayer) view;
    view = finder.findById(source, R.id.distance_group);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.distance_group + "' for field 'distanceGroup' was not found. If this field binding is optional add '@Optional'.");
    }
    target.distanceGroup = (RadioGroup) view;
    view = finder.findById(source, R.id.btn_frant);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_frant + "' for field 'frantBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.frantBtn = (ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_frant + "' for method 'frantHospital' was not found. If this method binding is optional add '@Optional'.");
    }
    // The listener ignores the clicked view and just calls frantHospital, which steps the search
    // back one page.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view
        ) {
          target.frantHospital();
        }
      }
    );
    view = finder.findById(source, R.id.map_nearby);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.map_nearby + "' for field 'mapView' was not found. If this field binding is optional add '@Optional'.");
    }
    // The cast throws ClassCastException if the layout's view with this id is not a MapView.
    target.mapView = (MapView) view;
    view = finder.findById(source, R.id.btn_next);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_next + "' for field 'nextBtn' was not found. If this field binding is optional add '@Optional'.");
    }
    target.nextBtn = (ImageButton) view;
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.btn_next + "' for method 'nextHospital' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view
        ) {
          target.nextHospital();
        }
      }
    );
    // header_more has no field of its own; its click calls right, which opens or closes the
    // sliding layer.
    view = finder.findById(source, R.id.header_more);
    if (view == null) {
      throw new IllegalStateException("Required view with id '" + R.id.header_more + "' for method 'right' was not found. If this method binding is optional add '@Optional'.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view
        ) {
          target.right();
        }
      }
    );
  }

  /**
   * Nulls the five bound fields so they stop referencing the views; the click listeners already
   * set on those views are left in place.
   */
  public static void reset(DrugStoreNearbyActivity target) {
    target.slidingLayer = null;
    target.distanceGroup = null;
    target.frantBtn = null;
    target.mapView = null;
    target.nextBtn = null;
  }
}
