package unnamed;

import com.taobao.movie.android.arch.OneConfig;
import com.taobao.movie.android.sdk.mtop.shawshank.ShawshankResponse;
import com.taobao.movie.appinfo.MovieAppInfo;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The running build's identity for the network and statistics layers: app key, ttid and debug
 * mode, read from MovieAppInfo and OneConfig.
 */
public class EnvConfig {

    private static volatile EnvConfig instance;

    public static EnvConfig getInstance() {
        if (instance == null) {
            synchronized (EnvConfig.class) {
                if (instance == null) {
                    instance = new EnvConfig();
                }
            }
        }
        return instance;
    }

    private static MovieAppInfo appInfo() {
        try {
            return MovieAppInfo.getInstance();
        } catch (RuntimeException notInitialised) {
            return null;
        }
    }

    public String getAppKey() {
        MovieAppInfo info = appInfo();
        return info == null ? null : info.getAppKey();
    }

    public String getTtid() {
        return OneConfig.getTtid();
    }

    /** The ttid that mtop requests are built with. */
    public String getAppTag() {
        return getTtid();
    }

    public boolean isDebugMode() {
        MovieAppInfo info = appInfo();
        return info != null && info.isDebuggable();
    }

    public boolean isLogEnabled() {
        return isDebugMode();
    }

    /** Debug extras for a movie API request; none are configured, so the request is left as it is. */
    public void applyDebugExt(IMTOPDataObject request) {
    }

    /** Whether a mocked debug answer was put into result for the API; none are configured. */
    public boolean setDebugOption(String apiName, ShawshankResponse result) {
        return false;
    }

    /** No avatar address is configured here; callers then show their placeholder. */
    public static String getAvatarUrl(String userId) {
        return null;
    }
}
