/*
 * Static helpers that load home configuration for a city code, build a home recommend fragment
 * delegate and start its preload, and read the preload switch from notify-groups config. Each
 * method first checks whether $surgeonFlag supports its index and, if so, hands the call to it and
 * skips the body. startPreload keeps the delegate in a public static field so other code can reach
 * the preloaded instance.
 */
package unnamed;

import android.app.Activity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.util.HomeConfigManager;
import com.taobao.movie.android.app.oscar.ui.homepage.v2.HomeRecommendFragmentDelegate;

public class HomeRecommendPreloader {
    private static transient ISurgeon $surgeonFlag;

    public static HomeRecommendFragmentDelegate delegate;

    public static void saveCityCode(String cityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{cityCode});
            return;
        }
        HomeConfigManager.getInstance().loadData(cityCode, true);
    }

    public static void startPreload(Activity activity, String cityCode) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{activity, cityCode});
            return;
        }
        // Each call replaces the delegate from any earlier call; the city code is set before
        // preload() is invoked.
        delegate = new HomeRecommendFragmentDelegate(activity);
        delegate.setPreloadCityCode(cityCode);
        delegate.preload();
    }

    public static Boolean isPreloadEnabled() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[0]);
        }
        // The switch is on only when the key "home_preload_dolores_enable" is expected to be
        // "true".
        return AppEntry.getNotifyGroups().isExpected("home_preload_dolores_enable", "true", true);
    }

    /** The name the home recommend fragment uses for isPreloadEnabled (the same switch). */
    public static boolean isHomePreloadWithDoloresEnable() {
        // Boolean.TRUE.equals turns a null from the dispatched path into false rather than failing
        // on unboxing.
        return Boolean.TRUE.equals(isPreloadEnabled());
    }
}
