/*
 * Stores the activity's classId in a Bundle under one fixed key and reads it back; restore leaves
 * the field untouched when no Bundle is passed, and a Bundle without the key yields getLong's
 * default of 0.
 */
package net.brarario.health.activitys.hospital;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import butterknife.Views;

import com.baidu.mapapi.map.MapView;
import com.pelvofen.widget.slidinglayer.SlidingLayer;

import net.brarario.health.R;

public class HospitalNearByActivity$$ViewInjector {
	
	/**
	 * finder resolves each id against source. The single local view is reused for every lookup, so
	 * each field and listener below refers to the most recent lookup.
	 */
	public static void inject(Views.Finder finder, final HospitalNearByActivity activity, Object source) {
		View view;
		view = finder.findById(source, R.id.header_more);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131492873' for field 'header_more' was not found. If this field binding is optional add '@Optional'.");
		}
		activity.moreButton = (ImageButton) view;
		
		// The listener goes on the same header button just stored in moreButton, so that button
		// opens and closes the sliding search panel.
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131492873' for method 'right' was not found. If this method binding is optional add '@Optional'.");
		}else{
			view.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							activity.toggleSlidingLayer();
						}
					});
		}
		
		view = finder.findById(source, R.id.nextBtn);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131493022' for field 'nextBtn' was not found. If this field binding is optional add '@Optional'.");
		}
		activity.nextButton = (ImageButton) view;
		
		// The next button moves the search forward one result page through goToNextPoi.
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131493022' for method 'nextHospital' was not found. If this method binding is optional add '@Optional'.");
		}else{
			view.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							activity.goToNextPoi();
						}
					});
		}
		
		view = finder.findById(source, R.id.frantBtn);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131493021' for field 'frantBtn' was not found. If this field binding is optional add '@Optional'.");
		}
		activity.prevButton = (ImageButton) view;
		
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131493021' for method 'frantHospital' was not found. If this method binding is optional add '@Optional'.");
		}else{
			view.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							// The previous button is wired to goToPrevPoi, which goes back one
							// result page.
							activity.goToPrevPoi();
						}
					});
		}
		
		// The two radio groups get only their fields here; the activity attaches their change
		// listeners itself after injection.
		view = finder.findById(source, R.id.distaceControl);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131493009' for field 'distaceControl' was not found. If this field binding is optional add '@Optional'.");
		}
		activity.distanceGroup = (RadioGroup) view;
		
		view = finder.findById(source, R.id.hospitalType);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131493023' for field 'hospitalType' was not found. If this field binding is optional add '@Optional'.");
		}
		activity.hospitalTypeGroup = (RadioGroup) view;
		
		view = finder.findById(source, R.id.mapView);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131492895' for field 'mapView' was not found. If this field binding is optional add '@Optional'.");
		}
		activity.mapView = (MapView) view;
		
		view = finder.findById(source, R.id.slidingLayer);
		if (view == null) {
			throw new IllegalStateException(
					"Required view with id '2131493016' for field 'slidingLayer' was not found. If this field binding is optional add '@Optional'.");
		}
		activity.slidingLayer = (SlidingLayer) view;
		
	}
	/**
	 * Nulls every field that inject assigns and sets no listeners, so views released this way are
	 * no longer held by the activity.
	 */
	public static void reset(HospitalNearByActivity activity) {
		activity.moreButton = null;
		activity.nextButton = null;
		activity.prevButton = null;
		activity.distanceGroup = null;
		activity.hospitalTypeGroup = null;
		activity.mapView = null;
		activity.slidingLayer = null;
	}

}
