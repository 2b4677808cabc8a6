/*
 * Shows one received location on a map, with a menu to forward it, navigate to it or save it, and
 * a button that moves the map back to the device's own position. onCreate runs initView, then
 * initData, then initMapView. initData copies the launching intent's extras into string fields and
 * parsed coordinates, and initMapView embeds a map view from the map service and centres a titled
 * marker on those coordinates. The menu and share handlers pass the stored strings to the executor
 * taken from the beehive service. The locate callbacks keep the latest device fix, and the
 * activity forwards save, pause, resume and destroy to the map view.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AULinearLayout;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.antui.dialog.AUPopMenu;
import com.alipay.mobile.antui.iconfont.model.MessagePopItem;
import com.alipay.mobile.antui.utils.DensityUtil;
import com.alipay.mobile.beehive.api.BeehiveService;
import com.alipay.mobile.beehive.api.PoiExtExecutor;
import com.alipay.mobile.beehive.global.impl.BeehiveBaseActivity;
import com.alipay.mobile.beelocationpicker.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.MapService;
import com.alipay.mobile.framework.service.OnLocateListener;
import com.alipay.mobile.map.model.LatLonPoint;
import com.alipay.mobile.map.model.LatLonPointEx;
import com.alipay.mobile.map.widget.APMapView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationDetailActivity extends BeehiveBaseActivity implements View.OnClickListener,OnLocateListener {

    static final String TAG = LocationDetailActivity.class.getSimpleName();

    AUTitleBar titleBar;
    AUPopMenu popMenu;
    private AULinearLayout mapContainer;
    APMapView mapView;

    private AUImageView backToLocation;
    private AUButton shareLocation;

    /**
     * Latest fix delivered to onLocateSuccess; it stays null until one arrives, and until then the
     * back-to-location button does nothing.
     */
    private LatLonPoint currentLocatingPt = null;

    private String currentUserId;

    // 用于传向后台的参数
    private String identify;
    /**
     * Raw intent strings, kept unparsed so that collectLocation can send them back exactly as they
     * were received.
     */
    private String lat;
    private String longi;
    private String locationName;
    private String addr;
    private String itemId;
    private String uid;
    private String logId;
    private String userType;
    private String fromSource;
    /**
     * Constant type tag that collectLocation puts into every saved entry.
     */
    private static final String type = "GEO";
    private String gid;

    /**
     * Parsed copies of lat and longi. Both stay 0 when either string is empty or fails to parse.
     */
    double naviLatitude;// 纬度
    double naviLongitude;// 经度
    String snippt;// 地址描述
    private boolean hideMenu;       // 控制 Menu 按钮显示

    private ArrayList<MessagePopItem> menuList;

    private static final int ZOOM_DEFAULT = 17;
    private String title;

    private MapService mapService;

    private BeehiveService mBeehiveService;
    private PoiExtExecutor mPoiExtExecutor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service lookup result is used without a null check, so onCreate needs the beehive
        // service to be registered. The executor it returns may still be null, and every use of it
        // below is guarded for that.
        mBeehiveService = (BeehiveService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(BeehiveService.class.getName());
        mPoiExtExecutor = mBeehiveService.getPoiExtExecutor();
        setContentView( R.layout.activity_location_detail);

        // initView must run before initData, which touches titleBar and shareLocation. initData
        // must run before initMapView, which reads the parsed coordinates and needs mapContainer.
        initPopMenu();
        initView();
        initData();
        initMapView(savedInstanceState);
        // Defaults are written into the intent only when the caller supplied no value, so a
        // caller's own values are kept.
        if(!getIntent().hasExtra("beeBizType")){
            getIntent().putExtra("beeBizType", "20000167");
        }

        if(!getIntent().hasExtra("beeSourcePage")){
            getIntent().putExtra("beeSourcePage", "com.alipay.mobile.chatapp.ui.PersonalChatMsgActivity_");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map keeps its own state in the same bundle, which is later handed to onCreateView in
        // initMapView.
        if(mapView != null){
            mapView.onSaveInstance(outState);
        }
    }

    private void initData() {
        Bundle bundle = this.getIntent().getExtras();
        // Without extras there is nothing to show, so the activity finishes early, before any
        // field is read.
        if(null == bundle) {
            toast(getString(R.string.location_data_error), Toast.LENGTH_LONG);
            finish();
            return;
        }
        currentUserId = bundle.getString("currentUserId");
        identify = bundle.getString("identify");
        lat = bundle.getString("lat");
        longi = bundle.getString("long");
        locationName = bundle.getString("n");
        addr = bundle.getString("addr");
        itemId = bundle.getString("i");
        uid = bundle.getString("uid");
        logId = bundle.getString("logId");
        gid = bundle.getString("gid");
        userType = bundle.getString("usertype");
        // Only a userType of exactly "1" maps to PERSON. Null, empty or any other value gives
        // GROUP.
        fromSource = TextUtils.equals(userType, "1") ? "PERSON" : "GROUP";
        hideMenu = bundle.getBoolean("hideMenu", false);
        // finish() does not return here, so the rest of the method still runs. The guard below
        // keeps the parse from seeing empty strings.
        if(TextUtils.isEmpty(lat) || TextUtils.isEmpty(longi)) {
            toast(getString(R.string.location_data_error), Toast.LENGTH_LONG);
            finish();
        }
        // A string such as "abc" throws NumberFormatException and is only logged. In that case
        // naviLatitude and naviLongitude stay 0, and title and snippt stay null.
        try {
            if(!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(longi)) {
                naviLatitude = Double.parseDouble(lat);
                naviLongitude = Double.parseDouble(longi);
                title = locationName;
                snippt = addr;
            }
        }catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, e.getMessage());
        }
        // The share button is hidden only when a current user id is present and either gid equals
        // that id or userType is "3".
        if(!TextUtils.isEmpty(currentUserId) && null != shareLocation && (TextUtils.equals(gid, currentUserId ) || TextUtils.equals(userType, "3")))
            shareLocation.setVisibility(View.GONE);
        if(hideMenu) {
            titleBar.getRightButton().setVisibility(View.GONE);
        }
    }

    private void initPopMenu() {
        LoggerFactory.getTraceLogger().debug(TAG, "initPopMenu");
        // The item order fixes the positions 0, 1 and 2 that the click switch below depends on.
        menuList = new ArrayList<MessagePopItem>() ;
        MessagePopItem item1 = new MessagePopItem(getString(R.string.send_to_friend));
        MessagePopItem item2 = new MessagePopItem(getString(R.string.guider));
        MessagePopItem item3 = new MessagePopItem(getString(R.string.collect));
        menuList.add(item1);
        menuList.add(item2);
        menuList.add(item3);
        popMenu = new AUPopMenu(this, menuList);
        popMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position){
                    case 0://发送给朋友
                        LoggerFactory.getTraceLogger().debug(TAG, "Sent to friend");
                        sendToFriend();
                        break;
                    case 1://导航
                        LoggerFactory.getTraceLogger().debug(TAG, "Navigation");
                        // The coordinates and address are the ones initData parsed; they are 0 and
                        // null if parsing failed.
                        mapView.startNavigate(naviLatitude, naviLongitude, snippt);
                        break;
                    case 2://收藏
                        LoggerFactory.getTraceLogger().debug(TAG, "Collection");
                        collectLocation();
                        break;
                    default:
                        LoggerFactory.getTraceLogger().debug(TAG, "default");
                        break;
                }
                // The menu closes after every click, including positions the switch does not
                // handle.
                popMenu.dismiss();
            }
        });
    }

    private void initView() {
        LoggerFactory.getTraceLogger().debug(TAG, "initView");
        titleBar = findViewById(R.id.location_detail_titlebar);
        mapContainer = findViewById(R.id.location_detail_map_container);
        backToLocation = findViewById(R.id.location_detail_back);
        shareLocation = findViewById(R.id.location_detail_share_location);
        backToLocation.setOnClickListener(this);
        shareLocation.setOnClickListener(this);



        // The left button font size is 24dp converted to pixels for this screen, drawn in an
        // opaque ARGB colour.
        titleBar.setLeftButtonFont(
                DensityUtil.dip2px(this, 24.0f),
                0XFF418CE2, false);
        titleBar.setRightButtonIcon(getString(com.alipay.mobile.antui.R.string.iconfont_more));
        titleBar.getRightButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The menu is anchored to the right title button and lifted 3dp upward.
                popMenu.show(titleBar.getRightButton(), 0, -DensityUtil.dip2px(LocationDetailActivity.this, 3));
            }
        });

    }

    private void initMapView(Bundle savedInstance) {
        LoggerFactory.getTraceLogger().debug(TAG, "initMapView");
        mapService = (MapService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(MapService.class.getName());
        mapView = (APMapView) mapService.getMapView(this);
        LinearLayout.LayoutParams mapLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The map view from the service is cast to View and stretched to fill the container.
        mapContainer.addView((View) mapView, mapLayoutParams);
        mapView.setOnLocateListener(this);
        // The saved bundle, if any, restores the map's state from onSaveInstanceState.
        mapView.onCreateView(savedInstance);

        // Both values stay 0 when parsing failed or was skipped, so no marker is shown then. The
        // check also skips any coordinate that is zero or negative, such as a latitude of -33.8.
        if (naviLatitude > 0 && naviLongitude > 0) {
            LoggerFactory.getTraceLogger().error(TAG, "Move to point");
            LatLonPointEx curpoint = new LatLonPointEx(naviLatitude, naviLongitude);
            curpoint.setTitle(title);
            curpoint.setSnippet(snippt);
            mapView.showPointEx(curpoint, ZOOM_DEFAULT);
        }
    }


    final void sendToFriend() {
        // The link carries only the numeric coordinates, appended as the double's default string
        // form.
        String url = "alipays://platformapi/startApp?appId=20000050&lat="+naviLatitude+"&lon="+naviLongitude;
        // The name and address are joined with "|", dropping empty parts. For example, "Cafe" and
        // "Main St" give "Cafe|Main St", a missing name gives "Main St", and if both are empty the
        // result is "".
        String desc = (TextUtils.isEmpty(locationName) ? "" : (locationName+"|")) + (TextUtils.isEmpty(addr) ? "" : addr);
        if (mPoiExtExecutor != null) {
            mPoiExtExecutor.sendToFriend(url, desc, itemId);
        }
    }

    final void collectLocation() {
        // Builds a one-element list holding a map of the original intent strings. Any extra that
        // was absent is stored as a null value.
        List<Map<String,String>> pois =new ArrayList<Map<String,String>>();
        Map<String,String> poimap =new HashMap<String,String>();
        poimap.put("type",type);
        poimap.put("identify", identify);
        poimap.put("lat", lat);
        poimap.put("long", longi);
        poimap.put("n", locationName);
        poimap.put("addr", addr);
        poimap.put("i", itemId);
        poimap.put("uid", uid);
        poimap.put("logId", logId);
        poimap.put("gid", gid);
        poimap.put("fromSource",fromSource);
        LoggerFactory.getTraceLogger().info(TAG, poimap.toString());
        pois.add(poimap);
        if (mPoiExtExecutor != null) {
            mPoiExtExecutor.collectLocation(pois);
        }
    }

    @Override
    protected void onDestroy() {
        // The map service is released and the listeners are detached before the map view is
        // destroyed, so the map stops calling back into this finished activity.
        super.onDestroy();
        mapService = null;
        if (mapView != null){
            mapView.setOnSearchListener(null);
            mapView.setOnLocateListener(null);
            mapView.onDestroyView();
        }
        if(null != titleBar) {
            titleBar.getRightButton().setOnClickListener(null);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();
        if (mapView != null){
            mapView.onPauseView();
        }
    }

    @Override
    protected void onResume(){
        super.onResume();
        if (mapView != null){
            mapView.onResumeView();
        }
    }

    @Override
    public void onLocateFail() {
        LoggerFactory.getTraceLogger().error(TAG, "onLocateFail");
    }

    @Override
    public void onLocateSuccess(LatLonPoint latLonPoint) {
        LoggerFactory.getTraceLogger().debug(TAG, "onLocateSuccess");
        // Only the latest fix is kept; later fixes overwrite earlier ones.
        currentLocatingPt = latLonPoint;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.location_detail_back) {
            LoggerFactory.getTraceLogger().debug(TAG, "location_detail_back");
            // Before any fix has arrived, the tap is ignored.
            if(null != currentLocatingPt) {
                mapView.moveToLatLng(currentLocatingPt, ZOOM_DEFAULT);
            }
        } else if (viewId == R.id.location_detail_share_location) {
            LoggerFactory.getTraceLogger().debug(TAG, "location_detail_share_location");
            // The activity closes only when the executor exists. Without it, the tap does nothing.
            if (mPoiExtExecutor != null) {
                mPoiExtExecutor.addShareUser(currentUserId);
                finish();
            }
        }
    }

    @Override
    protected String getSpmID() {
        return "a310.b3488";
    }

    @Override
    protected Object getSpmObject() {
        return this;
    }
}
