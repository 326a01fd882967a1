/*
 * Shows a route on a Baidu map from the device's current location to a destination passed in the
 * launching intent. onCreate reads the destination id, type, name and coordinates, or restores
 * them from saved state, and initMap then sets up the map controller, the search city and the
 * MKSearch. The location listener stores each fix in myPoint and locationData and draws the
 * location overlay. The taxi, bus and walk buttons call searchRoute, which starts a driving,
 * transit or walking search from myPoint to the destination. The listener from getSearchListener
 * replaces the map's overlays with the first route found, re-adds the location overlay, zooms to
 * fit the route and moves to its start.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.Views;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPlanNode;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.github.frankiesardo.icepick.bundle.Bundles;

import net.brarario.health.AppConfig;
import net.brarario.health.AppContext;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.activitys.home.HomeActivity;
import net.brarario.health.uitls.ActivityUtils;
import net.brarario.health.uitls.Toaster;

public class HospitalLineActivity extends MMapActivity {

  static final boolean debugEnabled = AppConfig.debug;
  static final String LOG_TAG = "HospitalLineActivity";

  /**
   * Destination coordinates. searchRoute casts them to int for GeoPoint, which takes values scaled
   * by 1e6. Values for classType 0 are kept as read, and any other type is scaled by 1e6 in
   * onCreate.
   */
  double longitude, latitude;
  long classId;
  int classType, flag;
  String className;

  MapView mapView;

  ImageButton taxiButton;

  ImageButton walkButton;

  ImageButton busButton;

  // transit , walk , driving
  private MKSearch search; // 搜索模块
  /**
   * Set from AppContext.appName in initMap and passed as the city argument of every route search.
   */
  private String city; // 搜索城市

  private MapController mapController;

  // 定位相关
  LocationData locationData = null;
  MyLocationOverlay locationOverlay = null; // 定位图层

  double myLatitude, myLongitude;
  /**
   * Set true on each fix. refreshLocationOverlay pans to the fix once and then clears it.
   */
  boolean needCenter;

  /**
   * Start point of every route search, in 1e6-scaled degrees. It stays null until the first
   * location fix arrives.
   */
  GeoPoint myPoint;

  /**
   * Replaced by a new overlay on each route result. The old one is dropped when the overlay list
   * is cleared.
   */
  RouteOverlay routeOverlay;
  TransitOverlay transitOverlay;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.hospital_line);
    Views.inject(this);

    // A fresh start reads the intent. Double.valueOf throws NullPointerException if either
    // coordinate extra is missing and NumberFormatException if it is not a number.
    if (savedInstanceState == null) {
      classId = getIntent().getLongExtra("class_id", 0);
      classType = getIntent().getIntExtra("class_type", 0);
      className = getIntent().getStringExtra("class_name");
      
      String Longitude = getIntent().getStringExtra("longitude");
      String Latitude = getIntent().getStringExtra("latitude");

      // Example: "116.4" with classType 0 stays 116.4 and is cast to 116 in searchRoute. With
      // classType 1 it becomes 116400000.
      if (classType == 0) {
        longitude = Double.valueOf(Longitude);
        latitude = Double.valueOf(Latitude);
      } else {
        longitude = Double.valueOf(Longitude);
        latitude = Double.valueOf(Latitude);
        longitude *= 1E6;
        latitude *= 1E6;
      }
    } else {
      // On recreation the fields come from the bundle written in onSaveInstanceState, so the
      // intent is not read again.
      Bundles.restoreInstanceState(this, savedInstanceState);
    }

    // Must run after field restore and view binding: initMap reads mapView, which is only set
    // once the views are injected.
    initMap();
    
    // On recreation className comes from the restored state, so the title survives.
    new HeaderView(this).setTitle(className).setRightIcon(R.drawable.ic_home);

  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    Bundles.saveInstanceState(this, outState);
  }

  @Override
  protected void onResume() {
    super.onResume();

    // The search object is fetched again on each resume, replacing the one set in initMap.
    search = getSearch();
  }

  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);

    // Restores the same fields a second time after onStart. They hold the same values onCreate
    // already restored.
    Bundles.restoreInstanceState(this, savedInstanceState);
  }

  @Override
  protected final void initMap() {

    super.initMap();

    // The same city string serves as start and end city for the driving and walking searches.
    city = AppContext.appName;
    mapController = mapView.getController(); // 得到mMapView的控制权,可以用它控制和驱动平移和缩放

    // search must be set before any button calls searchRoute, which uses it without a null check.
    search = getSearch();
  }

  /**
   * Bound to the home button; opens HomeActivity.
   */
  final void goHome() {
    ActivityUtils.launchActivity(this, HomeActivity.class);
  }

  final void searchByTaxi() {

    // Value 0 selects drivingSearch in searchRoute.
    searchRoute(0);
  }

  final void searchByBus() {

    searchRoute(1);
  }

  final void searchByWalk() {

    searchRoute(2);
  }

  /**
   * 响应路线搜索按钮点击事件
   * @param Value 0 ：驾车搜索 1：公交搜索 2：步行搜索
   */
  private void searchRoute(int Value) {

    MKPlanNode stNode = new MKPlanNode();
    MKPlanNode enNode = new MKPlanNode();

    // 设置起终点信息
    stNode.pt = myPoint;
    // GeoPoint takes latitude first. The int cast drops any fraction: 39900000.7 becomes 39900000.
    enNode.pt = new GeoPoint((int) latitude, (int) longitude);

    // This local flag is distinct from the field of the same name. It stays 0 for a Value outside
    // 0 to 2, so no search starts and no toast appears. A return of -1 means the search was not
    // started, and that shows search_error.
    int flag = 0;
    switch (Value) {
    case 0:
      flag = search.drivingSearch(city, stNode, city, enNode);
      break;
    case 1:
      flag = search.transitSearch(city, stNode, enNode);
      break;
    case 2:
      flag = search.walkingSearch(city, stNode, city, enNode);
      break;
    default:
      break;
    }

    if (flag == -1) {
      Toaster.showToastResource(getApplicationContext(), R.string.search_error);
    }

  }

  /**
   * 刷新地图上定位图层
   */
  final void refreshLocationOverlay() {

    // Created once and reused on later refreshes.
    if (locationOverlay == null) {
      locationOverlay = new MyLocationOverlay(mapView);
    }

    locationOverlay.enableCompass();
    // 设置位置数据
    locationOverlay.setData(locationData);

    // 添加定位图层
    if (!mapView.getOverlays().contains(locationOverlay)) {
      // The contains check keeps the overlay from being added twice. The result handlers clear all
      // overlays and then call this method, which adds it again.
      mapView.getOverlays().add(locationOverlay);
    }
    // 更新图层数据
    mapView.refresh();
    // 将地图位置移动到当前位置
    if (needCenter) {
      // Cleared before panning, so only the first refresh after each fix moves the map.
      needCenter = false;

      // Converts degrees to 1e6 units: 31.23 becomes 31230000. needCenter is only set true right
      // after locationData is assigned, so locationData is non-null here.
      mapController.animateTo(new GeoPoint((int) (locationData.latitude * 1e6), (int) (locationData.longitude * 1e6)));
    }
  }

  @Override
  public final MapView getMapView() {
    return mapView;
  }

  @Override
  public final BDLocationListener getLocationListener() {

    // Each call returns a new listener object that writes into this activity's fields.
    return new BDLocationListener() {

      @Override
      public void onReceivePoi(BDLocation location) {
        // Do nothing
      }

      @Override
      public void onReceiveLocation(BDLocation location) {

        // A null fix only shows a toast and keeps the previous myPoint and locationData.
        if (location == null) {
          Toaster.showToastResource(getApplicationContext(), R.string.location_null);
          return;
        } else {
          Toaster.showToastResource(getApplicationContext(), R.string.location_successed);
        }

        myLatitude = location.getLatitude();
        myLongitude = location.getLongitude();
        // Scales the fix for GeoPoint: 39.9 becomes 39900000. searchRoute uses this point as the
        // start node.
        myPoint = new GeoPoint((int) (myLatitude * 1e6), (int) (myLongitude * 1e6));
        locationData = new LocationData();
        locationData.latitude = myLatitude;
        locationData.longitude = myLongitude;

        needCenter = true;
        // The overlay is refreshed only when the map has an overlay list, since
        // refreshLocationOverlay adds to it.
        if (mapView.getOverlays() != null) {
          refreshLocationOverlay();
        }

      }

    };

  }

  @Override
  public final MKSearchListener getSearchListener() {

    // Each route handler follows the same order: clear the overlays, add the new route overlay,
    // re-add the location overlay, set the route data, refresh, zoom to the span and then animate.
    return new MKSearchListener() {

      @Override
      public void onGetAddrResult(MKAddrInfo result, int iError) {
        // Do nothing
      }

      @Override
      public void onGetBusDetailResult(MKBusLineResult result, int iError) {
        if (debugEnabled) {
          Log.v(LOG_TAG, "onGetBusDetailResult");
        }
        // A nonzero error code, a null result or a null overlay list all end with a search_error
        // toast, and the map is left unchanged.
        if (iError != 0 || result == null || mapView.getOverlays() == null) {
          Toaster.showToastResource(getApplicationContext(), R.string.search_error);
          return;
        }

        MKRoute route = result.getBusRoute();
        String name = result.getBusName();

        routeOverlay = new RouteOverlay(HospitalLineActivity.this, mapView);

        // 此处仅展示一个方案作为示例
        mapView.getOverlays().clear();

        // The route overlay is added before refreshLocationOverlay, so the location overlay ends
        // up after it in the list.
        mapView.getOverlays().add(routeOverlay);

        refreshLocationOverlay();

        // The span used for zooming is read from the overlay, so setData has to come before
        // zoomToSpan.
        routeOverlay.setData(route);
        // 执行刷新使生效
        mapView.refresh();
        // 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
        mapView.getController().zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
        // 移动地图到起点
        mapView.getController().animateTo(route.getStart());

        // The bus name toast appears only when the result carries a name.
        if (name != null) {
          Toaster.showToast(HospitalLineActivity.this, name);
        }

      }

      @Override
      public void onGetDrivingRouteResult(MKDrivingRouteResult result, int iError) {
        if (debugEnabled) {
          Log.v(LOG_TAG, "onGetDrivingRouteResult");
        }
        if (iError != 0 || result == null || mapView.getOverlays() == null) {
          Toaster.showToastResource(getApplicationContext(), R.string.search_error);
          return;
        }

        // Only the first route of the first plan is drawn.
        MKRoute route = result.getPlan(0).getRoute(0);
        routeOverlay = new RouteOverlay(HospitalLineActivity.this, mapView);

        mapView.getOverlays().clear();

        mapView.getOverlays().add(routeOverlay);

        refreshLocationOverlay();

        // 此处仅展示一个方案作为示例
        routeOverlay.setData(route);
        // 执行刷新使生效
        mapView.refresh();
        // 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
        mapView.getController().zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
        // 移动地图到起点
        mapView.getController().animateTo(route.getStart());

      }

      // Shows search_error for a nonzero error code and search_route otherwise.
      @Override
      public void onGetPoiDetailSearchResult(int type, int iError) {
        if (iError != 0) {
          Toast.makeText(HospitalLineActivity.this, getString(R.string.search_error), Toast.LENGTH_SHORT).show();
        } else {
          Toast.makeText(HospitalLineActivity.this, getString(R.string.search_route), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onGetPoiResult(MKPoiResult result, int type, int iError) {
        // Do nothing
      }

      @Override
      public void onGetShareUrlResult(MKShareUrlResult result, int type, int iError) {
        // Do nothing
      }

      @Override
      public void onGetSuggestionResult(MKSuggestionResult result, int iError) {
        // Do nothing
      }

      /**
       * 获取公交换乘路径结果
       * 
       * @param result
       *          公交换乘路线结果
       * @param iError
       *          错误号
       */
      @Override
      public void onGetTransitRouteResult(MKTransitRouteResult result, int iError) {
        if (debugEnabled) {
          Log.v(LOG_TAG, "onGetTransitRouteResult");
        }
        if (iError != 0 || result == null || mapView.getOverlays() == null) {
          Toaster.showToastResource(getApplicationContext(), R.string.search_error);
          return;
        }

        // Only the first transit plan is drawn. The start point comes from the result's start
        // node, not from the plan.
        MKTransitRoutePlan transitRoutePlan = result.getPlan(0);
        MKPlanNode start = result.getStart();
        final GeoPoint st = start.pt;

        routeOverlay = new RouteOverlay(HospitalLineActivity.this, mapView);
        transitOverlay = new TransitOverlay(HospitalLineActivity.this, mapView);

        mapView.getOverlays().clear();

        // Transit results are drawn with TransitOverlay, which takes the whole MKTransitRoutePlan,
        // and only that overlay is added to the map.
        mapView.getOverlays().add(transitOverlay);

        refreshLocationOverlay();

        // 此处仅展示一个方案作为示例
        transitOverlay.setData(transitRoutePlan);
        // 执行刷新使生效
        mapView.refresh();
        // 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
        mapView.getController().zoomToSpan(transitOverlay.getLatSpanE6(), transitOverlay.getLonSpanE6());
        // 移动地图到起点
        mapView.getController().animateTo(st);

      }

      /**
       * 获取步行路径结果
       * 
       * @param result
       *          步行路线结果
       * @param iError
       *          错误号
       */
      @Override
      public void onGetWalkingRouteResult(MKWalkingRouteResult result, int iError) {
        if (debugEnabled) {
          Log.v(LOG_TAG, "onGetWalkingRouteResult");
        }
        if (iError != 0 || result == null || mapView.getOverlays() == null) {
          Toaster.showToastResource(getApplicationContext(), R.string.search_error);
          return;
        }

        // As with driving, only the first route of the first plan is drawn.
        MKRoute route = result.getPlan(0).getRoute(0);
        routeOverlay = new RouteOverlay(HospitalLineActivity.this, mapView);

        // 此处仅展示一个方案作为示例
        mapView.getOverlays().clear();

        mapView.getOverlays().add(routeOverlay);

        refreshLocationOverlay();

        routeOverlay.setData(route);

        // 执行刷新使生效
        mapView.refresh();
        // 使用zoomToSpan()绽放地图，使路线能完全显示在地图上
        mapView.getController().zoomToSpan(routeOverlay.getLatSpanE6(), routeOverlay.getLonSpanE6());
        // 移动地图到起点
        mapView.getController().animateTo(route.getStart());

      }

    };

  }

}
