/*
 * Builds and caches one YKPlayerConfig for the video player. Unless a runtime patch takes the
 * call, the first call creates a config with the app key, a fixed CCode, a DRM config, ads
 * disabled, HTTP networking and a callback that answers user properties with fixed values. Later
 * calls return that same cached object.
 */
package unnamed;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.youku.playerservice.axp.DrmConfig;
import com.youku.playerservice.axp.axpinterface.PlayDefinition;
import com.youku.vpm.Callable;
import com.youku.youkuplayer.data.YKPlayerConfig;

import java.util.Objects;

public class PlayerConfigProvider {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set by the first successful build; the Context given on that first call is the one the
     * config keeps.
     */
    private static YKPlayerConfig cachedConfig;

    public static YKPlayerConfig getPlayerConfig(Context context) {
        ISurgeon iSurgeon = $surgeonFlag;
        // hands the call to a runtime patch when one is installed
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (YKPlayerConfig)iSurgeon.surgeon$dispatch("1", new Object[]{context});
        }
        // Once cached, the context argument is ignored.
        YKPlayerConfig cached = cachedConfig;
        if (cached != null) {
            return cached;
        }
        YKPlayerConfig config = new YKPlayerConfig(context);
        config.setAppKey(MovieAppInfo.getInstance().getAppKey());
        config.setCCode("01010111");
        config.setDrmConfig(new DrmConfig("Tpp_Android", ""));
        config.setDisableAd(true);
        // The player looks up user properties by name through this callback.
        config.setDynamicProperties(new Callable(){
            private static transient ISurgeon $surgeonFlag;

            @Override
            public Object call(String arg) {
                ISurgeon iSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(iSurgeon, "1")) {
                    return (String)iSurgeon.surgeon$dispatch("1", new Object[]{this, arg});
                }
                // A null key throws here instead of being matched.
                Objects.requireNonNull(arg);
                // Maps the key to an index first and then to a value; unknown keys leave n at -1
                // and get null.
                int n = -1;
                switch (arg) {
                    case "cookie": {
                        n = 0;
                        break;
                    }
                    case "stoken": {
                        n = 1;
                        break;
                    }
                    case "isVip": {
                        n = 2;
                        break;
                    }
                    case "isLogin": {
                        n = 3;
                        break;
                    }
                }
                switch (n) {
                    case 0: {
                        // cookie and stoken give empty strings, while isVip and isLogin give
                        // "false", so the player sees a logged-out, non-VIP user.
                        return "";
                    }
                    case 1: {
                        return "";
                    }
                    case 2: {
                        return "false";
                    }
                    case 3: {
                        return "false";
                    }
                }
                return null;
            }
        });
        config.setNetworkType(PlayDefinition.NetworkType.HTTP);
        // Stored so that later calls skip the build.
        cachedConfig = config;
        return config;
    }
}
