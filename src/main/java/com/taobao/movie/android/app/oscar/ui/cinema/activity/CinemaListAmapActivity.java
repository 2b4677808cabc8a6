/*
 * Shows a set of cinemas as map markers, lets the user pick one, locate themselves, zoom, open a
 * cinema's schedule or hand a cinema off for navigation. init reads the launch extras and chooses
 * detail mode (one cinema, the map's built-in info window) or list mode (many cinemas, a sliding
 * info panel at the bottom). onMapViewCreated registers this activity as observer of the shared
 * data provider and, for provider key 0 outside detail mode, queries the city's cinemas itself.
 * notifyDataChanged is the central path: it starts locating once, computes the four edge cinemas,
 * rebuilds the markers and selects one. Each location result goes to updateUserBounds, which
 * frames the camera from those edge cinemas and the user position.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaDataObserver;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.CinemaListDataHolder;
import com.taobao.movie.android.app.oscar.ui.cinema.datamanager.SuitableCinemaListDataProvider;
import com.taobao.movie.android.app.ui.cinema.view.viewholder.CinemaInfoViewHolder;
import com.taobao.movie.android.app.vinterface.cinema.ICinemaListView;
import com.taobao.movie.android.commonui.widget.BottomActionSheetDialog;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.TitleMarkView;
import com.taobao.movie.android.integration.cinema.CinemaExtService;
import com.taobao.movie.android.integration.cinema.CinemaExtServiceImpl;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.WidgetUtil;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AppInstallChecker;
import unnamed.CinemaRefreshEvent;
import com.taobao.movie.android.utils.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.ExposeTracker2;
import unnamed.Logger;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.ToastHelper2;
import unnamed.UtTracker;

/**
 * Receives cinema lists through CinemaDataObserver.notifyDataChanged. The showInfoWindow flag from
 * the base class splits every selection path into detail behaviour (built-in window) and list
 * behaviour (infoView plus viewHolder).
 */
public class CinemaListAmapActivity extends CinemaAmapBaseActivity implements CinemaDataObserver {
    private static final String TAG = "CinemaListAmapActivity";

    private String movieId;
    private String cityCode;
    private double longitude;
    private double latitude;
    private long promotionId;

    /**
     * init overwrites this with the intent extra, which is null when the launcher did not pass a
     * mode.
     */
    private ICinemaListView.CinemaListMode listMode = ICinemaListView.CinemaListMode.NORMAL_LIST;

    // 当前选中的排期时间
    private long selectedTime = 0;

    /**
     * Created only when showCinemaMapInfo first inflates the panel, so it is null until a cinema
     * has been shown in list mode.
     */
    private CinemaInfoViewHolder viewHolder;
    private SuitableCinemaListDataProvider dataProvider;
    private CinemaListDataHolder dataHolder;

    private View locateView;
    private View largeView;
    private View smallView;

    // 缩放控制
    private View controlView;
    // 弹出的信息区域
    private View infoView;
    /**
     * Holds the running show or hide animation of the panel so that a new one can cancel it; each
     * animation clears it when it ends.
     */
    private ValueAnimator infoViewAnimator;
    /**
     * Kept so onConfigurationChanged can resize the detail window after a rotation.
     */
    private View detailView;

    private CinemaExtService oscarExtService;

    // Edge: minLng maxLng minLat maxLat
    private CinemaMo[] cinemaBounds = new CinemaMo[4];
    /**
     * Selects the shared SuitableCinemaListDataProvider instance; 0 means this activity loads the
     * city list itself, and the instance is destroyed in onDestroy.
     */
    private int providerKey;

    /**
     * Makes only the first notifyDataChanged start a location request.
     */
    private boolean hasLocated = false;
    /**
     * Its lng field holds the latitude and its lat field the longitude; every writer and reader in
     * this class follows that order, for example new LatLng(info.lng, info.lat).
     */
    private LatLngInfo userInfo = null;
    /**
     * True only after the locate button was pressed; updateUserBounds uses it to pick the framing
     * and then resets it.
     */
    private boolean isUserLoacte = false;

    /**
     * Set in detail mode or when the list has a single cinema; it is never set back to false, and
     * it makes updateBounds zoom onto one point instead of fitting a box.
     */
    private boolean onlyOneCinema = false;
    private boolean fromDetail = false;
    /**
     * The first data arrival auto-selects a marker; later arrivals try to reselect whichever
     * cinema was selected before.
     */
    private boolean firstShowInfo = true;

    @Override
    protected int getLayoutId() {
        return R.layout.oscar_cinema_activity_cinemalist_amap;
    }

    @Override
    protected MapView getMapView() {
        return (MapView) findViewById(R.id.oscar_cinema_list_map);
    }

    @Override
    protected float getInitZoom() {
        // The same 13.5 zoom is the target of startZoomAnimation and of the single-cinema case in
        // updateBounds.
        return 13.5f;
    }

    @Override
    protected LayoutTransition onCreateInfoWindowAnimate() {
        // to close default animate
        return null;
    }

