// Stand-in for the Baidu map SDK (com.baidu.mapapi.search.MKSearch). There is no map service here:
// POI searches look through the seed places below (around lat 30.6573, lon 104.0665, the default
// fix of the LocationClient stand-in, and near the replacement server's hospitals) for names that
// contain the keyword (any case) within the radius, nearest first, ten a page; route searches
// return the straight way between the two points. Results are delivered later, on the main thread.
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MKSearch {

    private static final int PAGE_SIZE = 10;
    /** Error code of a POI search that found nothing. */
    private static final int ERROR_NOT_FOUND = 100;
    private static final double CENTRE_LATITUDE = 30.6573;
    private static final double CENTRE_LONGITUDE = 104.0665;
    private static final List<MKPoiInfo> PLACES = new ArrayList<MKPoiInfo>();

    static {
        place("Riverside People's Hospital", "8 Riverside Road", "028-86601201", 150, 120);
        place("Eastgate General Hospital", "21 Eastgate Street", "028-86601202", -200, 300);
        place("Second Municipal Hospital", "45 Bell Tower Street", "028-86601203", 350, -250);
        place("Traditional Medicine Hospital", "16 Willow Lane", "028-86601204", -400, -300);
        place("Temple Street Community Hospital", "3 Temple Street", "028-86601205", 500, 350);
        place("Children's Hospital", "77 Spring Road", "", -550, 400);
        place("Square Eye Hospital", "2 Square Road", "028-86601207", 600, -500);
        place("Women's and Maternity Hospital", "90 Market Street", "028-86601208", -650, -550);
        place("Dental Hospital", "18 Peace Road", "028-86601209", 700, 600);
        place("Rehabilitation Hospital", "60 Bridge Street", "028-86601210", -700, 650);
        place("Orthopaedic Hospital", "5 Park Road", "028-86601211", 1100, -800);
        place("North Station Hospital", "132 Station Road", "028-86601212", -1300, 900);
        place("Kangning Drugstore", "30 Riverside Road", "028-86602201", 250, -180);
        place("Baicao Drugstore", "12 Eastgate Street", "028-86602202", -420, 260);
        place("Renhe Drugstore", "9 Temple Street", "028-86602203", 520, 560);
        place("Station Drugstore", "140 Station Road", "028-86602204", -1200, -900);
        place("Riverside Pharmacy", "41 Riverside Road", "028-86602205", 90, -310);
        place("Night Pharmacy", "66 Market Street", "028-86602206", -600, -120);
        place("Riverside Hotel", "15 Riverside Road", "028-86603201", 300, 200);
        place("Square Hotel", "1 Square Road", "028-86603202", -250, -350);
        place("Station Hotel", "128 Station Road", "028-86603203", -900, 700);
        place("Commerce Bank Riverside Branch", "20 Riverside Road", "028-86604201", 180, -200);
        place("Savings Bank", "33 Eastgate Street", "028-86604202", -330, 150);
        place("Farmers Bank", "7 Bell Tower Street", "028-86604203", 700, -400);
        place("Hotpot Restaurant", "26 Riverside Road", "028-86605201", 120, 260);
        place("Noodle Restaurant", "50 Willow Lane", "028-86605202", -280, -90);
        place("Teahouse Restaurant", "11 Temple Street", "028-86605203", 560, 420);
        place("Binjiang Drugstore", "30 Binjiang Road", "028-86602207", -2350, 150);
        // Drugstores 3-5 km north, so that a 5 km drugstore search has a second page.
        place("North Gate Drugstore", "2 North Gate Road", "028-86602208", 3100, 400);
        place("Hill Road Drugstore", "18 Hill Road", "028-86602209", 3300, -600);
        place("Lake Drugstore", "7 Lake Road", "028-86602210", 3600, 900);
        place("Garden Drugstore", "25 Garden Road", "028-86602211", 3900, -300);
        place("University Drugstore", "1 College Road", "028-86602212", 4200, 500);
        place("Airport Road Drugstore", "88 Airport Road", "028-86602213", 4500, -800);
        place("Binjiang Hotel", "12 Binjiang Road", "028-86603204", -2600, -200);
        place("Binjiang Bank", "41 Binjiang Road", "028-86604204", -2450, 300);
        place("Binjiang Restaurant", "19 Binjiang Road", "028-86605204", -2550, 120);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MKSearchListener listener;
    private boolean destroyed;
    /** Hits of the last POI search, nearest first; null before the first search. */
    private ArrayList<MKPoiInfo> found;

    /** A seed place the given metres north and east of the centre. */
    private static void place(String name, String address, String phone, double north, double east) {
        MKPoiInfo info = new MKPoiInfo();
        info.name = name;
        info.address = address;
        info.phoneNum = phone;
        double latitude = CENTRE_LATITUDE + north / 111320;
        double longitude = CENTRE_LONGITUDE + east / (111320 * Math.cos(Math.toRadians(CENTRE_LATITUDE)));
        info.pt = new GeoPoint((int) (latitude * 1e6), (int) (longitude * 1e6));
        PLACES.add(info);
    }

    /**
     * The manager is ignored, so searches here run without an initialised engine or a network,
     * unlike the SDK's.
     */
    public boolean init(BMapManager manager, MKSearchListener listener) {
        this.listener = listener;
        return true;
    }

    /** Ends this search object: later calls fail and results not yet delivered are dropped. */
    public void destory() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }

    /** Returns 0 and reports page 0 through onGetPoiResult, or -1 (nothing reported). */
    public int poiSearchNearBy(String key, final GeoPoint pt, int radius) {
        if (destroyed || key == null || pt == null) {
            return -1;
        }
        String keyword = key.toLowerCase(Locale.US);
        found = new ArrayList<MKPoiInfo>();
        for (MKPoiInfo place : PLACES) {
            if (place.name.toLowerCase(Locale.US).contains(keyword) && DistanceUtil.getDistance(pt, place.pt) <= radius) {
                found.add(place);
            }
        }
        Collections.sort(found, new Comparator<MKPoiInfo>() {
            @Override
            public int compare(MKPoiInfo a, MKPoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(pt, a.pt), DistanceUtil.getDistance(pt, b.pt));
            }
        });
        postPoiPage(0);
        return 0;
    }

    /** Returns 0 and reports the page, or -1 when there is no such page of the last search. */
    public int goToPoiPage(int page) {
        if (destroyed || found == null || page < 0 || page * PAGE_SIZE >= found.size()) {
            return -1;
        }
        postPoiPage(page);
        return 0;
    }

    private void postPoiPage(int page) {
        final ArrayList<MKPoiInfo> pois = new ArrayList<MKPoiInfo>(
                found.subList(page * PAGE_SIZE, Math.min(found.size(), (page + 1) * PAGE_SIZE)));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetPoiResult(new MKPoiResult(pois), 0, pois.isEmpty() ? ERROR_NOT_FOUND : 0);
            }
        });
    }

    public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        final MKRoute route = route(start, end);
        if (route == null) {
            return -1;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(new MKDrivingRouteResult(new MKRoutePlan(route)), 0);
            }
        });
        return 0;
    }

    public int walkingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
        final MKRoute route = route(start, end);
        if (route == null) {
            return -1;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(new MKWalkingRouteResult(new MKRoutePlan(route)), 0);
            }
        });
        return 0;
    }

    public int transitSearch(String city, final MKPlanNode start, MKPlanNode end) {
        final MKRoute route = route(start, end);
        if (route == null) {
            return -1;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTransitRouteResult(new MKTransitRouteResult(new MKTransitRoutePlan(route), start), 0);
            }
        });
        return 0;
    }

    /** The straight route, or null when a point is missing or the search was ended. */
    private MKRoute route(MKPlanNode start, MKPlanNode end) {
        if (destroyed || start.pt == null || end.pt == null) {
            return null;
        }
        return new MKRoute(start.pt, end.pt);
    }

    /** Delivers later on the main thread, unless the search is ended first. */
    private void post(final Runnable delivery) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    delivery.run();
                }
            }
        });
    }
}
