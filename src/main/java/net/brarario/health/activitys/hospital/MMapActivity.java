/*
 * Base for map activities. onCreate loads the place-type strings, takes the map manager from the
 * application, configures a location client and builds a search object bound to the subclass's
 * listener. A subclass must call initMap once its MapView field is set, because the later
 * lifecycle methods use mapView. onPause destroys the search object and stops and drops the
 * location client, and onResume rebuilds whichever is null and starts location updates. Callers
 * therefore need to fetch getSearch again after a resume. The map view's pause, resume, destroy
 * and state saving follow the activity's own.
 */
package net.brarario.health.activitys.hospital;

import android.os.Bundle;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.mapapi.search.MKSearchListener;

import net.brarario.health.AppContext;
import net.brarario.health.R;
import net.brarario.health.base.BaseFragmentActivity;
import net.brarario.health.uitls.Analytics;
import net.brarario.health.uitls.Toaster;

/**
 * abstract base class for map activity
 */
public abstract class MMapActivity extends BaseFragmentActivity {


    /**
     * Loaded once from resources in onCreate; getPlaceTypes hands out this same array.
     */
    private String[] placeTypes;

    private BMapManager mapManager;
    private MapView mapView;
    private LocationClient locationClient;

    private MKSearch search;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 查找
        placeTypes = getResources().getStringArray(R.array.placeTypes2);
        AppContext app = (AppContext) this.getApplicationContext();
        mapManager = app.getMapManager();
        initLocation();
        initSearch();
    }

    /**
     * getSearchListener is called here during the base onCreate, before the subclass's own
     * onCreate code runs. The listener it returns therefore must not depend on subclass fields
     * being set at creation time.
     */
    private void initSearch() {
        search = new MKSearch();
        search.init(mapManager, getSearchListener());
    }

    /**
     * getMapView must already return the bound view when this runs; the controller is then set to
     * accept clicks and zoom level 15.
     */
    protected void initMap() {
        mapView = getMapView();
        mapView.removeViewAt(1);

        mapView.getController().enableClick(true);
        mapView.getController().setZoom(15.0f);

    }


    /**
     * Only configures the client with GPS on, bd09ll coordinates and caching disabled, then shows
     * the locating toast. Updates begin when onResume registers a listener and calls start.
     */
    private void initLocation() {
        locationClient = new LocationClient(getApplicationContext());
        locationClient.setAK("YOUR_BAIDU_MAP_KEY");
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.disableCache(true);
        option.setPoiExtraInfo(true);
        option.setPriority(1);
        option.setAddrType("all");
        option.setServiceName("com.baidu.location.service_v2.9");
        locationClient.setLocOption(option);
        Toaster.showToastResource(this, R.string.msg_locating);
    }

    /**
     * Returns the field itself, so changes made by a caller show up here too.
     */
    public final String[] getPlaceTypes() {
        return placeTypes;
    }

    public final MKSearch getSearch() {
        return search;
    }


    @Override
    protected void onResume() {
        super.onResume();
        Analytics.start();
        mapView.onResume();
        // onPause destroys the search object and sets it to null, so it is rebuilt on a resume
        // after a pause; the first resume keeps the one onCreate built.
        if (search == null) {
            initSearch();
        }
        if (locationClient == null) {
            initLocation();
        }
        // A fresh listener from getLocationListener is registered each time, and then the client
        // starts delivering fixes.
        locationClient.registerLocationListener(getLocationListener());
        locationClient.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.stop();
        mapView.onPause();
        if (search != null) {
            // After destroy the field is set to null so onResume knows to rebuild it.
            search.destory();
            search = null;
        }

        if (locationClient != null) {
            locationClient.unRegisterLocationListener(getLocationListener());
            locationClient.stop();
            locationClient = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.destroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mapView.onRestoreInstanceState(savedInstanceState);
    }

    public abstract MapView getMapView();

    public abstract BDLocationListener getLocationListener();

    public abstract MKSearchListener getSearchListener();
}
