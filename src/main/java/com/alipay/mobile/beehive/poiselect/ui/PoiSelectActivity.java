/*
 * Hosts the place-picking screen and picks which fragment fills it from the launch extras. In
 * "searchLocation" mode it passes selected fields to a search fragment; otherwise it hands the
 * whole parameter object to a list fragment. The mode flag is saved across recreation because back
 * handling depends on it. Back presses may report a cancel to the picker service's listener, and
 * destroying the screen clears that listener.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.alibaba.ariver.commonability.map.api.log.MapLoggerFactory;
import com.alipay.mobile.beehive.poiselect.api.OnMapPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.OnPoiSelectedListener;
import com.alipay.mobile.beehive.poiselect.api.PoiSelectParams;
import com.alipay.mobile.beehive.poiselect.service.PoiSelectService;
import com.alipay.mobile.beehive.util.MicroServiceUtil;
import com.alipay.mobile.beelocationpicker.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.googlecode.androidannotations.annotations.EActivity;

import java.util.List;

/**
 * poi列表选择页面
 */
@EActivity(resName = "activity_poi_select")
public class PoiSelectActivity extends BaseFragmentActivity {
    public final static String KEY_POI_PARAMS = "poi_params";
    private PoiSelectParams mParams;
    private boolean mResumed;
    /**
     * True when the screen was opened in "searchLocation" mode; the back handler reads it.
     */
    private boolean mSearchLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on first creation; on recreation the fragment manager restores the
        // fragment, and adding it again would duplicate it. After recreation, mParams stays null
        // and mSearchLocation is read back from the saved state.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            if (intent != null && intent.getExtras() != null) {
                Bundle extras = intent.getExtras();
                mParams = new PoiSelectParams(extras);
            } else {
                mParams = new PoiSelectParams();
            }
            mSearchLocation = "searchLocation".equals(mParams.mode);
            if (mSearchLocation) {
                PoiSearchFragment_ searchFragment_ = new PoiSearchFragment_();
                Bundle bundle = new Bundle();
                bundle.putString("appId", mParams.appId);
                bundle.putDouble("longitude", mParams.longitude);
                bundle.putDouble("latitude", mParams.latitude);
                // An empty app key falls back to a fixed key so the search fragment always
                // receives a non-empty one.
                bundle.putString("appKey", TextUtils.isEmpty(mParams.appKey)?"android-sendPosition-poiSearch":mParams.appKey);
                bundle.putString("city", mParams.city);
                bundle.putString("searchHint", mParams.searchHint);
                bundle.putString("mode", mParams.mode);
                bundle.putBoolean("showPoiDistance", mParams.showPoiDistance);
                searchFragment_.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.poiselect_fragment_container, searchFragment_, "poi_search").commitAllowingStateLoss();
            } else {
                PoiListFragment_ poiListFragment_ = new PoiListFragment_();
                Bundle bundle = new Bundle();
                // The list fragment gets the whole parameter object as a Parcelable, not selected
                // fields.
                bundle.putParcelable(KEY_POI_PARAMS, mParams);
                poiListFragment_.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().add(R.id.poiselect_fragment_container, poiListFragment_, "poi_list").commitAllowingStateLoss();
            }
        } else {
            // Only the mode flag is restored here; the fragment and its arguments come back
            // through the fragment manager.
            mSearchLocation = savedInstanceState.getBoolean("poi_search_location");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the mode across recreation so onBackPressed still knows which flow is running.
        outState.putBoolean("poi_search_location", mSearchLocation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guard makes the launch-time log fire on the first resume only, not when returning
        // from other screens.
        if (!mResumed) {
            mResumed = true;
            if (mParams != null && !TextUtils.isEmpty(mParams.jsApiTag) && mParams.jsApiStartTime > 0) {
                long endTime = System.currentTimeMillis();
                // The logged duration is the current time minus the start time in the extras, e.g.
                // 1350 − 1000 = 350.
                MapLoggerFactory.getPerformanceLogger().logJsApiLaunchTime(this, mParams.appId, mParams.jsApiTag, endTime - mParams.jsApiStartTime);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PoiSelectService service = (PoiSelectService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(PoiSelectService.class.getName());
        // Clears the listener registered on the shared picker service when the screen goes away.
        service.setPoilistener(null);
    }

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            boolean backHome = true;
            // In search mode the cancel is always reported. In list mode, an open
            // PoiSearchFragment means back is handled inside the page, so no cancel is reported.
            if (!mSearchLocation) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment instanceof PoiSearchFragment) {
                        backHome = false;
                    }
                }
            }
            if (backHome) {
                PoiSelectService service = MicroServiceUtil.getMicroService(PoiSelectService.class);
                OnPoiSelectedListener onPoiSelectedListener = service.getPoiSelectListener();
                // Only map-aware listeners get the cancel callback; plain OnPoiSelectedListener
                // instances are not told.
                if (onPoiSelectedListener instanceof OnMapPoiSelectedListener) {
                    ((OnMapPoiSelectedListener) onPoiSelectedListener).onPoiSelectCancel();
                }
            }
        }
        // Runs in every case, whether or not a cancel was reported.
        super.onBackPressed();
    }

}
