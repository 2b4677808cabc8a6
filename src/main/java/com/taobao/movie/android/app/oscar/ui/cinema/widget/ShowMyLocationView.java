/*
 * A location bar for a cinema list. It shows the current address next to an icon that spins while
 * a fix is pending. It asks LocationSdk for a fix when created inside a regular Activity, when
 * clicked, or when fed an empty location. Each result updates the label and the shared hasAddress
 * flag, and a fix with an address is broadcast locally as coordinates. The host's reload callback
 * runs when the new fix is far enough from the last stored one. Styling and click/exposure
 * tracking switch to a separate variant when the current city code is a special business code.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.pictures.piclocation.listener.LocateGpsPicListener;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.trade.R;

import unnamed.CodeTextFormatter;
import unnamed.ColorResolver;
import unnamed.DistanceCalculator;
import unnamed.HkMovieHelper;
import unnamed.IntentUtil;
import unnamed.LocationInfo2;
import unnamed.LocationSdk;
import unnamed.RefreshConfig;
import unnamed.RegionInfoProxy;
import unnamed.SimplifiedTitleBarHelper;
import unnamed.StringBuilderUtil2;
import unnamed.UtClickHelper;
import unnamed.UtTracker;

public class ShowMyLocationView extends RelativeLayout {
    public static final String HKMO_TEXT_COLOR = "#808A99";
    private static final String HKMO_UT_SPM_C = "cinema";
    private static final String HKMO_UT_SPM_D = "locationrefresh";
    private static final String HKMO_UT_PARAM_TYPE = "type";
    private static final String DEFAULT_HKMO_UT_PAGE_NAME = "page_category_movie";
    private static final String TAG = ShowMyLocationView.class.getSimpleName();
    /**
     * Compared with strict greater-than against DistanceCalculator's result, so a move of exactly
     * 2000 does not trigger a reload.
     */
    private static double MIN_DISTANCE = 2000; // 需要重置的距离
    public static final String HKMO_BG_COLOR = "#FFF8F3";
    private TextView locationTextView;
    private TextView showIcon;
    /**
     * Baseline for the distance check; freshLocal only ever replaces it with a non-null fix.
     */
    private LocationInfo2 maMapLocation;
    /**
     * Set before each request and cleared in both callbacks and in stopLocation, so overlapping
     * calls to startLocation are dropped.
     */
    private boolean isStarted = false;
    /**
     * Decides what a click does and is sent as the tracking argument.
     */
    private boolean hasAddress = false;
    private NeedReloadInterface mReloadInterface;
    private LocationInterface locationInterface;

    private String hkMoUtPageName;

    public ShowMyLocationView(Context context) {
        super(context);
        initd(context);
    }

    public ShowMyLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public ShowMyLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    /**
     * With start true (a click refresh) and no stored fix yet, the host reloads at once. An
     * automatic first fix with no baseline falls into the null check and is only stored. Otherwise
     * the new fix is compared with the stored one, and the new fix always becomes the next
     * baseline.
     */
    private void calculateDistance(LocationInfo2 newMapLocation, boolean start) {
        if (start && maMapLocation == null && newMapLocation != null && mReloadInterface != null) {
            callReloadInterface();
            freshLocal(newMapLocation);
        } else {
            if (newMapLocation == null || maMapLocation == null || mReloadInterface == null) {
                freshLocal(newMapLocation);
                return;
            }
            double temp = DistanceCalculator.INSTANCE.calculateDistance(maMapLocation.longitude, maMapLocation.latitude,
                    newMapLocation.longitude, newMapLocation.latitude);
            // Example: 2500 from the baseline reloads and then stores the fix, while 1500 only
            // stores it. Because each fix replaces the baseline, several 1500 steps in a row never
            // reload.
            if (temp > MIN_DISTANCE) {
                // 距离变化较大时重新加载
                callReloadInterface();
            }
            freshLocal(newMapLocation);
        }

    }

    private void callReloadInterface() {
        if (mReloadInterface != null) {
            mReloadInterface.reload();
        }
    }

    /**
     * A null fix is ignored, so the last good position stays as the baseline.
     */
    private void freshLocal(LocationInfo2 newMapLocation) {
        if (newMapLocation == null) {
            return;
        }
        maMapLocation = newMapLocation;
    }

    /**
     * The layout is attached to this view, and both the label and the icon share one click
     * listener.
     */
    private void initd(Context context) {
        LayoutInflater.from(context).inflate(R.layout.cinema_show_location_view, this, true);
        locationTextView = findViewById(R.id.location);
        locationTextView.setOnClickListener(listener);
        showIcon = findViewById(R.id.icon_play);
        showIcon.setOnClickListener(listener);
        if(!applyHkMoStyleIfNeeded()){
            setBackgroundColor(ColorResolver.INSTANCE.resolveColor(R.color.color_f5f6f8));
        }
        // Automatic locating only happens for an Activity context that is neither simplified
        // activity; any other context waits for a click or for updateLocationInfo.
        if (context instanceof Activity &&
                !SimplifiedTitleBarHelper.INSTANCE.isSimplifiedBusinessActivity((Activity) context) &&
                !SimplifiedTitleBarHelper.INSTANCE.isSimplifiedMainActivity((Activity) context)) {
            initData();
        }

    }

    /**
     * If an address is known, or the host gave no LocationInterface, a click refreshes with a zero
     * interval. Otherwise the host is asked for permission and no request starts here. Clicks
     * during a running request are tracked but then dropped by the isStarted guard.
     */
    private View.OnClickListener listener = new DebounceClickListener() {
        @Override
        protected void onClicked(View v) {
            if (v.getId() == R.id.location || v.getId() == R.id.icon_play) {
                clickLocateBar();
                if (hasAddress || locationInterface == null) {
                    startLocation(true);
                } else {
                    locationInterface.requestPermission();
                }
            }
        }
    };

    private String getHkMoUtPageName() {
        return TextUtils.isEmpty(hkMoUtPageName) ? DEFAULT_HKMO_UT_PAGE_NAME : hkMoUtPageName;
    }

    /**
     * The current region's city code picks both the styling variant and the tracking variant.
     */
    private boolean isHkMoCinemaList() {
        return HkMovieHelper.isSpecialBusinessCode(RegionInfoProxy.INSTANCE.getCityCode());
    }

    private void clickLocateBar() {
        if (isHkMoCinemaList()) {
            String pageName = getHkMoUtPageName();
            // The type argument is "1" or "0" from hasAddress as it was before this click's
            // request.
            UtTracker.tracker.newClick().setPageName(pageName).setSpm(pageName, HKMO_UT_SPM_C, HKMO_UT_SPM_D).addArg(HKMO_UT_PARAM_TYPE, hasAddress?"1":"0").send();
        } else {
            UtClickHelper.buildClickCat(UtTracker.tracker, "RefreshLocateBar", "bottom.location")
                    .arg("hasAddress", Boolean.toString(hasAddress))
                    .send();
        }
    }

    /**
     * The label is only used in the non-special branch. Success reports "RefreshLocateBar", and
     * onFailed reports "RefreshLocateBarDone".
     */
    private void exposeLocateBar(String label) {
        if (isHkMoCinemaList()) {
            String pageName = getHkMoUtPageName();
            UtTracker.tracker.newExposure(this).setExposePage(pageName).setExposeSpm(pageName, HKMO_UT_SPM_C, HKMO_UT_SPM_D)
                    .addExposeArg(HKMO_UT_PARAM_TYPE, hasAddress?"1":"0").commit();
        } else {
            UtTracker.tracker.newExposure(this).setControlName(label).setSpmCD("bottom", "location").addExposeArg("hasAddress", Boolean.toString(hasAddress)).commit();
        }
    }

    private void initData() {
        startLocation(false);
    }



    /**
     * 开始定位，导致文案变更为正在定位...
     */
    public void startLocation(boolean clickRefresh) {
        if (isStarted)
            return;
        isStarted = true;
        locationTextView.setText("正在定位...");
        startAnim();
        RefreshConfig config = new RefreshConfig();
        // A click asks for a fresh fix with a 0 ms interval; automatic starts allow 5 * 60 * 1000
        // = 300000 ms.
        config.setIntervalMillis(clickRefresh ? 0L : (5 * 60 * 1000L));
        config.setStrategy("ShowMyLocationView-影院列表底部定位条");
        LocationSdk.INSTANCE.getLocationClient().startLocation(new LocateGpsPicListener() {
            @Override
            public void onLocationSuccess(@Nullable LocationInfo2 info) {
                if (info != null) {
                    // An empty address counts as a failure: no distance check and no broadcast.
                    if (TextUtils.isEmpty(info.address)) {
                        locationTextView.setText("定位失败，点击刷新");
                        hasAddress = false;
                    } else {
                        CodeTextFormatter.format(StringBuilderUtil2.createBuilder("我在:  "),
                                info.address, locationTextView);
                        hasAddress = true;
                        // clickRefresh is passed as start, so only a click can reload the host on
                        // the very first stored fix.
                        calculateDistance(info, clickRefresh);
                        // 仅在经纬度有效时广播
                        if (info.latitude >= 0 && info.longitude >= 0) {
                            Intent intent = IntentUtil.newActionIntent("BROADCAST_LOCATE_DONE");
                            intent.putExtra("KEY_LONGITUDE", info.longitude);
                            intent.putExtra("KEY_LATITUDE", info.latitude);
                            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                        }
                    }
                } else {
                    locationTextView.setText("定位失败，点击刷新");
                    hasAddress = false;
                }

                // Cleared on every outcome so that the next click or automatic start can run.
                isStarted = false;
                exposeLocateBar("RefreshLocateBar");
                stopAnim();
            }

            @Override
            public void onFailed(int errorCode, @Nullable String localError) {
                locationTextView.setText("定位失败，点击刷新");
                isStarted = false;
                hasAddress = false;
                // A failure leaves maMapLocation unchanged, so the next successful fix is still
                // measured from the last good one.
                exposeLocateBar("RefreshLocateBarDone");
                stopAnim();
            }

        }, config);
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        // Clearing hasAddress here means a later startLocationIfNoAddress will locate again, even
        // though the label may still show an address.
        if (isStarted) {
            isStarted = false;
            hasAddress = false;
            stopAnim();
            LocationSdk.INSTANCE.getLocationClient().stop();
        }
    }


    /**
     * 启动定位动画
     */
    private void startAnim() {
        if (showIcon == null) {
            return;
        }
        // The icon turns around its own centre once per second and repeats until stopAnim clears
        // it.
        RotateAnimation mRotateAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mRotateAnimation.setDuration(1000);
        mRotateAnimation.setRepeatCount(Animation.INFINITE);
        // 结束后不保留旋转状态
        mRotateAnimation.setFillAfter(false);
        // 匀速旋转
        mRotateAnimation.setInterpolator(new LinearInterpolator());
        showIcon.startAnimation(mRotateAnimation);
    }

    /**
     * 停止定位动画
     */
    private void stopAnim() {
        if (showIcon == null) {
            return;
        }
        showIcon.clearAnimation();
    }

    /**
     * Only one callback is kept; a later call replaces it, and null disables reloading.
     */
    public void addReloadImpl(NeedReloadInterface reloadInterface) {
        mReloadInterface = reloadInterface;
    }

    public void addLocationImpl(LocationInterface locationInterfaceImpl){
        this.locationInterface = locationInterfaceImpl;
    }

    public interface NeedReloadInterface {
        void reload();
    }

    public interface LocationInterface {
        void requestPermission();
    }

    /**
     * Only starts an automatic, interval-limited request; the isStarted guard still applies.
     */
    public void startLocationIfNoAddress() {
        if (!hasAddress) {
            startLocation(false);
        }
    }

    public void applyHkMoStyle() {
        ColorResolver colorPalette = ColorResolver.INSTANCE;
        // Both fixed hex colours are parsed at call time, and the text colour also goes to the
        // icon.
        setBackgroundColor(colorPalette.parseColor(HKMO_BG_COLOR));
        setIconAndTipsTextColor(colorPalette.parseColor(HKMO_TEXT_COLOR));
    }

    /**
     * The return value lets initd skip its default background when this style was applied.
     */
    public boolean applyHkMoStyleIfNeeded() {
        if (isHkMoCinemaList()) {
            applyHkMoStyle();
            return true;
        }
        return false;
    }

    public void setHkMoUtPageName(String pageName) {
        this.hkMoUtPageName = pageName;
    }

    /**
     * The icon is a TextView, so it is tinted through its text colour like the label.
     */
    public void setIconAndTipsTextColor(int textColor) {
        locationTextView.setTextColor(textColor);
        showIcon.setTextColor(textColor);
    }

    /**
     * Host-supplied locations are ignored while a request is running, so that request's result
     * wins. Otherwise the view is made visible and the label updated. With an empty address,
     * hasAddress is cleared first, so startLocationIfNoAddress always starts an automatic request.
     * The given info then becomes the baseline without a distance check or reload, even when its
     * address is empty.
     */
    public void updateLocationInfo(@Nullable LocationInfo2 locationInfo2) {
        if (locationInfo2 == null) {
            return;
        }
        if (!isStarted) {
            setVisibility(VISIBLE);
            if (!TextUtils.isEmpty(locationInfo2.address)) {
                CodeTextFormatter.format(StringBuilderUtil2.createBuilder("我在:  "),
                        locationInfo2.address, locationTextView);
                hasAddress = true;
            } else {
                locationTextView.setText("定位失败，点击刷新");
                hasAddress = false;
                startLocationIfNoAddress();
            }
            freshLocal(locationInfo2);
        }
    }
}
