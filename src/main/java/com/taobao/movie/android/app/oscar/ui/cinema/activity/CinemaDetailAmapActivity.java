/*
 * Shows one cinema's details on a 2D AMap map: the map is the list header, the list rows hold
 * supported features, nearby facilities and bus lines, and an optional footer holds a horizontal
 * photo strip. init binds the views and reads the cinema id, then onMapViewCreated requests the
 * details, tagged with this activity's hashCode so onDestroy can cancel the request. Each result
 * ends in updateCinemaDetail, which places the cinema marker, fills the list and footer, and then
 * starts locating the user. Location fixes move the user marker, and updateMapBounds reframes the
 * camera from the shared cinemaMo, userInfo and isUserLoacte state.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.activity;

import unnamed.ServiceLocator;
import android.animation.LayoutTransition;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.mobile.common.utils.StringUtils;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.listview.CinemaAmapListView;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.TitleMarkView;
import com.taobao.movie.android.integration.common.listener.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.model.SupportsMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaDetailInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.CinemaDetailAdapter;
import unnamed.CinemaNavigationDialogListener;
import unnamed.CinemaPhotoAdapter;
import unnamed.FilmUtils;
import unnamed.ShawshankRegistry;
import unnamed.DeviceInfo3;
import unnamed.LogUtils;
import unnamed.ShowUtils;
import unnamed.UrlRouter;

/**
 * 影院详情页
 */
public class CinemaDetailAmapActivity extends CinemaAmapBaseActivity implements MtopResultListener<CinemaDetailInfo> {
    private static final String TAG = "CinemaDetailAmapActivity";
    private View headerView;
    private View footerView;
    private CinemaAmapListView listView;
    private CinemaDetailAdapter listAdapter;
    private MapView mapView;
    private View blankView;
    private String cinemaId;
    private OscarExtService oscarExtService;
    /**
     * Set by hitCache or onSuccess; stays null if neither ran, and every reader checks for that.
     */
    private CinemaMo cinemaMo;
    /**
     * Set only by the locate button and cleared by every updateMapBounds call, so just the next
     * camera update after a tap fits both the cinema and the user.
     */
    private boolean isUserLoacte = false;
    /**
     * Null until a location fix succeeds, and reset to null when a fix fails.
     */
    private CinemaAmapBaseActivity.MarkerData userInfo;
    /**
     * Created on the first successful fix and moved on later ones, so the map holds at most one
     * user marker.
     */
    private Marker userMarker;
    private RecyclerView recyclerView;
    private CinemaPhotoAdapter recyclerAdapter;

    /**
     * 初始化视图
     */
    @Override
    protected void init() {
        headerView = getLayoutInflater().inflate(R.layout.oscar_cinema_activity_cinemadetail_amap_header, null);
        blankView = findViewById(R.id.oscar_cinema_detail_map_blank_view);
        mapView = (MapView) headerView.findViewById(R.id.oscar_cinema_detail_map);
        footerView = getLayoutInflater().inflate(R.layout.oscar_cinema_activity_cinemadetail_amap_footer, null);
        listView = (CinemaAmapListView) findViewById(R.id.oscar_cinema_detail_map_list);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.addHeaderView(headerView);
        listAdapter = new CinemaDetailAdapter(this);
        listView.setAdapter(listAdapter);

        recyclerView = (RecyclerView) footerView.findViewById(R.id.oscar_cinema_detail_map_recycler);
        recyclerAdapter = new CinemaPhotoAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(recyclerAdapter);

        Intent intent = getIntent();
        // May be null if the starter left out the extra; it is passed unchecked to the query.
        this.cinemaId = intent.getStringExtra("KEY_CINEMA_ID");
        this.oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.oscar_cinema_activity_cinemadetail_amap;
    }

    @Override
    protected MapView getMapView() {
        return this.mapView;
    }

    /**
     * 地图创建好之后，开始获取影院数据
     */
    @Override
    protected void onMapViewCreated() {
        // Details are requested only once the map exists, because the result immediately adds
        // markers and moves the camera.
        oscarExtService.queryCinemaDetail(hashCode(), this.cinemaId, true, this);
    }

