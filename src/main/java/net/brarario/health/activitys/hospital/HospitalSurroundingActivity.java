/*
 * Shows places near a given point on a map. The point comes from string extras on a fresh start,
 * or from the saved fields on restore, and becomes a GeoPoint in microdegrees. Tapping one of four
 * category buttons starts an asynchronous nearby search with a keyword from the base class's
 * array. The search listener then rebuilds the list models, replaces the map overlays with the POI
 * overlay plus the device-location overlay, and shows a list fragment. Location fixes from the
 * base class's client place the location overlay and pan to the device. A HospitalEvent from the
 * bus, or a tap on a POI popup, opens HospitalLineActivity with that place's name and coordinates.
 */
package net.brarario.health.activitys.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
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
import java.util.Iterator;

import net.brarario.health.AppConfig;
import net.brarario.health.BusProvider;
import net.brarario.health.HeaderView;
import net.brarario.health.R;
import net.brarario.health.event.HospitalEvent;
import net.brarario.health.model.ListItemHospitalModel;
import net.brarario.health.uitls.Toaster;

public class HospitalSurroundingActivity extends MMapActivity implements MyPoiOverlay.OnClickPopupListener {
    /**
     * Records the last category chosen: drugstore 0, hotel 1, bank 2, restaurant 3. It is saved
     * and restored with classId and the centre.
     */
    int searchType;
    long classId;
    MapView mapView;
    MapController mapController;
    MKSearch search;

    RadioGroup surroundingRadioGroup;
    RadioButton drugstoreButton;
    RadioButton hotelButton;
    RadioButton bankButton;
    RadioButton restaurantButton;
    HeaderView header;
    SlidingLayer slidingLayer;

    /**
     * Set on each location fix and cleared by whichever code then pans the map to the device
     * location.
     */
    boolean pendingCenter;
    GeoPoint center;
    /**
     * Filled in onCreate from the base class's array; searchPlace reads indexes 1 to 4.
     */
    private static String[] placeTypes2;
    /**
     * Cleared and refilled on each POI result, one model per POI, and handed to the list fragment.
     */
    ArrayList<ListItemHospitalModel> listItems;
    ArrayList<MKPoiInfo> poiInfos;
    HospitalMapListFragment listFragment;
    /**
     * Centre of the search in degrees; onCreate scales it by 1E6 for the GeoPoint.
     */
    double latitude;
    double longitude;


