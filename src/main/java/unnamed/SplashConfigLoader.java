/*
 * Reads the splash and image-monitor settings from the config center with fallback defaults and
 * discards the returned values. If the ISurgeon hook supports id "1", it handles the call instead
 * and none of these reads run.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.orangemodel.SplashShowOrangeModel;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.sdk.infrastructure.monitor.MovieImageMonitorManager;

public class SplashConfigLoader {
    private static transient ISurgeon $surgeonFlag;

    public void loadSplashConfig() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        ConfigUtil.getConfigCenterString("splashfullscreen", "false");
        ConfigUtil.getConfigCenterString("splashPageBottomRadio", "");
        // The fallback for the splashScreen model is the string that PrivacyPrefs stores under the
        // same key.
        ConfigUtil.getConfigCenterObj(SplashShowOrangeModel.class, "splashScreen", PrivacyPrefs.getInstance().getString("splashScreen"));
        ConfigUtil.getConfigCenterString("home_load_opt", "true");
        ConfigUtil.getConfigCenterObj(MovieImageMonitorManager.MoImageOrangeConfig.class, "mo_image_entry");
    }
}
