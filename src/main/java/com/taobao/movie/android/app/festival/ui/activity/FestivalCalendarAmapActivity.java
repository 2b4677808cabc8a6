/*
 * Shows a route between two cinemas taken from the launching intent, marks the user's position,
 * and can hand navigation to an external map app or web page. init reads the cinemas and info-bar
 * text from intent extras and finishes if either cinema is missing; onMapViewCreated starts
 * locating when no fix is stored and requests a bus, drive or walk route by routeType. Route
 * callbacks clear the map and draw the first path, while location callbacks store userInfo, place
 * the user marker and refit the camera. Most methods first offer their call to the ISurgeon
 * dispatcher and run their own body only when it declines.
 */
package com.taobao.movie.android.app.festival.ui.activity;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaAmapBaseActivity;
import com.taobao.movie.android.app.ui.cinema.view.viewholder.CinemaInfoViewHolder;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.commonui.widget.BottomActionSheetDialog;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.utils.WidgetUtil;

import java.util.Locale;
import java.util.Objects;

import unnamed.AppInstallChecker;
import unnamed.DensityUtil4;
import unnamed.DriveRouteOverlay;
import unnamed.BusRouteOverlay;
import unnamed.Logger4;
import unnamed.StringBuilderUtil2;
import unnamed.TextViewAppender2;
import unnamed.ToastHelper2;
import unnamed.WalkRouteOverlay;

/**
 * makerList, userMarker, aMap(), startLocate(), zoomIn(), zoomOut() and onUTButtonClick() come
 * from CinemaAmapBaseActivity. The activity registers itself as the RouteSearch listener, so the
 * results of calculateRoute arrive in the on*RouteSearched callbacks below.
 */
public class FestivalCalendarAmapActivity extends CinemaAmapBaseActivity implements RouteSearch.OnRouteSearchListener {
    /**
     * Read at the start of most methods: when InstrumentAPI.support reports a handler for the
     * method's id string, the call and its arguments go to surgeon$dispatch and the local body is
     * skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Intent extra keys. init reads the same literal strings, so a caller must use these names
     * when starting the activity.
     */
    public static final String INFO_DISTANCE = "INFO_DISTANCE";
    public static final String INFO_TIME = "INFO_TIME";
    public static final String ROUTE_TYPE = "ROUTE_TYPE";
    public static final String SHOW_TIPS = "SHOW_TIPS";
    public static final String SOURCE_CINEMA = "SOURCE_CINEMA";
    private static final String TAG = "FestivalCalendarAmapActivity";
    public static final String TARGET_CINEMA = "TARGET_CINEMA";
    public static final String TIPS_TIME = "TIPS_TIME";

