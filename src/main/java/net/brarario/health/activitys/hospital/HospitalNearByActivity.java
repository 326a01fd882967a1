/*
 * Shows hospitals near the user's location on a map, with a sliding panel for choosing the search
 * radius and how results are listed. A location fix stores the position, centers the map and
 * starts a nearby search with the first keyword from the hospital type array. The search callback
 * rebuilds the list models, shows either the map list fragment or the hospital list fragment
 * depending on currentType, and redraws the overlays. The radio groups, the paging buttons and bus
 * events feed back into the same search and fragment state. The event bus subscription is only
 * active between onResume and onPause.
 */
package net.brarario.health.activitys.hospital;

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
import net.brarario.health.activitys.hospital.task.HospitalHotListTask;
import net.brarario.health.event.HospitalEvent;
import net.brarario.health.model.ListItemHospitalModel;
import net.brarario.health.uitls.Toaster;
import net.brarario.health.uitls.ViewUtils;

public class HospitalNearByActivity extends MMapActivity 
			implements MyPoiOverlay.OnClickPopupListener{
	SlidingLayer slidingLayer;
	RadioGroup distanceGroup;
	RadioGroup hospitalTypeGroup;
	
	ImageButton moreButton;
	ImageButton nextButton;
	ImageButton prevButton;
	

	MapView mapView;
	
	HeaderView header;//标题
	
	private MapController mapController;
	MKSearch search;
	LocationData locationData = null;
	GeoPoint centerPoint;
	/**
	 * Set by the location callback and cleared by refreshLocationOverlay, so the map recenters
	 * once per fix after the location overlay is drawn.
	 */
	boolean pendingCenter;
	ArrayList<MKPoiInfo> poiList;
	ArrayList<ListItemHospitalModel> hospitalModels;
	
	HospitalMapListFragment mapListFragment;//地图列表
	HospitalListFragment listFragment;
	
	long classId;
	double latitude;
	double longitude;
	private MyLocationOverLay locationOverlay = null;
	private MyPoiOverlay poiOverlay = null;
	
	String[] searchKeywords;
	/**
	 * 0 selects the map list fragment and 1 selects the hospital list fragment. onGetPoiResult
	 * reads it to decide which fragment to update after each search.
	 */
	int currentType = 0;
	private static final int[] radiusOptions = { 1000, 2000, 3000, 5000 };
	/**
	 * Always one of radiusOptions; it starts at 1000 and changes only through the distance radio
	 * group.
	 */
	int radius;//默认半径
	/**
	 * Zero-based result page used by the paging buttons; every new search resets it to 0.
	 */
	int pageIndex = 0;//展示页面
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hospital_near_by);
		// Injection must come before the listener setup and initMap, which use distanceGroup,
		// hospitalTypeGroup and mapView.
		Views.inject(this);
		// On first creation the id comes from the launching intent, with 0 as the default. On
		// recreation it comes from the saved Bundle and the intent is ignored.
		if(savedInstanceState ==null){
			classId = getIntent().getLongExtra("class_id", 0L);
		
		}else{
			Bundles.restoreInstanceState(this,savedInstanceState);
		}
		
		hospitalModels = new ArrayList<ListItemHospitalModel>();
		searchKeywords = getResources().getStringArray(R.array.health_hospital_type);
		radius = radiusOptions[0];
		
		distanceGroup.setOnCheckedChangeListener(new distanceChangeListener());
		hospitalTypeGroup.setOnCheckedChangeListener(new myHospitalChangListener());
		initMap();
		header =new HeaderView(this)//标题
				.setTitleRes(R.string.hospital_title)
				.setProgressVisible(true)
				.setRightIcon(R.drawable.ic_popup_reminder1);
		ViewUtils.setGone(moreButton, true);
	}
	
	@Override
	protected final void initMap(){
		super.initMap();
		mapController = mapView.getController();
		search = super.getSearch();
		centerMap(centerPoint);
	}
	@Override
	protected void onSaveInstanceState(Bundle outState) {	
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this,outState);
	}
	@Override
	public final MapView getMapView() {
		return mapView;
	}
	/**
	 * 设置查询条件
	 */
	public final void toggleSlidingLayer(){
		if(!slidingLayer.isOpened()){
			slidingLayer.openLayer();
		}else{
			slidingLayer.closeLayer();
		}
	}
	
	/**
	 * 上一页
	 */
	final void goToPrevPoi(){
		if(poiList == null){
			Toaster.showToastResource(this, R.string.last_hospital_hint);
		}else{
			// The page index is changed before the call. A nonzero return counts as failure and
			// restores it. For example, at page 0 it tries page -1, fails, and goes back to 0 with
			// the hint toast.
			if(search.goToPoiPage(--pageIndex) != 0){
				pageIndex++;
				Toaster.showToastResource(this, R.string.last_hospital_hint);
			}else{
				// On success the map centers on the first entry of the list that poiList holds at
				// this moment.
				centerMap(poiList.get(0).pt);
			}
		}
	}
	
	/**
	 * 下一页
	 */
	final void goToNextPoi(){
		if(poiList == null){
			Toaster.showToastResource(this, R.string.last_hospital_hint);
		}else{
			if(search.goToPoiPage(++pageIndex) != 0){
				pageIndex--;
				Toaster.showToastResource(this, R.string.last_hospital_hint);
			}else{
				centerMap(poiList.get(0).pt);
			}
		}
	}
	/**
	 * Each call builds a fresh POI overlay and clears every overlay on the map before adding it.
	 * The location overlay is then added again after it, so the user's position is drawn above the
	 * markers.
	 */
	final void refreshPoiOverlay() {
		poiOverlay = new MyPoiOverlay(this,mapView,this);
		poiOverlay.setData(poiList);// 只是数据填充了
		mapView.getOverlays().clear();
		mapView.getOverlays().add(poiOverlay);
		mapView.getOverlays().add(locationOverlay);
		mapView.refresh();// 刷新
	}

	/**
	 * 刷新我的位置信息
	 */
	final void refreshLocationOverlay(){
		// The overlay is created lazily and reused afterwards. The contains check keeps repeated
		// calls from adding it to the map twice.
		if(locationOverlay==null){
			locationOverlay = new MyLocationOverLay(mapView,this);	
		}
		
		locationOverlay.enableCompass();
		locationOverlay.setData(locationData);
		if(!mapView.getOverlays().contains(locationOverlay)){
			mapView.getOverlays().add(locationOverlay);
		}
		mapView.refresh();
		if(pendingCenter){
			pendingCenter =false;
			centerMap(centerPoint);
		}
		
	}
	
	private void centerMap(GeoPoint point){
		mapController.animateTo(point);
	}
	
	@Override
	public final BDLocationListener getLocationListener() {
		return new BDLocationListener(){

			@Override
			public void onReceiveLocation(BDLocation location) {
				// A null fix only shows an error toast; the previous position, search and overlays
				// stay as they were.
				if(location == null) {
					Toaster.showToastResource(getApplicationContext(), R.string.location_internal_error);
					
				}else{
					Toaster.showToastResource(getApplicationContext(), R.string.location_success);
					latitude = location.getLatitude();
					longitude = location.getLongitude();
					locationData = new LocationData();
					locationData.latitude = latitude;
					locationData.longitude = longitude;
					
					// GeoPoint takes integer microdegrees. For example, a latitude of 39.915
					// becomes 39915000, and any digits past the sixth decimal place are truncated.
					centerPoint = new GeoPoint((int)(latitude*1e6),(int)(longitude*1e6));
					
					// The flag must be set before refreshLocationOverlay so that method recenters
					// on the new point. The search that follows uses the first hospital type
					// keyword and the current radius.
					pendingCenter = true;
					refreshLocationOverlay();
					pageIndex = 0;
					search.poiSearchNearBy(searchKeywords[0], centerPoint, radius);
				}
			}
			@Override
			public void onReceivePoi(BDLocation arg0) {
				
			}};
	}

	@Override
	public final MKSearchListener getSearchListener() {
		return new MKSearchListener() {
			
			@Override
			public void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1) {
				
			}
			
			@Override
			public void onGetTransitRouteResult(MKTransitRouteResult arg0, int arg1) {
				
			}
			
			@Override
			public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {
				
			}
			
			@Override
			public void onGetShareUrlResult(MKShareUrlResult arg0, int arg1, int arg2) {
				
			}
			
			@Override
			public void onGetPoiResult(MKPoiResult result, int type,
					int iError) {
				// A nonzero error code, a null result or a null POI list stops the update; the
				// previous list and overlay stay on screen.
				if(iError != 0 || result==null || result.getAllPoi()==null){
					Toaster.showToastResource(HospitalNearByActivity.this, R.string.hospital_find);
					return;
				}
				poiList = result.getAllPoi();
				
				// The list models are rebuilt from scratch for every result, each one pairing a
				// POI with the current centerPoint.
				if(mapView.getOverlays()!=null){//INFO:获取到数据
					int size = hospitalModels.size();
					if(size > 0){
						hospitalModels.clear();
					}
					for(MKPoiInfo model : poiList){
						ListItemHospitalModel mode = new ListItemHospitalModel(model,centerPoint);
						hospitalModels.add(mode);
					}
					
					if(currentType == 0){
						mapListFragment = HospitalMapListFragment.newInstance(hospitalModels, 0, centerPoint);
						getSupportFragmentManager().beginTransaction().replace(R.id.c_frame_content, mapListFragment)
							.commitAllowingStateLoss();
						header.setProgressVisible(false);
						ViewUtils.setGone(moreButton, false);
					}else{
						// The fragment on screen reloads in place; a removed one is replaced by a new one.
						if(listFragment != null && listFragment.isAdded()){
							HospitalHotListTask task = (HospitalHotListTask) listFragment.getTask();
							// This branch reads locationData, so it needs an earlier successful
							// location fix.
							task.setLocation(locationData.longitude, radius, locationData.latitude);
							listFragment.refresh();
						}else{
							listFragment =HospitalListFragment.newInstance(
									locationData.longitude, radius, locationData.latitude);
							getSupportFragmentManager().beginTransaction().replace(R.id.c_frame_content, listFragment)
							.commitAllowingStateLoss();
						}
						header.setProgressVisible(false);
						ViewUtils.setGone(moreButton, false);
					}
					
					refreshPoiOverlay();//刷新覆盖物
					// The map moves to the first POI that has a point. If there are no POIs but
					// the search reports cities, a long toast lists them. For example, cities A
					// and B give "在A,B,找到结果".
					if(result.getCurrentNumPois() >0){//设置图地中心点
						for(MKPoiInfo info : result.getAllPoi()){
							if(info.pt != null){
								mapView.getController().animateTo(info.pt);
								break;
							}
						}
					}else if(result.getCityListNum() > 0){
						String strInfo = "在";
						for(int i=0;i < result.getCityListNum();++i){
							strInfo += result.getCityListInfo(i).city;
							strInfo += ",";
						}
						strInfo += "找到结果";
						Toast.makeText(HospitalNearByActivity.this, strInfo, Toast.LENGTH_LONG).show();
					}
				}
			}
			
			@Override
			public void onGetPoiDetailSearchResult(int arg0, int arg1) {
				
			}
			
			@Override
			public void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1) {
				
			}
			
			@Override
			public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {
				
			}
			
			@Override
			public void onGetAddrResult(MKAddrInfo arg0, int arg1) {
				
			}
			
		};
	}
	
	
	
	@Override
	protected void onResume() {
		super.onResume();
		// Registering here and unregistering in onPause limits onItemOnClick to the time the
		// activity is in the foreground. search is fetched again from the base class on each
		// resume.
		BusProvider.getBus().register(this);
		search = super.getSearch();
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(poiOverlay != null){
			poiOverlay.hidePopup();
		}
		
		BusProvider.getBus().unregister(this);
	}
	/**
	 * 列表项的点击事件
	 */
	@Subscribe
	public void onItemOnClick(HospitalEvent event){
		if(AppConfig.debug){
			Log.v("NearbyHospitalActivity", event.longitude+""+"--"+event.latitude);
		}
		// Type 0 opens the route screen and type 1 opens the hot hospital screen, which also gets
		// the class id. Any other type is ignored.
		switch(event.type){
			case 0:
				Intent intent = new Intent(HospitalNearByActivity.this,HospitalLineActivity.class);
				intent.putExtra("longitude", event.longitude);
				intent.putExtra("latitude", event.latitude);
				intent.putExtra("class_name", event.className);
				startActivity(intent);
				break;
			case 1:
				Intent intent2 = new Intent(HospitalNearByActivity.this,HospitalHotActivity.class);
				intent2.putExtra("class_id", event.classId);
				intent2.putExtra("class_name", event.className);
				intent2.putExtra("longitude", event.longitude);
				intent2.putExtra("latitude", event.latitude);
				startActivity(intent2);
				break;
				
		}
	}
	/**
	 * 按下返回键时，关闭详细搜索面板
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back only closes the open panel and consumes the key. With the panel closed, the key
		// goes to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && slidingLayer.isOpened()){
			slidingLayer.closeLayer();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public final void onPoiClick(MKPoiInfo info) {
		Intent intent = new Intent(this, HospitalLineActivity.class);
		intent.putExtra("class_id", 0);
		intent.putExtra("class_type", 0);
		intent.putExtra("class_name", info.name);
		// The coordinates are passed as strings of integer microdegrees taken from the POI's
		// point, not as decimal degrees.
		intent.putExtra("longitude",String.valueOf(info.pt.getLongitudeE6()));
		intent.putExtra("latitude", String.valueOf(info.pt.getLatitudeE6()));
		startActivity(intent);
		
	}
	/**
	 * 距离变化控制
	 */
	class distanceChangeListener implements RadioGroup.OnCheckedChangeListener{
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Every case, including default, assigns a value, so the 0 never lasts past the
			// switch. An unknown id falls back to 1000.
			radius = 0;
			switch(checkedId){
				case R.id.distave1:
					radius = radiusOptions[0];
					break;
				case R.id.distave2:
					radius = radiusOptions[1];
					break;
				case R.id.distave3:
					radius = radiusOptions[2];
					break;
				case R.id.distave4:
					radius = radiusOptions[3];
					break;
				default:
					radius = radiusOptions[0];
					break;
			}
			pageIndex = 0;
			// A radius change restarts the search from page 0 around the last fix, always with the
			// first keyword, whatever type is selected.
			search.poiSearchNearBy(searchKeywords[0],centerPoint, radius);
			refreshLocationOverlay();
		}
	}
	class myHospitalChangListener implements RadioGroup.OnCheckedChangeListener{
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			
			// Selecting location shows a new map list fragment built from the models already held,
			// without searching again. Any id other than the two handled leaves currentType
			// unchanged.
			switch(checkedId){
				case R.id.location:
					currentType = 0;
					mapListFragment = HospitalMapListFragment.newInstance(hospitalModels, 0, centerPoint);
					getSupportFragmentManager().beginTransaction().replace(R.id.c_frame_content, mapListFragment)
						.commitAllowingStateLoss();
					header.setProgressVisible(false);
					ViewUtils.setGone(moreButton, false);
					break;
				case R.id.histroy:
					currentType = 1;
					// A list fragment still attached is updated in place through its task with the
					// current position and radius. Otherwise a new fragment is created and swapped
					// in. This branch reads locationData and needs a prior location fix.
					if(listFragment != null && listFragment.isAdded()){
						HospitalHotListTask task = (HospitalHotListTask) listFragment.getTask();
						task.setLocation(locationData.longitude, radius, locationData.latitude);
						listFragment.refresh();
					}else{
						listFragment =HospitalListFragment.newInstance(
								locationData.longitude, radius, locationData.latitude);
						getSupportFragmentManager().beginTransaction().replace(R.id.c_frame_content, listFragment)
						.commitAllowingStateLoss();
					}
					header.setProgressVisible(false);
					ViewUtils.setGone(moreButton, false);
					break;
			}
		}
		
	}
}
