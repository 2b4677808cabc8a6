/*
 * Supplies the video cache manager with cache and preload settings read as strings from the remote
 * config center. Most settings read their key once, store the result and a loaded flag in static
 * fields, and return the stored value while that flag stays set. Every method first checks whether
 * the surgeon instrumentation supports its numeric key, and if so returns the dispatched result
 * without touching config. A boolean setting is on only when the config string equals "true"
 * exactly.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.orange.ConfigUtil;
import com.taobao.movie.android.videocache.manager.IOrangeVideoCacheListener;

public class OrangeVideoCacheConfig implements IOrangeVideoCacheListener {

    private static transient ISurgeon $surgeonFlag;

    public static boolean videoCacheConfigLoaded;
    public static boolean useVideoCache;

    public static boolean preloadConfigLoaded;
    public static boolean useVideoPreload;

    public static boolean preload4GConfigLoaded;
    /**
     * Starts true, matching the "true" default passed for this key's lookup.
     */
    public static boolean useVideoPreloadIn4G = true;

    public static boolean m3u8ConfigLoaded;
    public static boolean cacheM3u8Enabled;

    @Override
    public boolean isShouldUseVideoCahe() {
        ISurgeon surgeon = $surgeonFlag;
        // Surgeon dispatch takes precedence: when key "1" is supported, its Boolean result is
        // returned and nothing is read or cached.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (videoCacheConfigLoaded) {
            return useVideoCache;
        }
        // The chained assignment stores the parsed flag and returns it in one step. The loaded
        // flag is set only afterwards, so an exception during the lookup leaves the setting
        // unloaded and it is tried again on the next call.
        boolean z = useVideoCache = ConfigUtil.getConfigCenterString("videoLocalProxyEnabled", "false").equals("true");
        videoCacheConfigLoaded = true;
        return z;
    }

    @Override
    public boolean isShouldUseVideoPreload() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        if (preloadConfigLoaded) {
            return useVideoPreload;
        }
        boolean z = useVideoPreload = ConfigUtil.getConfigCenterString("videoLocalPreloadEnabled", "false").equals("true");
        preloadConfigLoaded = true;
        return z;
    }

    @Override
    public boolean isShouldUseVideoPreloadIn4G() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        if (preload4GConfigLoaded) {
            return useVideoPreloadIn4G;
        }
        boolean z = useVideoPreloadIn4G = ConfigUtil.getConfigCenterString("video4GPreloadEnabled", "true").equals("true");
        preload4GConfigLoaded = true;
        return z;
    }

    @Override
    public boolean isCacheM3u8() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        if (m3u8ConfigLoaded) {
            return cacheM3u8Enabled;
        }
        boolean z = cacheM3u8Enabled = ConfigUtil.getConfigCenterString("videoM3U8CacheEnabled945", "false").equals("true");
        m3u8ConfigLoaded = true;
        return z;
    }

    public static int preloadSize;
    public static boolean preloadSizeLoaded = false;

    static {
        // default preload size is picked at random from 0.4 MB .. 1.2 MB
        int i = (int) (Math.random() * 5.0);
        // The index is Math.random() times 5, truncated. Math.random stays below 1.0, so the index
        // runs from 0 to 4. The entries are byte counts for 0.4, 0.6, 0.8, 1.0 and 1.2 MB; for
        // example, 0.6 × 1048576 truncates to 629145.
        preloadSize = new int[]{419430, 629145, 838860, 1048576, 1258291}[i];
    }

    @Override
    public int getPreloadSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (Integer) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        if (preloadSizeLoaded) {
            return preloadSize;
        }
        String configCenterString = ConfigUtil.getConfigCenterString("videoPreloadSize");
        float f = CollectionUtils6.getFloat(configCenterString, 0.0f);
        // The config value is in megabytes, so 1.5 becomes (int)(1.5 × 1024 × 1024) = 1572864
        // bytes. An empty string or a value at or below 0.01 keeps the random default.
        if (!TextUtils.isEmpty(configCenterString) && f > 0.01f) {
            preloadSize = (int) (f * 1024.0f * 1024.0f);
        }
        preloadSizeLoaded = true;
        return preloadSize;
    }

    @Override
    public boolean isOptimizeRequest() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Unlike the other settings, this one is not cached and reads the config center on every
        // call.
        return ConfigUtil.getConfigCenterString("videoOptimizeRequest", "false").equals("true");
    }
}
