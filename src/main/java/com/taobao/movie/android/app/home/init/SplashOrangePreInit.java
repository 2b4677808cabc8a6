/*
 * Reads a fixed set of splash, home-load and image-monitor settings from the config center early,
 * each with a default. Every returned value is discarded, so the reads are made for their effect
 * inside ConfigUtil, not for a result here.
 */
package com.taobao.movie.android.app.home.init;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.orangemodel.SplashShowOrangeModel;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieImageMonitorManager;
import com.taobao.movie.android.utils.LaunchCacheSet;

public class SplashOrangePreInit {
    private static transient ISurgeon $surgeonFlag;

    public void prefetchOrangeConfig() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        ConfigUtil.getConfigCenterString("splashfullscreen","false");
        ConfigUtil.getConfigCenterString("splashPageBottomRadio","");
        // The splashScreen fallback is taken from LaunchCacheSet instead of a literal default.
        ConfigUtil.getConfigCenterObj(SplashShowOrangeModel.class,"splashScreen", LaunchCacheSet.getInstance().getString("splashScreen"));
        ConfigUtil.getConfigCenterString("home_load_opt","true");
        ConfigUtil.getConfigCenterObj(MovieImageMonitorManager.MoImageOrangeConfig.class,"mo_image_entry");
    }
}
