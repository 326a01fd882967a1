/*
 * Shows nearby places for one search keyword on a Baidu map around the device's position, with a
 * sliding list and page buttons. A location fix stores centerPoint, draws the position overlay and
 * starts a 1 km nearby search, and the radio group restarts that search with another radius.
 * Results arrive in onGetPoiResult, which replaces poiInfos, rebuilds the list fragment and
 * redraws the overlays, while the page buttons step through the same search with goToPoiPage.
 * Tapping a map result, or a HospitalEvent arriving on the bus between onResume and onPause, opens
 * HospitalLineActivity with a place name and coordinates.
 */
package net.brarario.health.activitys.drugstore;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.Views;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.pelvofen.widget.slidinglayer.SlidingLayer;

import java.util.ArrayList;

import net.brarario.health.AppConfig;
import net.brarario.health.BusProvider;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.hospital.HospitalLineActivity;
import net.brarario.health.activitys.hospital.HospitalMapListFragment;
import net.brarario.health.activitys.hospital.MMapActivity;
import net.brarario.health.activitys.hospital.MyLocationOverLay;
import net.brarario.health.activitys.hospital.MyPoiOverlay;
import net.brarario.health.event.HospitalEvent;
import net.brarario.health.model.ListItemHospitalModel;
import net.brarario.health.uitls.Toaster;

public  class DrugStoreNearbyActivity extends MMapActivity implements MyPoiOverlay.OnClickPopupListener {



	/**
	 * Filled from getPlaceTypes in onCreate; only index 1 is used, so the array needs at least two
	 * entries.
	 */
	static String[] searchKeywords;
	/**
	 * Search radii in metres for the four radio buttons in order; index 0 is also the fallback and
	 * the radius used after each location fix.
	 */
	static final int[] distanceRadii = new int[] { 1000, 2000, 3000, 5000 };

	MapView mapView;
	MapController mapController;
	ImageButton frantBtn;
	
	ImageButton nextBtn;
	MKSearch search;
	SlidingLayer slidingLayer;
	RadioGroup distanceGroup;
	double latitude;
	double longitude;
	GeoPoint centerPoint;
	ArrayList<MKPoiInfo> poiInfos ;
	ArrayList<ListItemHospitalModel> hospitalModels;
	boolean centerOnFirstFix;

	
	
	/**
	 * Zero-based page of the current nearby search; set to 0 whenever a new search starts and
	 * moved by one for each page button.
	 */
	private int poiPage;
	int flag;
	HospitalMapListFragment listFragment;
	
	/**
	 * Replaced by a new overlay on every successful result; it is null until the first result,
	 * which is why onPause checks it before hiding its popup.
	 */
	MyPoiOverlay poiOverlay = null; // 搜索结果的覆盖物
	LocationData locationData = null; // 位置信息
	MyLocationOverLay locationOverlay = null;
	
	HeaderView header;
	