    @Override
    protected void setupAmap() {
        // Without a map the base setup is skipped as well.
        if (aMap() == null) {
            return;
        }
        super.setupAmap();

        // Starts at a wider 9.5 zoom; the camera moves closer once cinemas or a user location
        // arrive.
        aMap().moveCamera(CameraUpdateFactory.zoomTo(9.5f));
    }

    @Override
    protected void init() {
        oscarExtService = new CinemaExtServiceImpl();

        // Defaults to 0, which makes onMapViewCreated fetch the list itself.
        providerKey = getIntent().getIntExtra("KEY_OSCAR_CINEMA_DATA_PROVIDER",
            0);

        movieId = getIntent().getStringExtra("KEY_MOVIE_ID");
        cityCode = getIntent().getStringExtra("KEY_CITY_CODE");
        promotionId = getIntent().getLongExtra("KEY_ACTIVITY_ID", 0L);

        longitude = getIntent().getDoubleExtra("KEY_LONGITUDE", 0);
        latitude = getIntent().getDoubleExtra("KEY_LATITUDE", 0);

        // A zero coordinate is treated as absent, so both must be non-zero for a known start
        // position; the swap into lng and lat follows the LatLngInfo convention.
        if (latitude != 0 && longitude != 0) {
            this.userInfo = new LatLngInfo();
            userInfo.lng = latitude;
            userInfo.lat = longitude;
        }

        fromDetail = getIntent().getBooleanExtra("KEY_OSCAR_CINEMA_AMAP_FROMDETAIL", false);
        if (fromDetail) {
            // 来自影院详情
            setUTPageName("Page_MVCinemaInfoMapView");
        } else {
            setUTPageName("Page_MVCinemaMapView");
        }

        startExpoTrack(this);

        dataProvider = SuitableCinemaListDataProvider.getsInstance(providerKey);
        dataHolder = dataProvider.getDataHolder();

        // May be null when the extra is missing; the NORMAL_LIST checks below then leave it null.
        listMode = (ICinemaListView.CinemaListMode)getIntent().getSerializableExtra("KEY_OSCAR_CINEMA_LIST_MODE");
        selectedTime = getIntent().getLongExtra("KEY_OSCAR_MOVIE_DATE", 0);
        CinemaMo cinemaMo = (CinemaMo)getIntent().getSerializableExtra("KEY_OSCAR_CINEMA_MO");
        String latStr = getIntent().getStringExtra("lat");
        String longStr = getIntent().getStringExtra("long");
        String shopTitle = getIntent().getStringExtra("shopTitle");
        String shopAddress = getIntent().getStringExtra("shopAddress");
        // An external launch supplies the cinema as four strings; all four must be non-empty. They
        // replace the KEY_OSCAR_CINEMA_MO cinema and force detail mode. If a coordinate fails to
        // parse, the error is logged and the original extra and fromDetail value stay.
        if (!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(longStr) && !TextUtils
            .isEmpty(shopTitle) && !TextUtils.isEmpty(shopAddress)) {
            try {
                CinemaMo cm = new CinemaMo();
                cm.latitude = Double.parseDouble(latStr);
                cm.longitude = Double.parseDouble(longStr);
                cm.cinemaName = Uri.decode(shopTitle);
                cm.address = Uri.decode(shopAddress);
                cinemaMo = cm;
                fromDetail = true;
            } catch (Exception e) {
                Logger.error(TAG,e.getMessage());
            }
        }

        // The single cinema is appended to the shared holder's list without clearing it first, so
        // any items already in that holder stay.
        if (fromDetail && cinemaMo != null) {
            onlyOneCinema = true;
            dataHolder.allItems.add(cinemaMo);
        }

        // Detail mode relies on the built-in info window; list mode maps both normal modes to the
        // map variant, which is the mode updateCinemaMapInfo checks before showing prices.
        if (fromDetail) {
            showInfoWindow = true;
        } else {
            showInfoWindow = false;
            if(listMode== ICinemaListView.CinemaListMode.NORMAL_LIST||listMode== ICinemaListView
                    .CinemaListMode.NORMAL_LIST_WITH_MOVIE
            ){
                listMode= ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE_MAP;
            }
        }

        locateView = findViewById(R.id.oscar_cinema_list_map_locate);
        largeView = findViewById(R.id.oscar_cinema_list_map_large);
        smallView = findViewById(R.id.oscar_cinema_list_map_small);
        controlView = findViewById(R.id.oscar_cinema_list_map_control);

        MTitleBar titleBar = getTitleBar();
        initTitle(titleBar);

        // Paired with the unregister in onDestroy; CinemaRefreshEvent reaches onEventMainThread
        // only while registered.
        EventBus.getDefault().register(this);

        // The button listeners do the same work as onListAmapCustomBtnClick.
        locateView.setOnClickListener(v -> {
            isUserLoacte = true;
            onUTButtonClick("User_Locate");
            startLocate();
        });
        largeView.setOnClickListener(v -> zoomIn());
        smallView.setOnClickListener(v -> zoomOut());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initTitle(MTitleBar titleBar) {
        if (titleBar == null) {
            return;
        }
        titleBar.setType(2);
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // In detail mode the title is the first held cinema's name, which is the one added in
        // init.
        if (fromDetail && !CollectionUtils.isEmpty(dataHolder.allItems)) {
            titleBar.setTitle(dataHolder.allItems.get(0).cinemaName);
        } else {
            titleBar.setTitle("影院地图");
        }
    }

    @Override
    protected void onMapViewCreated() {
        // Registering before the request means provider pushes and this activity's own result both
        // arrive at notifyDataChanged.
        dataProvider.registerDataObserver(this);
        if (providerKey == 0 && !fromDetail) {
            showProgressDialog("");
            // The request is tagged with hashCode() so onDestroy can cancel it by the same tag.
            oscarExtService.queryCinemaListByCity(null, hashCode(), cityCode, longitude,
                latitude, movieId, "", promotionId, "", 0, "", 0L, "1", null,
                "", 10, 1,"", new MtopResultSimpleListener<CinemaListInfo>() {

                    @Override
                    public void onSuccess(CinemaListInfo cinemaListInfo) {
                        dismissProgressDialog();
                        if (cinemaListInfo != null && cinemaListInfo
                            .cinemaMap != null && cinemaListInfo.cinemaMap.mtopCinemas!= null) {
                            // The holder's list is replaced in place, so every object holding this
                            // holder sees the new cinemas.
                            dataHolder.allItems.clear();
                            dataHolder.allItems
                                .addAll(cinemaListInfo.cinemaMap.mtopCinemas);
                        } else {
                            dataHolder.allItems.clear();
                        }
                        // Called directly because this activity, not the provider, made the
                        // request.
                        notifyDataChanged(0, "", dataHolder);
                    }

                    @Override
                    public void onFail(int i, int netError, String msg) {
                        dismissProgressDialog();
                        // No notifyDataChanged follows a failure, so no markers are rebuilt and no
                        // location request starts from this path.
                        dataHolder.allItems.clear();
                    }
                });
        }
    }

    /**
     * Builds the info window content for list mode; returns null for a marker without a cinema,
     * such as the user marker.
     */
    private View createListView(Marker marker) {
        // 查看影院列表
        CinemaMo cinemaMo = (CinemaMo)marker.getObject();
        if (cinemaMo == null) {
            Logger.debug(TAG, marker.getPosition() + "的数据为空");
            return null;
        }
        View rootView = getLayoutInflater()
                .inflate(R.layout.oscar_cinema_group_listview_child_item, null);
        // 宽度是屏幕的87%
        int width = (int)(DensityUtil.getScreenWidth() * 0.87f);
        setViewWidth(rootView.findViewById(R.id.padding_View), width);
        setViewWidth(rootView.findViewById(R.id.layout1), width);
        setViewWidth(rootView.findViewById(R.id.layout2), width);
        setViewWidth(rootView.findViewById(R.id.cinemaFeatureContainer), width);

        CinemaInfoViewHolder listViewHolder = new CinemaInfoViewHolder(rootView);
        WidgetUtil.setBackgroundOnMainThread(listViewHolder.rootView, getResources()
            .getDrawable(R.drawable.icon_amap_marker_bg));
        // Rendered with 0L as the time, unlike the panel in updateCinemaMapInfo, which passes
        // selectedTime.
        listViewHolder.renderChildView(null, Integer.MAX_VALUE, cinemaMo, listMode, 0L, false);

        listViewHolder.cinemaActivityTagContainer.setVisibility(View.GONE);

        // Shows the lowest displayPrices value divided by 100 with up to two decimals. Example:
        // prices {4200, 3850} give min 3850 and text "38.5". A negative minimum hides both price
        // views.
        if (listMode == ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE) {
            Map<Long, Long> priceMap = cinemaMo.displayPrices;
            if (priceMap != null && priceMap.values().size() > 0) {
                long min = -1;
                for (long price : cinemaMo.displayPrices.values()) {
                    if (price < min || min == -1) {
                        min = price;
                    }
                }
                if (min >= 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");//设置保留位数
                    listViewHolder.cinemaPrice.setText(
                            String.valueOf(decimalFormat.format((float) min / 100)));
                } else {
                    listViewHolder.cinemaPrice.setVisibility(View.GONE);
                    listViewHolder.cinemaPriceYuan.setVisibility(View.GONE);
                }
            }
        }

        return rootView;
    }

    /**
     * Builds the detail-mode window and stores it in detailView for later resizing; returns null
     * for a marker without a cinema.
     */
    private View createDetailView(Marker marker) {
        // 影院详情
        CinemaMo cinemaMo = (CinemaMo)marker.getObject();
        if (cinemaMo == null) {
            Logger.debug(TAG, marker.getPosition() + "的数据为空");
            return null;
        }

        detailView = getLayoutInflater().inflate(R.layout.oscar_cinema_marker_window, null);
        TextView navi = detailView.findViewById(R.id.oscar_cinema_list_marker_navigation);
        TextView address = detailView.findViewById(R.id.oscar_cinema_list_marker_address);

        // 根据屏幕宽度设置宽度
        int width = (int)(DensityUtil.getScreenWidth() * 0.7f);
        View view = detailView.findViewById(R.id.layout1);
        setViewWidth(view, width);

        TitleMarkView nameView = (TitleMarkView)detailView
            .findViewById(R.id.oscar_cinema_list_marker_name);
        nameView.setTitleAndMark(cinemaMo.cinemaName, cinemaMo.showMark, cinemaMo
            .hasDolby());

        // The navigation button opens the confirmation sheet in performNavi.
        navi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performNavi(cinemaMo);
            }
        });

        address.setText(cinemaMo.address);

        return detailView;
    }

    /**
     * The base class asks for window content here; fromDetail picks between the two layouts.
     */
    @Override
    protected View onCreateInfoWindow(Marker marker) {
        if (fromDetail) {
            return createDetailView(marker);
        } else {
            return createListView(marker);
        }
    }

    @Override
    public void preLoad() {
    }

    /**
     * Entry point for every new cinema list. It starts locating once, even when the list is empty,
     * adopts the passed holder, recomputes the edge cinemas, rebuilds the markers and, in list
     * mode, selects a marker and fills the panel.
     */
    @Override
    public void notifyDataChanged(int packageIndex, String packageName, CinemaListDataHolder dataHolder) {

        if (!hasLocated) {
            startLocate();
            hasLocated = true;
        }

        // not use packageIndex
        this.dataHolder = dataHolder;
        if(dataHolder==null||dataHolder.allItems==null||dataHolder.allItems.size()==0){
            Logger.info(TAG,"notifyDataChanged -- 没有影院数据！");
            return;
        }

        computeCinemaBounds();

        // Read before updateMakers, which destroys the old markers; the old selection is later
        // found again by coordinates and name.
        Marker old = getCurrentMarker();
        CinemaMo oldMo=null;
        if(old!=null&&old.getObject() instanceof CinemaMo){
            oldMo=(CinemaMo)old.getObject();
        }

        updateMakers();

        // In detail mode updateMakers has already opened the built-in window, so no panel is
        // needed.
        if(showInfoWindow){
            return;
        }

        if(firstShowInfo){
            // 首次进入地图模式，展示气泡
            if(!CollectionUtils.isEmpty(makerList)){
                Marker showMarker=null;
                // A position is known when the extras gave coordinates or a location succeeded;
                // the nearest cinema is then chosen by each cinema's own distance field.
                if(userInfo!=null){
                    // 定位了，找到最近的影院
                    showMarker=findNearestMarker(makerList);
                }else{
                    showMarker=makerList.get(0);
                }
                if(showMarker!=null){
                    setCurrentMarker(showMarker);// 设置选中标记
                    updateCinemaMapInfo(showMarker);// 展示气泡

                    firstShowInfo=false;
                }
            }
        }else{
            // 之前点击的某个影院，尝试找到这个影院
            if(oldMo!=null){
                Marker marker=findMakerByCinema(oldMo);
                if(marker!=null){
                    setCurrentMarker(marker);
                    updateCinemaMapInfo(marker);
                }
            }
        }
    }

    /**
     * Returns the cinema marker with the smallest distance field; on ties the earlier marker wins,
     * non-cinema markers are skipped, and null comes back when there is no cinema marker.
     */
    @Nullable
    private Marker findNearestMarker(@NonNull List<Marker> markers){
        Marker nearestMarker=null;
        double distance=Double.MAX_VALUE;
        for(Marker marker:markers){
            if(marker.getObject() instanceof CinemaMo){
                CinemaMo cinemaMo=(CinemaMo)marker.getObject();
                if(cinemaMo.distance<distance){
                    distance=cinemaMo.distance;
                    nearestMarker=marker;
                }
            }
        }

        return nearestMarker;
    }

    /**
     * Matches a cinema by exact double equality of both coordinates plus an equal non-empty name;
     * returns the first match or null.
     */
    @Nullable
    private Marker findMakerByCinema(@NonNull CinemaMo cinemaMo){
        Marker marker=null;
        for(Marker tempMarker:makerList){
            if(!(tempMarker.getObject() instanceof CinemaMo)){
                continue;
            }
            CinemaMo tempCinema=(CinemaMo)tempMarker.getObject();
            // 有些影院经纬度一致，所以还要比较影院名称
            if(tempCinema.latitude==cinemaMo.latitude&&tempCinema.longitude==cinemaMo.longitude
                &&!TextUtils.isEmpty(tempCinema.cinemaName) && !TextUtils
                .isEmpty(cinemaMo.cinemaName)
                &&tempCinema.cinemaName.equals(cinemaMo.cinemaName)){
                marker=tempMarker;
                break;
            }
        }

        return marker;
    }

    /**
     * Fills cinemaBounds as [min longitude, max longitude, min latitude, max latitude] cinemas.
     * The first pass seeds all four slots and the min/max values from the first in-China cinema,
     * falling back to the last item. The second pass widens them over all in-China cinemas.
     * Example: A(116.3, 39.9), B(116.5, 39.8), C(116.4, 40.0) as (lng, lat) give A, B, B, C.
     */
    private void computeCinemaBounds() {
        if (dataHolder == null || dataHolder.allItems == null
            || dataHolder.allItems.size() == 0) {
            Logger.error(TAG, "没有影院数据！");
            return;
        }

        double minLng = 0;
        double minLat = 0;
        double maxLng = 0;
        double maxLat = 0;
        List<CinemaMo> cinemas = dataHolder.allItems;
        for (CinemaMo mo : cinemas) {
            // The last item seeds even when outside China, so a non-empty list always sets all
            // four slots.
            if (!inChina(mo.latitude, mo.longitude) && cinemas.size() - 1 != cinemas.indexOf(mo)) {
                continue;
            }
            minLng = mo.longitude;
            maxLng = minLng;
            minLat = mo.latitude;
            maxLat = minLat;
            for (int i = 0; i < 4; ++i) {
                cinemaBounds[i] = mo;
            }
            break;
        }

        // With one cinema all four slots already hold it; onlyOneCinema makes updateBounds zoom
        // instead of fitting a box.
        if (1 == cinemas.size()) {
            onlyOneCinema = true;
            return;
        }

        for (CinemaMo mo : cinemas) {
            if (!inChina(mo.latitude, mo.longitude)) {
                continue;
            }
            double lng = mo.longitude;
            if (lng < minLng) {
                minLng = lng;
                cinemaBounds[0] = mo;
            }
            if (lng > maxLng) {
                maxLng = lng;
                cinemaBounds[1] = mo;
            }
            double lat = mo.latitude;
            if (lat < minLat) {
                minLat = lat;
                cinemaBounds[2] = mo;
            }
            if (lat > maxLat) {
                maxLat = lat;
                cinemaBounds[3] = mo;
            }
        }
    }

    /**
     * An error code of 0 counts as success. The user marker is created once and added to
     * makerList; later results only move it. A failure clears userInfo and shows a toast. Both
     * outcomes end in updateUserBounds, which receives null on failure and falls back to fitting
     * the cinemas.
     */
    @Override
    protected void onUserLocationUpdated(AMapLocation aMapLocation) {
        LatLngInfo newInfo=null;
        if (aMapLocation != null
            && aMapLocation.getErrorCode() == 0) {
            if (userInfo == null) {
                userInfo = new LatLngInfo();
            }
            userInfo.lng = aMapLocation.getLatitude();
            userInfo.lat = aMapLocation.getLongitude();
            // The second assignment overwrites the city, so name ends up holding the ad code that
            // updateUserBounds compares with cityCode.
            userInfo.name = aMapLocation.getCity();
            userInfo.name = aMapLocation.getAdCode();

            newInfo=userInfo;

            if(userMarker==null){
                MarkerOptions markerOption = new MarkerOptions()
                    .position(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()))
                    .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_my_marker));
                userMarker = aMap().addMarker(markerOption);
                // Z_INDEX_USER keeps the user marker ordered separately from normal and selected
                // cinema markers.
                userMarker.setZIndex(Z_INDEX_USER);
                makerList.add(userMarker);
            }else {
                userMarker.setPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
            }
        }else{
            userInfo = null;
            ToastHelper2.showToast(0, "定位失败", false);
        }

        updateUserBounds(newInfo);
    }

    @Override
    public void onMapClick(LatLng point) {
        // Nothing is selected, so there is nothing to hide.
        if (currentMarker == null) {
            return;
        }

        if(showInfoWindow){
            currentMarker.hideInfoWindow();
        }else{
            hideCinemaMapInfo();
        }

        // Clearing the selection also restores the normal marker icon in list mode.
        setCurrentMarker(null);
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {

        // Tracking fires only when a different cinema is clicked, not on repeated clicks of the
        // selected marker.
        if (marker != currentMarker) {
            if (marker != null && (marker.getObject() instanceof CinemaMo)) {
                CinemaMo cinemaMo = (CinemaMo)marker.getObject();
                if (cinemaMo != null) {
                    onUTButtonClick("MapViewRedDotClick", "cinemaId", cinemaMo.id);
                }
            }
        }

        super.onMarkerClick(marker);

        if (marker != null) {
            if(!showInfoWindow) {
                // In detail mode the built-in window is used instead of the panel.
                updateCinemaMapInfo(marker);
            }
        }

        // Returning true consumes the click.
        return true;
    }

    /**
     * Sets a fixed pixel width, creating MATCH_PARENT/WRAP_CONTENT params first when the view has
     * none.
     */
    private void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        lp.width = width;
        view.setLayoutParams(lp);
    }

    /**
     * Dispatches by view id to the same actions as the listeners set in init.
     */
    public void onListAmapCustomBtnClick(View view) {

        int i = view.getId();
        if (i == R.id.oscar_cinema_list_map_locate) {
            isUserLoacte = true;
            onUTButtonClick("User_Locate");
            startLocate();

        } else if (i == R.id.oscar_cinema_list_map_large) {
            zoomIn();

        } else if (i == R.id.oscar_cinema_list_map_small) {
            zoomOut();

        }
    }

    @Override
    protected void onInfoWindowClicked(Marker marker) {
        gotoCinemaSchedule(marker);
    }

    /**
     * Opens the schedule screen for the marker's cinema. It does nothing in detail mode, in
     * SIMPLE_LIST mode, or for markers without a cinema.
     */
    private void gotoCinemaSchedule(Marker marker) {
        if(marker==null){
            return;
        }

        // 影院详情点击执行没反应
        if(fromDetail || ICinemaListView.CinemaListMode.SIMPLE_LIST == listMode){
            return;
        }

        if (!(marker.getObject() instanceof CinemaMo)) {
            return;
        }
        CinemaMo cinemaMo = (CinemaMo)marker.getObject();
        if (cinemaMo == null) {
            return;
        }

        // Starts from this activity's launch extras, so values such as the movie id and date pass
        // through next to the cinema fields added below.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putString("KEY_CINEMA_ID", cinemaMo.id);
        bundle.putString("cinemaname", cinemaMo.cinemaName);
        bundle.putLong("KEY_OSCAR_CINEMA_SCHEDULE_CLOSE_TIME", cinemaMo.scheduleCloseTime);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClass(this, ScheduleListRootActivity.class);
        startActivity(intent);
        onUTButtonClick("MapViewCinemaClick", "cinemaId", cinemaMo.id);
    }

    /**
     * Navigation is offered only for coordinates that inChina accepts, and starts after the user
     * confirms in the bottom sheet.
     */
    private void performNavi(final CinemaMo cinemaMo) {
        if (cinemaMo == null) {
            return;
        }

        if (!inChina(cinemaMo.latitude, cinemaMo.longitude)) {
           return;
        }

        BottomActionSheetDialog.showConfirm(this, "高德地图", () -> startNavi(cinemaMo));
    }

    /**
     * Opens the installed map app through its URI scheme, limited to that app's package, or falls
     * back to a web map URL. A missing handler is caught and nothing happens.
     */
    private void startNavi(CinemaMo cinemaMo) {
        try {
            if (AppInstallChecker.isAmapInstalled()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addCategory(Intent.CATEGORY_DEFAULT);

                intent.setData(
                    Uri.parse(String.format(Locale.US,
                        "androidamap://viewMap?sourceApplication=%s&poiname=%s&lat=%f&lon=%f&dev=0",
                        "示例应用", cinemaMo.cinemaName != null ? cinemaMo.cinemaName : "示例应用", cinemaMo.latitude, cinemaMo.longitude)));
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            } else {
                String url =
                        "http://mo.amap.com/?dev=0&q=" + cinemaMo.latitude + "," + cinemaMo.longitude + "&name="
                                + cinemaMo.cinemaName;

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * EventBus 2 delivers CinemaRefreshEvent here on the main thread because of the method name;
     * it acts only in list mode and once a holder exists.
     */
    public void onEventMainThread(CinemaRefreshEvent event) {
        if (dataHolder != null && !fromDetail) {
            if (selectedTime > 0) {
                throw null;
            }
            if (selectedTime == 0) {
                throw null;
            }
            dataHolder.allItems.clear();
            throw null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleanup runs in this order: the observer is unregistered before the provider instance
        // for providerKey is destroyed. Pending requests tagged with hashCode() are then
        // cancelled, and the EventBus registration ends last.
        super.onDestroy();

        if (dataProvider != null) {
            dataProvider.unRegisterDataObserver(this);
            SuitableCinemaListDataProvider.destory(providerKey);
        }

        oscarExtService.cancel(hashCode());

        EventBus.getDefault().unregister(this);
    }

    /**
     * Animates the zoom from its current value to 13.5 over 400 ms after a 200 ms delay,
     * recentring on the user every frame. Each frame uses moveCamera, so no separate camera
     * animation runs.
     */
    private void startZoomAnimation(final LatLngInfo info){
        ValueAnimator animator = ObjectAnimator.ofFloat(new float[]{
            aMap().getCameraPosition().zoom, 13.5f
        });
        animator.setDuration(400);
        animator.setStartDelay(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value=(float)animation.getAnimatedValue();
                aMap().moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(info.lng,info.lat),value));
            }
        });
        animator.start();
    }

    private void updateUserBounds(LatLngInfo userInfo) {
        // Chooses the camera after a locate. Same city (first four characters equal): with
        // providerKey 0 and the cinema bounds known, fit the smallest-longitude cinema plus the
        // user with 20 px padding; otherwise zoom onto the user. Different city after a
        // locate-button press, bounds known: fit all four bounds plus the user with 60 px padding.
        // Otherwise just fit the cinemas, if any have arrived. isUserLoacte is reset in every
        // branch.
        if(userInfo==null){
            updateBounds();
            isUserLoacte=false;
            return;
        }

        // Example: name "110105" and cityCode "110100" share "1101", so the user counts as being
        // in the same city.
        if(userInfo.name!=null&&!TextUtils.isEmpty(cityCode)&&TextUtils.equals(userInfo
            .name.substring(0,
            4),cityCode.substring(0,4))){
            // 当前定位在同一城市
            if(providerKey==0&&cinemaBounds[0]!=null){
                // cinemaBounds[0] is the smallest-longitude cinema.
                aMap().animateCamera(
                    CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                            .include(new LatLng(cinemaBounds[0].latitude, cinemaBounds[0].longitude))
                            .include(new LatLng(userInfo.lng, userInfo.lat))
                            .build(),
                        20), 1000, null);
            }else {
                // Also taken for a non-zero providerKey or before any cinemas arrive.
                startZoomAnimation(userInfo);
            }
        }else if(isUserLoacte&&cinemaBounds[0]!=null){
            // 点击用户定位城市不同
            aMap().animateCamera(
                CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                        .include(new LatLng(cinemaBounds[0].latitude, cinemaBounds[0].longitude))
                        .include(new LatLng(cinemaBounds[1].latitude, cinemaBounds[1].longitude))
                        .include(new LatLng(cinemaBounds[2].latitude, cinemaBounds[2].longitude))
                        .include(new LatLng(cinemaBounds[3].latitude, cinemaBounds[3].longitude))
                        .include(new LatLng(userInfo.lng, userInfo.lat))
                        .build(),
                    60), 1000, null);
        }else {
            // Also the path for a different city without a locate-button press.
            updateBounds();
        }


        isUserLoacte=false;
    }

    /**
     * Frames the cinemas without the user position, doing nothing before computeCinemaBounds has
     * run. Because the four slots are the extreme cinemas, the box with 20 px padding contains
     * every in-China cinema. A single cinema is instead centred at 13.5 zoom over 500 ms.
     */
    private void updateBounds(){
        if (cinemaBounds[0] == null) {
            return;
        }
        if (onlyOneCinema) {
            CinemaMo mo = cinemaBounds[0];
            aMap().animateCamera(
                CameraUpdateFactory.newLatLngZoom(new LatLng(mo.latitude, mo.longitude),
                    13.5f),
                500, null);
        } else {
            // 影院全部移动到屏幕
            aMap().animateCamera(
                CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                        .include(new LatLng(cinemaBounds[0].latitude, cinemaBounds[0].longitude))
                        .include(new LatLng(cinemaBounds[1].latitude, cinemaBounds[1].longitude))
                        .include(new LatLng(cinemaBounds[2].latitude, cinemaBounds[2].longitude))
                        .include(new LatLng(cinemaBounds[3].latitude, cinemaBounds[3].longitude))
                        .build(),
                    20), 1000, null);
        }
    }

    /**
     * Fills the bottom panel for a cinema marker. showCinemaMapInfo must run first because its
     * first call inflates the panel and creates viewHolder, which the lines below use.
     */
    private void updateCinemaMapInfo(@NonNull Marker marker) {
        // 展示选中影院的信息
        CinemaMo cinemaMo = (CinemaMo) marker.getObject();
        if (cinemaMo == null) {
            Logger.debug(TAG, marker.getPosition() + "的数据为空");
            return;
        }
        showCinemaMapInfo();

        UtTracker exposeTracker2 = ExposeTracker2
            .expose(UtTracker.defaultPage,viewHolder.itemView,"cinema","cinema.1");
        exposeTracker2.addParam("cinemaId",cinemaMo.id).commit();

        viewHolder.renderChildView(null, Integer.MAX_VALUE, cinemaMo, listMode, selectedTime, false);

        // Prices are shown only for a chosen date in the map list mode; the lowest displayPrices
        // value is divided by 100, as in createListView.
        if (selectedTime > 0 && listMode == ICinemaListView.CinemaListMode.NORMAL_LIST_WITH_MOVIE_MAP) {
            Map<Long, Long> priceMap = cinemaMo.displayPrices;
            if (priceMap != null && priceMap.values().size() > 0) {
                long min = -1;
                for (long price : cinemaMo.displayPrices.values()) {
                    if (min == -1 || price < min) {
                        min = price;
                    }
                }
                if (min >= 0) {
                    DecimalFormat decimalFormat = new DecimalFormat("0.##");//设置保留位数
                    viewHolder.cinemaPrice.setText(String.valueOf(decimalFormat.format((float) min / 100)));
                } else {
                    viewHolder.cinemaPrice.setVisibility(View.GONE);
                    viewHolder.cinemaPriceYuan.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rebuilds every cinema marker from the holder. All old markers except the user marker are
     * destroyed. The user marker is put back first, so cinema markers start at index 1 when it
     * exists. Cinemas outside China get no marker.
     */
    private void updateMakers() {
        List<CinemaMo> cinemas = dataHolder.allItems;
        if (cinemas == null || cinemas.size() == 0) {
            Logger.error(TAG, "没有影院数据！");
            return;
        }

        for (Marker maker : makerList) {
            if (maker == userMarker) {
                continue;
            }else {
                maker.destroy();
            }
        }

        makerList.clear();

        if(userMarker!=null){
            makerList.add(userMarker);
        }

        for (CinemaMo mo : cinemas) {
            if (!inChina(mo.latitude, mo.longitude)) {
                continue;
            }
            Marker maker = aMap().addMarker(new MarkerOptions()
                .position(new LatLng(mo.latitude, mo.longitude))
                .title(mo.cinemaName)
                .snippet(mo.address)
                .icon(
                    BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_cinema_marker_normal))
            );
            maker.setObject(mo);
            maker.setZIndex(Z_INDEX_NORMAL);
            makerList.add(maker);
        }

        // In detail mode the built-in info window opens on the first cinema marker.
        int firstCinema = userMarker != null ? 1 : 0;
        if(showInfoWindow&&fromDetail&&makerList.size()>firstCinema){
            // 影院详情页直接进入地图，自动显示气泡
            setCurrentMarker(makerList.get(firstCinema));
            makerList.get(firstCinema).showInfoWindow();
        }
    }

    /**
     * The first call only inflates the panel and creates viewHolder, with no animation. Later
     * calls slide the panel back to translationY 0 over 200 ms, and the locate and zoom controls
     * move with it.
     */
    private void showCinemaMapInfo() {
        if (infoView != null) {
            // 如果正在显示中，取消当前动画
            if(infoViewAnimator!=null){
                // Cancelling a running hide animation runs its end listener, which sets the panel
                // INVISIBLE and clears infoViewAnimator. VISIBLE is therefore set after the
                // cancel.
                infoViewAnimator.cancel();
            }

            infoView.setVisibility(View.VISIBLE);
            infoViewAnimator = ObjectAnimator.ofFloat(
                new float[]{infoView.getTranslationY(), 0});
            infoViewAnimator.setDuration(200);
            infoViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float)animation.getAnimatedValue();
                    infoView.setTranslationY(value);
                    locateView.setTranslationY(value);
                    controlView.setTranslationY(value);
                }
            });
            infoViewAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    infoViewAnimator = null;
                }
            });
            infoViewAnimator.start();

            return;
        }
        ViewGroup container = findViewById(R.id.oscar_cinema_list_map_info);
        // With attachToRoot true, inflate returns the container itself, so infoView, and the views
        // that move with it, refer to the container holding the item.
        infoView = getLayoutInflater().inflate(
            R.layout.oscar_cinema_group_listview_child_amap_item_old, container, true);
        infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoCinemaSchedule(getCurrentMarker());
            }
        });

        // The panel has no top padding strip, unlike the same view in the info window.
        infoView.findViewById(R.id.padding_View).setVisibility(View.GONE);
        viewHolder = new CinemaInfoViewHolder(infoView);
    }

    /**
     * Slides the panel down by its own height over 200 ms, together with the locate and zoom
     * controls, then makes it INVISIBLE. It does nothing before the panel was first shown.
     */
    private void hideCinemaMapInfo() {
        if (infoView == null) {
            return;
        }

        // 如果正在进行动画，则停掉
        if(infoViewAnimator!=null){
            infoViewAnimator.cancel();
        }
        infoViewAnimator = ObjectAnimator.ofFloat(
            new float[]{infoView.getTranslationY(), infoView.getHeight()});
        infoViewAnimator.setDuration(200);
        infoViewAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value=(float)animation.getAnimatedValue();
                infoView.setTranslationY(value);
                locateView.setTranslationY(value);
                controlView.setTranslationY(value);
            }
        });
        infoViewAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                infoViewAnimator=null;
                infoView.setVisibility(View.INVISIBLE);
            }
        });
        infoViewAnimator.start();

    }

    /**
     * Only the detail window is resized on rotation; the list window and panel keep their widths.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (detailView != null) {
            // 根据屏幕宽度重新设置宽度
            int width = (int)(DensityUtil.getScreenWidth() * 0.7f);
            setViewWidth(detailView.findViewById(R.id.layout1), width);
        }
    }

    /**
     * Ignores the already-selected marker and markers without data, such as the user marker;
     * passing null clears the selection. In detail mode only the reference changes. In list mode
     * the previous marker is restored to the normal icon and z-index, and the new marker gets the
     * selected icon and Z_INDEX_SELECTED.
     */
    @Override
    protected void setCurrentMarker(Marker marker) {
        if(currentMarker==marker){
            return;
        }else if(marker!=null&&marker.getObject()==null){
            return;
        }

        if(showInfoWindow){
            currentMarker=marker;
            return;
        }

        if (currentMarker != null) {
            // 取消选中的样式
            currentMarker.setIcon(
                BitmapDescriptorFactory.
                    fromResource(R.drawable.icon_cinema_marker_normal));
            currentMarker.setZIndex(Z_INDEX_NORMAL);
        }

        currentMarker = marker;
        if(marker!=null){
            currentMarker.setIcon(
                BitmapDescriptorFactory.fromResource(
                    R.drawable.icon_cinema_marker_selected));
            currentMarker.setZIndex(Z_INDEX_SELECTED);
        }
    }
}
