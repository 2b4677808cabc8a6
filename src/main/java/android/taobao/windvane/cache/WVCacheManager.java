package android.taobao.windvane.cache;

import android.taobao.windvane.config.GlobalConfig;

import java.io.File;

/** The container's cache folders in the app's cache dir. */
public class WVCacheManager {
    private static final WVCacheManager INSTANCE = new WVCacheManager();

    public static WVCacheManager c() {
        return INSTANCE;
    }

    public static WVCacheManager getInstance() {
        return INSTANCE;
    }

    /** The path of the image cache folder (true) or the page cache folder (false); null before init. */
    public String b(boolean images) {
        if (GlobalConfig.context == null) {
            return null;
        }
        File dir = new File(GlobalConfig.context.getCacheDir(), images ? "wvimage" : "wvcache");
        return dir.getAbsolutePath();
    }
}
