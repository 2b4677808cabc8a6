/*
 * Starts and refreshes home page data from outside the home screen. isPreloadEnabled reads the
 * home_preload_dolores_enable cloud switch. startPreload builds a HomeRecommendFragmentDelegate
 * for an Activity, keeps it in the static delegate field, sets the city and starts its preload.
 * updateCityCode asks HomeConfigManager to reload data for a city. Each method first hands the
 * call to surgeon$dispatch when InstrumentAPI reports support for that method's id.
 */
package com.taobao.movie.android.app.home.init;

import android.app.Activity;

import com.alibaba.pictures.cornerstone.Cornerstone;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.util.HomeConfigManager;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.HomeRecommendFragmentDelegate;

public class HomeDataTask {
    private static transient ISurgeon $surgeonFlag;

    public static HomeRecommendFragmentDelegate delegate;

    public static Boolean isPreloadEnabled() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[0]);
        }
        return Cornerstone.getCloudConfigProxy().isExpected("home_preload_dolores_enable", "true", true);
    }

    public static void startPreload(Activity activity, String cityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{activity, cityCode});
            return;
        }
        // Each call replaces delegate, so it keeps only the latest preload.
        delegate = new HomeRecommendFragmentDelegate(activity);
        delegate.setPreloadCityCode(cityCode);
        delegate.preload();
    }


    public static void updateCityCode(String cityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{cityCode});
        } else {
            HomeConfigManager.getInstance().loadData(cityCode, true);
        }
    }
}