    /**
     * 获取影院数据之后更新页面
     */
    private void updateCinemaDetail() {
        if (cinemaMo != null) {
            // When the remote switch is "false", these four fields are cleared before anything
            // reads them, so none of the extra info rows or photos appear.
            if ("false".equals(FilmUtils.getCinemaInfoVisibility())) {
                this.cinemaMo.supportList = null;
                this.cinemaMo.busLine = null;
                this.cinemaMo.nearFacility = null;
                this.cinemaMo.cinemaPhoto = null;
            }
            // The marker and camera move are skipped for coordinates outside China, but the list
            // is still filled.
            if (inChina(cinemaMo.latitude, cinemaMo.longitude)) {
                Marker cinemaMarker = aMap().addMarker(new MarkerOptions()
                        .position(new LatLng(cinemaMo.latitude, cinemaMo.longitude))
                        .title(cinemaMo.cinemaName)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_cinema_marker))
                );
                // Added to the base class's marker list alongside the user marker.
                makerList.add(cinemaMarker);
                // The attached CinemaMo is what onCreateInfoWindow reads to build the bubble.
                cinemaMarker.setObject(cinemaMo);
                cinemaMarker.showInfoWindow();
                updateMapBounds();
            }
            if ("false".equals(FilmUtils.getCinemaInfoImageVisibility())) {
                this.cinemaMo.cinemaPhoto = null;
            }
            List<SupportsMo> supportsMoList = new ArrayList<SupportsMo>();
            if (cinemaMo.supportList != null) {
                for (SupportsMo mo : cinemaMo.supportList) {
                    // Keeps entries with a non-blank desc, support set to true, and a code from 1
                    // up to the feature count minus one. With five feature constants, codes 1 to 4
                    // pass and 0 or 5 are dropped.
                    if (StringUtils.isNotBlank(mo.desc) && mo.code >= 1 && mo.code < CinemaMo.CinemaFeature.values().length) {
                        if (mo.support) {
                            supportsMoList.add(mo);
                        }
                    }
                }
            }
            // 没有可展示的信息时，调整地图容器高度
            if (supportsMoList.size() == 0 && StringUtils.isBlank(cinemaMo.busLine)
                    && StringUtils.isBlank(cinemaMo.nearFacility) && StringUtils.isBlank(cinemaMo.cinemaPhoto)) {
                // Uses blankView's current measured height so the map fills the space the empty
                // list would have taken.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mapView.getLayoutParams();
                lp.height = blankView.getHeight();
                mapView.setLayoutParams(lp);
            }
            // 设置影院照片
            listView.removeFooterView(footerView);
            if (StringUtils.isNotBlank(cinemaMo.cinemaPhoto)) {
                listView.addFooterView(footerView);
                String[] photoUrls = cinemaMo.cinemaPhoto == null ? null : cinemaMo.cinemaPhoto.split(",");
                recyclerAdapter.setData(this, photoUrls, cinemaMo.cinemaPhotoMetaList);
                recyclerAdapter.notifyDataSetChanged();
            }
            // 其它信息
            listAdapter.setData(supportsMoList, cinemaMo.nearFacility, cinemaMo.busLine);
            listAdapter.notifyDataSetChanged();
        } else {
            LogUtils.logWarn(TAG, "影院详情数据错误");
        }
        // Runs whether or not data arrived. isUserLoacte is false at this point, so the first fix
        // centres on the cinema instead of fitting both points.
        startLocate();
    }

    /**
     * Marker弹出动画
     *
     * @return 动画
     */
    @Override
    protected LayoutTransition onCreateInfoWindowAnimate() {
        return null;
    }

    /**
     * Marker视图点击事件，这里可以处理窗口展开的事件
     *
     * @param marker 被点击的Marker对象
     */
    @Override
    protected void onInfoWindowClicked(Marker marker) {
    }

    /**
     * 创建Marker气泡视图
     *
     * @param marker Marker对象
     * @return 气泡View
     */
    @Override
    protected View onCreateInfoWindow(Marker marker) {
        View markerLayout = getLayoutInflater().inflate(R.layout.oscar_cinema_detail_marker_window, null);
        TitleMarkView markerName = (TitleMarkView) markerLayout.findViewById(R.id.oscar_cinema_detail_marker_name);
        TextView markerAddress = (TextView) markerLayout.findViewById(R.id.oscar_cinema_detail_marker_address);
        // Caps the address width at 60% of the screen, for example 648 px on a 1080 px wide
        // display.
        markerAddress.setMaxWidth((int) (getResources().getDisplayMetrics().widthPixels * 0.6f));
        TextView markerPhone = (TextView) markerLayout.findViewById(R.id.oscar_cinema_detail_marker_phone);
        MIconfontTextView phoneBtn = (MIconfontTextView) markerLayout.findViewById(R.id.oscar_cinema_detail_phone_call);

        CinemaMo cinemaMares = (CinemaMo) marker.getObject();
        // Returning null gives markers with no attached CinemaMo, such as the user marker, no
        // bubble.
        if (cinemaMares == null) {
            return null;
        } else {
            markerName.setTitleAndMark(cinemaMares.cinemaName, cinemaMares.showMark);
            markerAddress.setText(cinemaMares.address);
            // The phone row and call button are shown or hidden together, depending on whether any
            // number is present.
            String phones = ShowUtils.joinCinemaPhones(cinemaMares);
            if (StringUtils.isNotBlank(phones)) {
                markerPhone.setVisibility(View.VISIBLE);
                phoneBtn.setVisibility(View.VISIBLE);
                markerPhone.setText(phones);
            } else {
                markerPhone.setVisibility(View.GONE);
                phoneBtn.setVisibility(View.GONE);
            }
        }
        return markerLayout;
    }

    /**
     * 用户位置更新
     *
     * @param location 位置
     */
    @Override
    protected void onUserLocationUpdated(AMapLocation location) {
        if (location != null && location.getErrorCode() == 0) {
            userInfo = new CinemaAmapBaseActivity.MarkerData();
            // These two fields hold the opposite coordinates from their names. updateMapBounds
            // reads them back in the same crossed order, so both places must change together.
            userInfo.longitude = location.getLatitude();
            userInfo.latitude = location.getLongitude();
            userInfo.title = location.getCity();
            userInfo.snippet = location.getAdCode();
            if (userMarker == null) {
                userMarker = aMap().addMarker(new MarkerOptions()
                        .position(new LatLng(location.getLatitude(), location.getLongitude()))
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_my_marker)));
                makerList.add(userMarker);
            } else {
                userMarker.setPosition(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        } else {
            // A failed fix clears userInfo, so the next camera update zooms to the cinema alone.
            toast("亲，定位失败，请检查网络", Toast.LENGTH_SHORT);
            userInfo = null;
        }
        updateMapBounds();
    }

    /**
     * 更新地图视野范围
     */
    private void updateMapBounds() {
        // Chooses among three camera moves. With no fix, or with no locate tap, it zooms to level
        // 15 on the cinema. After a locate tap, it fits both points with 50 px padding. Each
        // animation takes 500 ms. The flag is reset on every path.
        if (cinemaMo == null && userInfo == null) {
            isUserLoacte = false;
        } else if (cinemaMo != null) {
            if (userInfo == null) {
                aMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(cinemaMo.latitude, cinemaMo.longitude), 15), 500, null);
            } else if (isUserLoacte) {
                aMap().animateCamera(CameraUpdateFactory.newLatLngBounds(new LatLngBounds.Builder()
                        .include(new LatLng(cinemaMo.latitude, cinemaMo.longitude))
                        .include(new LatLng(userInfo.longitude, userInfo.latitude))
                        .build(), 50), 500, null);
            } else {
                aMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(cinemaMo.latitude, cinemaMo.longitude), 15), 500, null);
            }
            isUserLoacte = false;
        } else {
            isUserLoacte = false;
        }
    }

    public void onDetailAmapCustomBtnClick(View view) {
        int id = view.getId();
        if (R.id.oscar_cinema_detail_map_locate == id) {
            // The flag must be set before locating, so the resulting fix widens the view to
            // include the user.
            isUserLoacte = true;
            startLocate();
        } else if (R.id.oscar_cinema_detail_map_large == id) {
            zoomIn();
        } else if (R.id.oscar_cinema_detail_map_small == id) {
            zoomOut();
        } else if (R.id.oscar_cinema_detail_phone_call == id) {
            // A null array does nothing. A single number is dialled directly, and several numbers
            // open a chooser dialog whose listener receives the same array.
            String[] phones = ShowUtils.getCinemaPhoneArray(cinemaMo);
            if (phones != null) {
                if (phones.length == 1) {
                    UrlRouter.dialPhone(this, phones[0]);
                } else {
                    new AlertDialog.Builder(this).setItems(phones,
                            new CinemaNavigationDialogListener(this, phones)
                    ).show();
                }
            }
        } else if (R.id.oscar_cinema_detail_map_back == id) {
            finish();
        } else if (R.id.oscar_cinema_detail_map_navigation == id) {
            // Navigation runs only when the cinema's coordinates are inside China.
            if (cinemaMo != null && inChina(cinemaMo.latitude, cinemaMo.longitude)) {
                try {
                    if (DeviceInfo3.isAmapInstalled()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        // Locale.US forces a dot decimal separator in %f, which prints six
                        // decimals; for example 31.2 becomes 31.200000. A null cinema name falls
                        // back to the fixed app label.
                        intent.setData(Uri.parse(String.format(Locale.US, "androidamap://viewMap?sourceApplication=%s&poiname=%s&lat=%f&lon=%f&dev=0", "示例应用", cinemaMo.cinemaName == null ? "示例应用" : cinemaMo.cinemaName, cinemaMo.latitude, cinemaMo.longitude)));
                        // Pinning the package sends the intent straight to the AMap app found by
                        // the check above.
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    } else {
                        // Without AMap, a generic geo URI lets any installed map app handle the
                        // location.
                        Uri uri = Uri.parse("geo:" + cinemaMo.latitude + "," + cinemaMo.longitude);
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    }
                } catch (ActivityNotFoundException e1) {
                    try {
                        String uri = "http://mo.amap.com/?dev=0&q=" + cinemaMo.latitude + "," + cinemaMo.longitude + "&name=" + cinemaMo.cinemaName;
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(uri));
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same hashCode tag as the request, so a response arriving late is not delivered
        // to this activity.
        oscarExtService.cancel(hashCode());
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public void hitCache(boolean b, CinemaDetailInfo info) {
        // Cached data is only stored here. The page is drawn when onSuccess or onFail calls
        // updateCinemaDetail.
        if (b) {
            cinemaMo = info.cinemaDetail;
        }
    }

    @Override
    public void onSuccess(CinemaDetailInfo info) {
        cinemaMo = info.cinemaDetail;
        updateCinemaDetail();
    }

    @Override
    public void onFail(int i, int i1, String s) {
        // Still refreshes the page: a cached cinemaMo from hitCache gets drawn, and a null one
        // just logs a warning and starts locating.
        updateCinemaDetail();
    }
}