	/**
	 * Called when the activity is first created.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drugstore_hospital_nearby);
		// Injection must come before distanceGroup is used below and before initMap reads mapView,
		// since both fields are set only here.
		Views.inject(this);
		hospitalModels = new ArrayList<ListItemHospitalModel>();
		searchKeywords = getPlaceTypes();
		distanceGroup.setOnCheckedChangeListener(new myDistanceChangListener());
		initMap();
		

		header = new HeaderView(this)
				.setTitleRes(R.string.title_activity_map);
	}
	
	@Override
	protected final void initMap() {
		super.initMap();
		mapController = mapView.getController();
		search = getSearch();
	}
	
	public final void right(){
		toggleSlidingLayer();
	}
	
	
	
	

	private void toggleSlidingLayer() {
		if (!slidingLayer.isOpened()) {
			slidingLayer.openLayer();
		} else {
			slidingLayer.closeLayer();
		}
	}
	
	
	/**
	 * Acts only once a search has produced results. The page index is decremented before the
	 * request and restored if goToPoiPage returns nonzero, so poiPage changes only when the
	 * request is accepted. For example, from page 2 it asks for page 1, and a nonzero return puts
	 * poiPage back to 2 and shows the no-more-data toast.
	 */
	final void frantHospital() {
		if (poiInfos != null){
			int flag = search.goToPoiPage(--poiPage);
			if(flag != 0){
				poiPage++;
				Toaster.showToastResource(this, R.string.toast_no_more_data);
			}else{
				// Centres on the first entry of poiInfos as it stands at this moment; only
				// onGetPoiResult replaces that list.
				animateTo(poiInfos.get(0).pt);
			}
		}
	}
	/**
	 * Works like frantHospital but goes forward: poiPage is incremented before the request and
	 * decremented again if the request is refused.
	 */
	final void nextHospital() {
		if (poiInfos != null){
			int flag = search.goToPoiPage(++poiPage);
			if(flag != 0){
				poiPage--;
				Toaster.showToastResource(this, R.string.toast_no_more_data);
			}else{
				animateTo(poiInfos.get(0).pt);
			}
		}
		
	}
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }



	@Override
	public final MapView getMapView() {
		return mapView;
	}

	private void animateTo(GeoPoint point) {
		mapController.animateTo(point);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause limits onItemOnClick to the time the
		// activity is in the foreground.
		BusProvider.getBus().register(this);
		search = getSearch();
		
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (poiOverlay != null)
			poiOverlay.hidePopup();
		BusProvider.getBus().unregister(this);

	}
	
	
    /**
     * Starts a fresh nearby search from page 0 whenever a radius button is checked, using the last
     * location fix as the centre.
     */
    class myDistanceChangListener implements RadioGroup.OnCheckedChangeListener {

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			int radius;
			switch (checkedId) {
			case R.id.distance_group_1km:
				radius = distanceRadii[0];
				
				break;
			case R.id.distance_group_2km:
				radius = distanceRadii[1];
			
				break;
			case R.id.distance_group_3km:
				radius = distanceRadii[2];
				
				break;
			case R.id.distance_group_5km:
				radius = distanceRadii[3];
				
				break;

			default:
				radius = distanceRadii[0];
				break;
			}
			header.setProgressVisible(true);
			poiPage = 0;
			// centerPoint stays null until the first location fix, and the progress shown above is
			// hidden again only by a successful result.
			search.poiSearchNearBy(searchKeywords[1], centerPoint, radius);
			
		}
    	
    }
    
	@Override
	public final BDLocationListener getLocationListener() {
		final DrugStoreNearbyActivity activity = this;
		return new BDLocationListener() {

			@Override
			public void onReceiveLocation(BDLocation location) {
				// A null fix only shows the failure toast, and centerPoint and the overlays keep
				// their earlier values.
				if (location == null) {
					Toaster.showToastResource(getApplicationContext(),
							R.string.toast_location_failed);
				} else {

					Toaster.showToastResource(getApplicationContext(),
							R.string.toast_location_suc);

					latitude = location.getLatitude();
					longitude = location.getLongitude();

					locationData = new LocationData();
					locationData.latitude = latitude;
					locationData.longitude = longitude;
					// GeoPoint takes microdegrees, so a latitude of 31.5 becomes (int) 31500000.0
					// = 31500000; the cast truncates any fraction toward zero.
					centerPoint = new GeoPoint((int)(latitude * 1e6), (int)(longitude * 1e6));
					
					centerOnFirstFix = true;

					// 显示我的位置
					if (locationOverlay == null) {
						locationOverlay = new MyLocationOverLay(mapView,
								activity);
					}
					locationOverlay.enableCompass(); // 打开指南针
					locationOverlay.setData(locationData);
					if (!mapView.getOverlays().contains(locationOverlay)) {
						mapView.getOverlays().add(locationOverlay);
					}
					mapView.refresh();
					// The flag was set true just above, so this branch runs on every fix, moves
					// the map to it and leaves the flag false.
					if (centerOnFirstFix) {
						centerOnFirstFix = false;
						mapController.animateTo(new GeoPoint(
								(int) (locationData.latitude * 1e6),
								(int) (locationData.longitude * 1e6)));
					}
					
					header.setProgressVisible(true);
					poiPage = 0;
					// Every fix restarts the search at 1 km from page 0, whichever radius button
					// is checked.
					search.poiSearchNearBy(searchKeywords[1],
							centerPoint, distanceRadii[0]);
				}
			}

			@Override
			public void onReceivePoi(BDLocation poiLocation) {

			}

		};
	}
	
	
	@Override
	public final MKSearchListener getSearchListener() {
		final DrugStoreNearbyActivity activity = this;
		return new MKSearchListener() {

			@Override
			public void onGetPoiResult(MKPoiResult res, int type, int error) {
				// An error, a null result or a null POI list leaves the previous poiInfos and
				// overlays untouched; the header progress indicator stays visible on this path.
				if (error != 0 || res == null || res.getAllPoi() == null) {
					Toaster.showToastResource(DrugStoreNearbyActivity.this,
							R.string.toast_no_more_data);
					return;
				}

				// A successful result replaces poiInfos and rebuilds hospitalModels from scratch,
				// with each model built against centerPoint.
				poiInfos = res.getAllPoi();
				hospitalModels.clear();
				for (MKPoiInfo info : poiInfos) {
					ListItemHospitalModel model = new ListItemHospitalModel(
							info, centerPoint);
					hospitalModels.add(model);

				}
				// The list fragment is swapped only when there is at least one result;
				// commitAllowingStateLoss lets the swap go through even after the state has been
				// saved.
				if (poiInfos != null && poiInfos.size() != 0){
					listFragment = HospitalMapListFragment
							.newInstance(hospitalModels, 1, centerPoint);
					getSupportFragmentManager().beginTransaction()
							.replace(R.id.poi_list_layout,listFragment).commitAllowingStateLoss();
					
				}
				

				// 显示poi图层
				poiOverlay = new MyPoiOverlay(DrugStoreNearbyActivity.this, mapView, DrugStoreNearbyActivity.this);
				poiOverlay.setData(res.getAllPoi());
				// Clearing the overlays also drops the location overlay, so the contains check
				// below adds it back after the new POI overlay.
				mapView.getOverlays().clear();
				mapView.getOverlays().add(poiOverlay);
				mapView.refresh();
				
				// 显示我的位置
				if (locationOverlay == null) {
					locationOverlay = new MyLocationOverLay(mapView,
							activity);
				}
				locationOverlay.enableCompass(); // 打开指南针
				locationOverlay.setData(locationData);
				if (!mapView.getOverlays().contains(locationOverlay)) {
					mapView.getOverlays().add(locationOverlay);
				}
				mapView.refresh();
				if (centerOnFirstFix) {
					centerOnFirstFix = false;
					mapController.animateTo(new GeoPoint(
							(int) (locationData.latitude * 1e6),
							(int) (locationData.longitude * 1e6)));
				}

				// Pans to the first result that has a coordinate; results without pt are skipped,
				// and the map does not move if none has one.
				if (res.getCurrentNumPois() > 0) {
					// 移动到第一个有坐标的结果
					for (MKPoiInfo info : res.getAllPoi()) {
						if (info.pt != null) {
							mapView.getController().animateTo(info.pt);
							break;
						}
					}

				} else if (res.getCityListNum() > 0) {
					String strInfo = "在";
					for (int i = 0; i < res.getCityListNum(); i++) {
						strInfo += res.getCityListInfo(i).city;
						strInfo += ",";
					}
					strInfo += "找到结果";
					Toast.makeText(DrugStoreNearbyActivity.this.getApplicationContext(),
							strInfo, Toast.LENGTH_LONG).show();
				}
				
				// The progress indicator is hidden only here, at the end of a successful result.
				header.setProgressVisible(false);
				header.setRightIcon(R.drawable.ic_action_search);
				return;

			}

			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult result,
					int error) {
				Log.v("HospitalLineActivity", "onGetDrivingRouteResult");
			}

			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult result,
					int error) {
				Log.v("HospitalLineActivity", "onGetTransitRouteResult");
				
			}

			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult result,
					int error) {
				Log.v("HospitalLineActivity", "onGetWalkingRouteResult");
				
			}

			@Override
			public void onGetAddrResult(MKAddrInfo res, int error) {
				
			}

			@Override
			public void onGetPoiDetailSearchResult(int type, int error) {
				if (error != 0) {
					Toaster.showToastResource(getApplicationContext(),
							R.string.toast_no_more_data);
				} else {

					Toaster.showToastResource(getApplicationContext(),
							R.string.toast_search_suc);
				}
			}

			@Override
			public void onGetShareUrlResult(MKShareUrlResult result, int type,
					int error) {
			}

			@Override
			public void onGetSuggestionResult(MKSuggestionResult res, int error) {
				
			}

			@Override
			public void onGetBusDetailResult(MKBusLineResult result, int iError) {
				Log.v("HospitalLineActivity", "onGetBusDetailResult");
				
			}
		};
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	boolean consumed;
	// Back first closes an open sliding layer and is consumed; only when the layer is closed does
	// it reach the default handling.
	if (keyCode == KeyEvent.KEYCODE_BACK && slidingLayer.isOpened()) {
	slidingLayer.closeLayer();
	consumed = true;
	} else {
	consumed = super.onKeyDown(keyCode, event);
	}
	return consumed;
	}
	
	@Subscribe
	public void onItemOnClick(HospitalEvent event){
		Intent intent = new Intent(this, HospitalLineActivity.class);
		intent.putExtra("class_name", event.className);
		intent.putExtra("longitude", event.longitude);
		intent.putExtra("latitude", event.latitude);
		
		if (AppConfig.debug) Log.v("HospitalLineActivity", event.longitude + "--" + event.latitude);
		
		startActivity(intent);
		toggleSlidingLayer();
	}

	
	@Override
	public final void onPoiClick(MKPoiInfo info) {
		Intent intent = new Intent(this, HospitalLineActivity.class);
		intent.putExtra("class_id", 0);
		intent.putExtra("class_type", 0);
		intent.putExtra("class_name", info.name);
		intent.putExtra("longitude", String.valueOf(info.pt.getLongitudeE6()));
		intent.putExtra("latitude", String.valueOf(info.pt.getLatitudeE6()));
		startActivity(intent);
		
	}
	
	
}