    private TextView amapInfo;
    /**
     * Last successful location fix, or null before one arrives or after a failed one. Its lng
     * field holds the latitude and lat the longitude, and each LatLng built from it passes lng
     * first, so the map position comes out right.
     */
    private CinemaAmapBaseActivity.LatLngInfo userInfo = null;
    /**
     * Set by the locate button and cleared after each camera refit in updateUserBounds.
     */
    private boolean isUserLoacte = false;
    private String infoDistance;
    private String infoTime;
    private RouteSearch routeSearch;
    /**
     * 0 selects a bus route, 1 a drive route, 2 a walk route; init defaults it to 1. Any other
     * value makes calculateRoute issue no query.
     */
    private int routeType;
    private CinemaMo sourceCinema;
    private TextView amapTime;
    private boolean showTipes;
    private TextView amapTips;
    private String tipsTime;
    private CinemaMo targetCinema;
    private Handler handler;
    /**
     * Bit mask of bound route markers: 1 once the source cinema's marker has its CinemaMo, 2 once
     * the target's has, so 3 means both. calculateRoute resets it to 0.
     */
    private int replaced = 0;
    // Re-binds cinema data to the route markers and re-adds the user marker until both cinemas are matched
    private Runnable replacyMarkerRunnable = new Runnable() {
        private static transient ISurgeon $surgeonFlag;

        @Override // java.lang.Runnable
        public void run() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            FestivalCalendarAmapActivity activity = FestivalCalendarAmapActivity.this;
            // Replaces makerList with the markers currently on screen, dropping whatever list was
            // held before.
            activity.makerList = activity.aMap().getMapScreenMarkers();
            if (FestivalCalendarAmapActivity.this.makerList != null && FestivalCalendarAmapActivity.this.makerList.size() > 0) {
                for (Marker marker : FestivalCalendarAmapActivity.this.makerList) {
                    // A marker is bound only when its position equals a LatLng built from the
                    // cinema's own coordinates, so a marker placed even slightly off that point is
                    // never matched.
                    if (FestivalCalendarAmapActivity.this.sourceCinema != null && marker.getPosition().equals(new LatLng(FestivalCalendarAmapActivity.this.sourceCinema.latitude, FestivalCalendarAmapActivity.this.sourceCinema.longitude))) {
                        marker.setObject(FestivalCalendarAmapActivity.this.sourceCinema);
                        FestivalCalendarAmapActivity.this.replaced = FestivalCalendarAmapActivity.this.replaced | 1;
                    } else if (FestivalCalendarAmapActivity.this.targetCinema != null && marker.getPosition().equals(new LatLng(FestivalCalendarAmapActivity.this.targetCinema.latitude, FestivalCalendarAmapActivity.this.targetCinema.longitude))) {
                        marker.setObject(FestivalCalendarAmapActivity.this.targetCinema);
                        // Only the target cinema's info window is opened; onCreateInfoWindow
                        // builds its content from the CinemaMo set just above.
                        marker.showInfoWindow();
                        FestivalCalendarAmapActivity.this.replaced = FestivalCalendarAmapActivity.this.replaced | 2;
                    }
                }
                // The user marker is destroyed and recreated at the stored fix on every pass and
                // appended to the rebuilt makerList, so it is present even after a route callback
                // has cleared the map.
                if (FestivalCalendarAmapActivity.this.userInfo != null) {
                    if (FestivalCalendarAmapActivity.this.userMarker != null) {
                        FestivalCalendarAmapActivity.this.userMarker.destroy();
                    }
                    FestivalCalendarAmapActivity activity2 = FestivalCalendarAmapActivity.this;
                    activity2.userMarker = activity2.aMap().addMarker(new MarkerOptions().position(new LatLng(FestivalCalendarAmapActivity.this.userInfo.lng, FestivalCalendarAmapActivity.this.userInfo.lat)).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_my_marker)));
                    FestivalCalendarAmapActivity.this.makerList.add(FestivalCalendarAmapActivity.this.userMarker);
                }
                FestivalCalendarAmapActivity activity3 = FestivalCalendarAmapActivity.this;
                activity3.updateUserBounds(activity3.userInfo);
                // Bits accumulate across passes, so replaced can reach 3 with the two cinemas
                // matched on different runs; until then the check repeats every 500 ms.
                if (FestivalCalendarAmapActivity.this.replaced < 3) {
                    FestivalCalendarAmapActivity.this.handler.postDelayed(this, 500);
                    return;
                }
                return;
            }
            // No markers on screen yet, for example before a route overlay has drawn: try again in
            // 500 ms.
            FestivalCalendarAmapActivity.this.handler.postDelayed(this, 500);
        }
    };

    /**
     * Starts an asynchronous route search from sourceCinema to targetCinema of the kind chosen by
     * routeType. Both cinemas are read without null checks; init finishes the activity when either
     * extra is missing.
     */
    private void calculateRoute() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "7")) {
            // A new search starts with no route markers bound.
            this.replaced = 0;
            try {
                // The RouteSearch is built once and reused for later searches, with this activity
                // as its listener.
                if (this.routeSearch == null) {
                    RouteSearch routeSearch = new RouteSearch(this);
                    this.routeSearch = routeSearch;
                    routeSearch.setRouteSearchListener(this);
                }
                int i = this.routeType;
                if (i == 0) {
                    RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(new RouteSearch.FromAndTo(new LatLonPoint(this.sourceCinema.latitude, this.sourceCinema.longitude), new LatLonPoint(this.targetCinema.latitude, this.targetCinema.longitude)), 0, "021", 1);
                    this.routeSearch.calculateBusRouteAsyn(busRouteQuery);
                } else if (i == 1) {
                    RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(new RouteSearch.FromAndTo(new LatLonPoint(this.sourceCinema.latitude, this.sourceCinema.longitude), new LatLonPoint(this.targetCinema.latitude, this.targetCinema.longitude)), 0, null, null, "");
                    this.routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
                } else if (i == 2) {
                    RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(new LatLonPoint(this.sourceCinema.latitude, this.sourceCinema.longitude), new LatLonPoint(this.targetCinema.latitude, this.targetCinema.longitude)), 0);
                    this.routeSearch.calculateWalkRouteAsyn(walkRouteQuery);
                }
            } catch (AMapException e) {
                e.printStackTrace();
                ToastHelper2.showToast(0, "没有搜索到路径", false);
            }
        } else {
            iSurgeon.surgeon$dispatch("7", new Object[]{this});
        }
    }

    /**
     * Builds the info window view for a marker from the CinemaMo bound to it. The user marker
     * carries no object, and route markers have none until they are bound, so in those cases it
     * logs the marker position and returns null.
     */
    private View createListView(Marker marker) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "11")) {
            return (View) iSurgeon.surgeon$dispatch("11", new Object[]{this, marker});
        }
        CinemaMo cinemaMo = (CinemaMo) marker.getObject();
        if (cinemaMo == null) {
            String str = TAG;
            Logger4.log(str, marker.getPosition() + "的数据为空");
            return null;
        }
        View inflate = getLayoutInflater().inflate(R.layout.oscar_cinema_group_listview_child_item, null);
        // Seventy percent of the screen width, e.g. 756 px on a 1080 px screen. It is applied to
        // the padding view and the three content sections so the bubble keeps one fixed width.
        int screenWidth = (int) (DensityUtil4.getScreenWidth() * 0.7f);
        setViewWidth(inflate.findViewById(R.id.padding_View), screenWidth);
        setViewWidth(inflate.findViewById(R.id.layout1), screenWidth);
        setViewWidth(inflate.findViewById(R.id.layout2), screenWidth);
        setViewWidth(inflate.findViewById(R.id.cinemaFeatureContainer), screenWidth);
        CinemaInfoViewHolder cinemaInfoViewHolder = new CinemaInfoViewHolder(inflate);
        WidgetUtil.setBackgroundOnMainThread(cinemaInfoViewHolder.rootView, getResources().getDrawable(R.drawable.icon_amap_marker_bg));
        cinemaInfoViewHolder.renderChildView(null, Integer.MAX_VALUE, cinemaMo, ICinemaListView.CinemaListMode.NORMAL_LIST, 0L);
        return inflate;
    }

    /**
     * Does nothing for a null title bar; otherwise installs a back button that calls onBackPressed
     * and sets the title text.
     */
    private void initTitle(MTitleBar mTitleBar) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, mTitleBar});
        } else if (mTitleBar != null) {
            mTitleBar.setType(2);
            mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
            mTitleBar.setLeftButtonListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    } else {
                        FestivalCalendarAmapActivity.this.onBackPressed();
                    }
                }
            });
            mTitleBar.setTitle("影院地图");
        }
    }

    /**
     * Shows a bottom action sheet labelled with the map app's name and passes startNavi to it as
     * its action.
     */
    private void performNavi() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "13")) {
            iSurgeon.surgeon$dispatch("13", new Object[]{this});
        } else {
            BottomActionSheetDialog.showConfirm(this, "高德地图", new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override // java.lang.Runnable
                public void run() {
                    ISurgeon iSurgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(iSurgeon2, "1")) {
                        iSurgeon2.surgeon$dispatch("1", new Object[]{this});
                        return;
                    }
                    FestivalCalendarAmapActivity.this.startNavi();
                }
            });
        }
    }

    private void replacyRouteMarker() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "19")) {
            iSurgeon.surgeon$dispatch("19", new Object[]{this});
        }
    }

    /**
     * Gives the view a fixed pixel width. When it has no layout params yet, MATCH_PARENT by
     * WRAP_CONTENT params are created first, so the height stays wrap-content.
     */
    private void setViewWidth(View view, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "12")) {
            iSurgeon.surgeon$dispatch("12", new Object[]{this, view, Integer.valueOf(i)});
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = i;
        view.setLayoutParams(layoutParams);
    }

    /**
     * Opens a route from the source cinema to the target cinema: through the map app's androidamap
     * route URI when the checker reports the app installed, otherwise through the mobile web map
     * URL in whatever app handles it.
     */
    private void startNavi() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "14")) {
            iSurgeon.surgeon$dispatch("14", new Object[]{this});
            return;
        }
        try {
            if (AppInstallChecker.isAmapInstalled()) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.DEFAULT");
                // Locale.US keeps each %f coordinate formatted with a dot decimal separator and
                // six decimals whatever the device locale, e.g. 31.230000 rather than 31,230000.
                intent.setData(Uri.parse(String.format(Locale.US, "androidamap://route?sourceApplication=%s&slat=%f&slon=%f&sname=%s&dlat=%f&dlon=%f&dname=%s&dev=0&m=0&t=2", "ExampleApp", Double.valueOf(this.sourceCinema.latitude), Double.valueOf(this.sourceCinema.longitude), this.sourceCinema.cinemaName, Double.valueOf(this.targetCinema.latitude), Double.valueOf(this.targetCinema.longitude), this.targetCinema.cinemaName)));
                // Limits the intent to that package, so only the installed map app can receive it.
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
                return;
            }
            // The fallback URL is built by concatenation, so coordinates here use Double's default
            // string form instead of six fixed decimals.
            String str = "http://m.amap.com/?dev=0&from=" + this.sourceCinema.latitude + "," + this.sourceCinema.longitude + "(" + this.sourceCinema.cinemaName + ")&to=" + this.targetCinema.latitude + "," + this.targetCinema.longitude + "(" + this.targetCinema.cinemaName + ")";
            Intent intent2 = new Intent("android.intent.action.VIEW");
            intent2.setData(Uri.parse(str));
            startActivity(intent2);
        } catch (Exception e) {
        }
    }

    /**
     * Camera callback shared by both bounds fits. When the animation finishes it zooms out two
     * levels from where the fit stopped, e.g. from 15.0 to 13.0. A cancelled animation leaves the
     * zoom unchanged.
     */
    private AMap.CancelableCallback zoomOutAfterFit() {
        return new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                float f = aMap().getCameraPosition().zoom - 2.0f;
                aMap().animateCamera(CameraUpdateFactory.zoomTo(f));
            }

            @Override
            public void onCancel() {
            }
        };
    }

    /**
     * Camera fit used when no user position is available.
     */
    private void updateBounds() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "17")) {
            iSurgeon.surgeon$dispatch("17", new Object[]{this});
            return;
        }
        // Fits both cinemas with padding of a quarter of the screen width, for example 270 px on a
        // 1080 px screen. Once the fit finishes, it steps two zoom levels further out from the
        // camera's zoom.
        aMap().animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(new LatLng(this.sourceCinema.latitude, this.sourceCinema.longitude)).include(new LatLng(this.targetCinema.latitude, this.targetCinema.longitude)).build(), DensityUtil4.getScreenWidth() / 4), 1000, zoomOutAfterFit());
    }

    /**
     * Refits the camera over both cinemas and, when latLngInfo is non-null, the user position as
     * well; a null argument falls back to updateBounds. Both branches clear isUserLoacte
     * afterwards.
     */
    private void updateUserBounds(CinemaAmapBaseActivity.LatLngInfo latLngInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "18")) {
            iSurgeon.surgeon$dispatch("18", new Object[]{this, latLngInfo});
        } else if (latLngInfo == null) {
            updateBounds();
            this.isUserLoacte = false;
        } else {
            // Same quarter-screen padding, one-second animation and two-level zoom-out as
            // updateBounds, but the bounds also include the user's point. LatLng takes the
            // latitude first, which LatLngInfo holds in lng.
            aMap().animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder().include(new LatLng(this.sourceCinema.latitude, this.sourceCinema.longitude)).include(new LatLng(this.targetCinema.latitude, this.targetCinema.longitude)).include(new LatLng(latLngInfo.lng, latLngInfo.lat)).build(), DensityUtil4.getScreenWidth() / 4), 1000, zoomOutAfterFit());
            this.isUserLoacte = false;
        }
    }

    @Override
    protected int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.festival_calendar_amap;
    }

    @Override
    protected MapView getMapView() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? (MapView) iSurgeon.surgeon$dispatch("2", new Object[]{this}) : (MapView) findViewById(R.id.oscar_cinema_list_map);
    }

    @Override
    protected void init() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Created before the early finish below, so onDestroy always has a handler to remove
        // callbacks from.
        this.handler = new Handler();
        this.sourceCinema = (CinemaMo) getIntent().getSerializableExtra("SOURCE_CINEMA");
        this.targetCinema = (CinemaMo) getIntent().getSerializableExtra("TARGET_CINEMA");
        // With either cinema missing the activity finishes, and the views and text below are never
        // set up.
        if (this.sourceCinema == null || this.targetCinema == null) {
            finish();
            return;
        }
        this.infoDistance = getIntent().getStringExtra("INFO_DISTANCE");
        this.infoTime = getIntent().getStringExtra("INFO_TIME");
        this.tipsTime = getIntent().getStringExtra("TIPS_TIME");
        this.showTipes = getIntent().getBooleanExtra("SHOW_TIPS", false);
        // A missing route type falls back to 1, which calculateRoute treats as a drive route.
        this.routeType = getIntent().getIntExtra("ROUTE_TYPE", 1);
        this.amapTime = findViewById(R.id.amap_time);
        this.amapTips = findViewById(R.id.tips);
        this.amapInfo = findViewById(R.id.amap_info);
        // The info line combines the distance extra, the time extra and fixed text, and is set on
        // amapInfo.
        TextViewAppender2.appendAndSetText(StringBuilderUtil2.createBuilder("距离下个影院 ").append(this.infoDistance).append("公里 最快"), this.infoTime, "到达", this.amapInfo);
        // The time warning shows only when SHOW_TIPS is true; it defaults to false.
        if (this.showTipes) {
            this.amapTips.setVisibility(View.VISIBLE);
            this.amapTips.setText(" 时间紧张");
        } else {
            this.amapTips.setVisibility(View.GONE);
        }
        this.amapTime.setText(StringBuilderUtil2.createBuilder("两场间隔 ").append(this.tipsTime).toString());
        initTitle(getTitleBar());
    }

    @Override // com.amap.api.services.route.RouteSearch.OnRouteSearchListener
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "21")) {
            iSurgeon.surgeon$dispatch("21", new Object[]{this, busRouteResult, Integer.valueOf(i)});
        } else if (i == 1000) {
            if (busRouteResult != null && busRouteResult.getPaths() != null && busRouteResult.getPaths().size() > 0) {
                BusPath busPath = busRouteResult.getPaths().get(0);
                aMap().clear();
                BusRouteOverlay busRouteOverlay = new BusRouteOverlay(this, aMap(), busPath, busRouteResult.getStartPos(), busRouteResult.getTargetPos());
                busRouteOverlay.addToMap();
                busRouteOverlay.drawRoute();
                busRouteOverlay.zoomToSpan();
                replacyRouteMarker();
            }
        } else {
            ToastHelper2.showToast(0, "没有搜索到路径", false);
        }
    }

    @Override
    protected View onCreateInfoWindow(Marker marker) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            return (View) iSurgeon.surgeon$dispatch("10", new Object[]{this, marker});
        }
        return createListView(marker);
    }

    @Override
    protected LayoutTransition onCreateInfoWindowAnimate() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (LayoutTransition) iSurgeon.surgeon$dispatch("8", new Object[]{this});
        }
        return null;
    }

    @Override
    protected void onDestroy() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "20")) {
            iSurgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        super.onDestroy();
        this.handler.removeCallbacks(this.replacyMarkerRunnable);
    }

    @Override // com.amap.api.services.route.RouteSearch.OnRouteSearchListener
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "22")) {
            iSurgeon.surgeon$dispatch("22", new Object[]{this, driveRouteResult, Integer.valueOf(i)});
        } else if (i == 1000) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
                DrivePath drivePath = driveRouteResult.getPaths().get(0);
                aMap().clear();
                DriveRouteOverlay driveRouteOverlay = new DriveRouteOverlay(this, aMap(), drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
                driveRouteOverlay.addToMap();
                driveRouteOverlay.drawRoute();
                driveRouteOverlay.zoomToSpan();
                replacyRouteMarker();
            }
        } else {
            ToastHelper2.showToast(0, "没有搜索到路径", false);
        }
    }

    /**
     * Click handler for the map buttons, chosen by view id. Locate sets isUserLoacte, logs the
     * click and requests a fresh fix; the two zoom buttons step the camera; the navigation button
     * opens the confirmation sheet. Other ids do nothing.
     */
    public void onFcAmapClick(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "16")) {
            iSurgeon.surgeon$dispatch("16", new Object[]{this, view});
            return;
        }
        int id = view.getId();
        if (R.id.oscar_cinema_list_map_locate == id) {
            this.isUserLoacte = true;
            onUTButtonClick("User_Locate");
            startLocate();
        } else if (R.id.oscar_cinema_list_map_large == id) {
            zoomIn();
        } else if (R.id.oscar_cinema_list_map_small == id) {
            zoomOut();
        } else if (R.id.oscar_cinema_list_marker_navigation == id) {
            performNavi();
        }
    }

    @Override
    protected void onInfoWindowClicked(Marker marker) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            iSurgeon.surgeon$dispatch("9", new Object[]{this, marker});
        }
    }

    @Override
    protected void onMapViewCreated() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        if (this.userInfo == null) {
            startLocate();
        }
        calculateRoute();
    }

    @Override
    protected void onUserLocationUpdated(AMapLocation aMapLocation) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "15")) {
            iSurgeon.surgeon$dispatch("15", new Object[]{this, aMapLocation});
            return;
        }
        // Only a non-null location with error code 0 counts as a fix; anything else clears
        // userInfo and shows a location-failed toast.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            this.userInfo = new CinemaAmapBaseActivity.LatLngInfo();
            // Latitude goes into lng and longitude into lat, matching how every LatLng in this
            // class reads userInfo.
            this.userInfo.lng = aMapLocation.getLatitude();
            this.userInfo.lat = aMapLocation.getLongitude();
            aMapLocation.getCity();
            Objects.requireNonNull(this.userInfo);
            // The name field holds the location's area code.
            this.userInfo.name = aMapLocation.getAdCode();
            Marker marker = this.userMarker;
            // The first fix adds a user marker and appends it to makerList; later fixes move the
            // existing marker.
            if (marker == null) {
                Marker addMarker = aMap().addMarker(new MarkerOptions().position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_my_marker)));
                this.userMarker = addMarker;
                this.makerList.add(addMarker);
            } else {
                marker.setPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            }
        } else {
            this.userInfo = null;
            ToastHelper2.showToast(0, "定位失败", false);
        }
        // Refits the camera after every update; when the fix failed, userInfo is null and the fit
        // covers only the two cinemas.
        updateUserBounds(this.userInfo);
    }

    @Override // com.amap.api.services.route.RouteSearch.OnRouteSearchListener
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "23")) {
            iSurgeon.surgeon$dispatch("23", new Object[]{this, walkRouteResult, Integer.valueOf(i)});
        } else if (i == 1000) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null && walkRouteResult.getPaths().size() > 0) {
                WalkPath walkPath = walkRouteResult.getPaths().get(0);
                aMap().clear();
                WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this, aMap(), walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
                walkRouteOverlay.addToMap();
                walkRouteOverlay.drawRoute();
                walkRouteOverlay.zoomToSpan();
                replacyRouteMarker();
            }
        } else {
            ToastHelper2.showToast(0, "没有搜索到路径", false);
        }
    }

    @Override
    protected float getInitZoom() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "6") ? ((Float) iSurgeon.surgeon$dispatch("6", new Object[]{this})).floatValue() : 13.5f;
    }

    @Override // com.amap.api.services.route.RouteSearch.OnRouteSearchListener
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "24")) {
            iSurgeon.surgeon$dispatch("24", new Object[]{this, rideRouteResult, Integer.valueOf(i)});
        }
    }
}