    /**
     * Device position from the latest location fix, kept apart from the search centre.
     */
    double currentLatitude;
    double currentLongitude;
    LocationData locationData = null;
    MyLocationOverLay myLocationOverlay = null;
    MyPoiOverlay poiOverlay = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surrounding_hospital);
        Views.inject(this);

        // Only a fresh start reads the intent; on restore the saved fields come back, the centre's
        // latitude and longitude among them.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            classId = intent.getLongExtra("class_id", 0);

            // A missing extra makes Double.valueOf throw NullPointerException, and text that is
            // not a number throws NumberFormatException, so the caller must send both coordinates
            // as decimal strings.
            longitude = Double.valueOf(intent.getStringExtra("longitude"));
            latitude = Double.valueOf(intent.getStringExtra("latitude"));
        } else {
            Bundles.restoreInstanceState(this,savedInstanceState);
        }

        // 数据源
        listItems = new ArrayList<>();

        placeTypes2 = getPlaceTypes();
        // The cast truncates toward zero, e.g. latitude 39.9150001 gives 39915000 microdegrees.
        center = new GeoPoint((int) (latitude * 1E6),
                (int) (longitude * 1E6));

        // Must follow the assignment of center and precede any search, since initMap sets
        // mapController and search.
        initMap();

        // Created after setContentView and injection; searchPoi and the POI result both use it to
        // drive the progress indicator.
        header = new HeaderView(this).setTitleRes(R.string.title_activity_hospital_surrounding);

    }

    @Override
    protected final void initMap() {
        super.initMap();
        mapController = mapView.getController();
        search = getSearch();
    }

    public final void toggleSlidingLayer() {
        if (!slidingLayer.isOpened()) {
            slidingLayer.openLayer();
        } else {
            slidingLayer.closeLayer();
        }
    }

    /**
     * All four buttons are re-enabled and then the tapped one is disabled, so the current category
     * cannot be searched again until another is picked. The keyword index is searchType plus one.
     */
    public void searchPlace(View view) {
        drugstoreButton.setEnabled(true);
        hotelButton.setEnabled(true);
        bankButton.setEnabled(true);
        restaurantButton.setEnabled(true);
        view.setEnabled(false);
        switch (view.getId()) {
            case R.id.drugstore:
                searchType = 0;
                // Example: tapping drugstore sets searchType 0 and searches with placeTypes2[1]
                // around center.
                searchPoi(placeTypes2[1], center);
                break;
            case R.id.hotel:
                searchType = 1;
                searchPoi(placeTypes2[2], center);
                break;
            case R.id.bank:
                searchType = 2;
                searchPoi(placeTypes2[3], center);
                break;
            case R.id.restaurant:
                searchType = 3;
                searchPoi(placeTypes2[4], center);
                break;
        }
    }

    /**
     * Turns on the header progress indicator and asks for POIs matching key within a radius of
     * 1000 of pt. The result arrives later in the search listener's onGetPoiResult, which turns
     * the indicator off.
     */
    private void searchPoi(String key, GeoPoint pt) {
        header.setProgressVisible(true);
        search.poiSearchNearBy(key, pt, 1000);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes searchType, classId and the centre into outState, which onCreate reads back
        // through Bundles.restoreInstanceState.
        Bundles.saveInstanceState(this,outState);
    }

    @Override
    public final MapView getMapView() {
        return mapView;
    }

    @Override
    public final BDLocationListener getLocationListener() {
        // Each call builds a new listener object.
        return new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix only shows an error toast; the map and the stored position stay as
                // they were.
                if (location == null)
                    Toaster.showToastResource(getApplicationContext(), R.string.error_location_failed);
                else {
                    Toaster.showToastResource(getApplicationContext(), R.string.msg_map_locating);

                    currentLatitude = location.getLatitude();
                    currentLongitude = location.getLongitude();
                    locationData = new LocationData();
                    locationData.latitude = currentLatitude;
                    locationData.longitude = currentLongitude;
                    pendingCenter = true;

                    // The overlay is made once and reused; the contains check keeps it from being
                    // added to the map twice.
                    if (myLocationOverlay == null) {
                        myLocationOverlay = new MyLocationOverLay(mapView, HospitalSurroundingActivity.this);
                    }
                    myLocationOverlay.enableCompass();
                    // 设置定位数据
                    myLocationOverlay.setData(locationData);
                    if (!mapView.getOverlays().contains(myLocationOverlay)) {
                        mapView.getOverlays().add(myLocationOverlay);
                    }
                    mapView.refresh();
                    // pendingCenter was set just above, so every fix that gets this far pans the
                    // map to the device, e.g. latitude 31.2304 becomes 31230400 microdegrees.
                    if (pendingCenter) {
                        pendingCenter = false;
                        mapController.animateTo(new GeoPoint((int) (locationData.latitude * 1e6), (int) (locationData.longitude * 1e6)));
                    }

                }
            }

            @Override
            public void onReceivePoi(BDLocation poiLocation) {
            }
        };
    }

    @Override
    public final MKSearchListener getSearchListener() {
        return new MKSearchListener() {

            @Override
            public void onGetDrivingRouteResult(MKDrivingRouteResult arg0, int arg1) {
                Log.v("HospitalLineActivity", "onGetDrivingRouteResult");
            }

            @Override
            public void onGetTransitRouteResult(MKTransitRouteResult arg0, int arg1) {
                Log.v("HospitalLineActivity", "onGetTransitRouteResult");
            }

            @Override
            public void onGetPoiResult(MKPoiResult res, int type, int error) {
                // A failed search brings no result or no POI list: only the spinner stops.
                if (res == null || res.getAllPoi() == null) {
                    header.setProgressVisible(false);
                    return;
                }
                if (mapView.getOverlays() != null) {
                    poiInfos = res.getAllPoi();
                    listItems.clear();
                    for (MKPoiInfo info : poiInfos) {
                        // Each model is given the search centre, not the device position.
                        ListItemHospitalModel item = new ListItemHospitalModel(info, center);
                        listItems.add(item);
                    }
                    HospitalSurroundingActivity thisActivity = HospitalSurroundingActivity.this;
                    poiOverlay = new MyPoiOverlay(thisActivity, mapView, thisActivity);
                    poiOverlay.setData(res.getAllPoi());
                    // Clearing removes every overlay, the location overlay too, which is why it is
                    // added back below.
                    mapView.getOverlays().clear();
                    mapView.getOverlays().add(poiOverlay);
                    mapView.refresh();
                    if (myLocationOverlay == null) {
                        myLocationOverlay = new MyLocationOverLay(mapView, thisActivity);
                    }
                    myLocationOverlay.enableCompass();
                    // 设置定位数据
                    myLocationOverlay.setData(locationData);
                    if (!mapView.getOverlays().contains(myLocationOverlay)) {
                        mapView.getOverlays().add(myLocationOverlay);
                    }
                    mapView.refresh();
                    if (pendingCenter) {
                        pendingCenter = false;
                        mapController.animateTo(new GeoPoint((int) (locationData.latitude * 1e6), (int) (locationData.longitude * 1e6)));
                    }

                    // The list fragment appears only when at least one POI came back, and it
                    // replaces any earlier one. commitAllowingStateLoss lets the commit go through
                    // even if the result arrives after the state was saved.
                    if (!(poiInfos == null || poiInfos.size() == 0)) {
                        listFragment = HospitalMapListFragment.newInstance(listItems, 1, center);
                        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, listFragment).commitAllowingStateLoss();
                    }

                    // Pans to the first POI that has a point. This animation starts after any pan
                    // to the device location above.
                    if (res.getCurrentNumPois() > 0) {
                        Iterator<MKPoiInfo> iterator = res.getAllPoi().iterator();
                        while (iterator.hasNext()) {
                            MKPoiInfo info = iterator.next();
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
                        Toast.makeText(getApplicationContext(), strInfo, Toast.LENGTH_LONG).show();
                    }

                    // Clears the progress indicator that searchPoi set and puts the search icon on
                    // the header's right.
                    header.setProgressVisible(false);
                    header.setRightIcon(R.drawable.nav_search);
                }
            }

            @Override
            public void onGetPoiDetailSearchResult(int type, int error) {
                // An error code of 0 means the detail search succeeded; any other value shows the
                // not-found toast.
                if (error != 0) {
                    Toaster.showToastResource(getApplicationContext(), R.string.error_not_found);
                } else {
                    Toaster.showToastResource(getApplicationContext(), R.string.msg_found);
                }

            }

            @Override
            public void onGetAddrResult(MKAddrInfo arg0, int arg1) {

            }

            @Override
            public void onGetBusDetailResult(MKBusLineResult arg0, int arg1) {
                Log.v("HospitalLineActivity", "onGetBusDetailResult");
            }

            @Override
            public void onGetSuggestionResult(MKSuggestionResult arg0, int arg1) {

            }

            @Override
            public void onGetShareUrlResult(MKShareUrlResult shareUrlResult, int arg1, int errorCode) {

            }

            @Override
            public void onGetWalkingRouteResult(MKWalkingRouteResult arg0, int arg1) {
                Log.v("HospitalLineActivity", "onGetWalkingRouteResult");
            }
        };
    }


    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getBus().register(this);
        // super.onResume rebuilds the base search after a pause, so it has to be fetched again
        // here. Otherwise the field would keep the object that onPause destroyed.
        search=getSearch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (poiOverlay != null) {
            // Hides any open POI popup before the activity leaves the screen.
            poiOverlay.hidePopup();
        }
        // Pairs with the registration in onResume, so bus events reach this activity only while it
        // is resumed.
        BusProvider.getBus().unregister(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open sliding layer and consumes the key; only when the layer is
        // closed does it go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingLayer.isOpened()) {
                slidingLayer.closeLayer();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Subscribe
    public void onItemOnClick(HospitalEvent event) {
        // Passes the event's name and coordinates on as they are, with no class_id extra, unlike
        // onPoiClick.
        Intent intent = new Intent(this, HospitalLineActivity.class);
        intent.putExtra("class_name", event.className);
        intent.putExtra("longitude", event.longitude);
        intent.putExtra("latitude", event.latitude);
        if (AppConfig.debug)
            Log.v("HospitalLineActivity",event.longitude+"--"+event.latitude);

        startActivity(intent);
    }


    @Override
    public final void onPoiClick(MKPoiInfo poi) {
        Intent intent = new Intent(this, HospitalLineActivity.class);
        intent.putExtra("class_id", 0);
        intent.putExtra("class_type", 0);
        intent.putExtra("class_name", poi.name);
        // Coordinates are sent as microdegree integers in string form, e.g. latitude 39.915 is
        // sent as "39915000".
        intent.putExtra("longitude", String.valueOf(poi.pt.getLongitudeE6()));
        intent.putExtra("latitude", String.valueOf(poi.pt.getLatitudeE6()));
        startActivity(intent);
    }
}
