/*
 * Supplies fixed MovieConfig values through one lazily created instance: hosts, port, SSL flag,
 * config group and product id are hard-coded strings or numbers. The two CDN addresses take their
 * scheme from a remote config flag on every call, so they can change at runtime. The feedback URL
 * is assembled from the host, the product id and the current network type.
 */
package unnamed;

import com.taobao.movie.android.utils.NetworkUtil;
import androidx.annotation.NonNull;

import com.taobao.movie.appinfo.MovieConfig;

public class DefaultMovieConfig implements MovieConfig {

    private DefaultMovieConfig() {
    }

    private static MovieConfig instance;

    @NonNull
    public static MovieConfig getInstance() {
        if (instance == null) {
            instance = new DefaultMovieConfig();
        }
        return instance;
    }

    @Override
    public int getSyncPort() {
        return 443;
    }

    @Override
    public boolean isSyncSSL() {
        return true;
    }

    @NonNull
    private String getHttpScheme() {
        // Only the exact, case-sensitive string "true" selects https. Any other stored value gives
        // http, and a missing key falls back to "true", so https is the default.
        boolean useHttps = "true".equals(AppEntry.getConfig().getString("use_https_load_img", "true"));
        return useHttps ? "https://" : "http://";
    }

    @Override
    @NonNull
    public String getCDNAddress() {
        return getHttpScheme() + "img-cdn.example/tfscom/";
    }

    @Override
    @NonNull
    public String getOSSCDNAddress() {
        return getHttpScheme() + "oss.cdn.example/";
    }

    @Override
    @NonNull
    public String getSyncHost() {
        return "sync.service.example";
    }

    @Override
    @NonNull
    public String getConfigGroup() {
        return "android_movie_config";
    }

    @Override
    @NonNull
    public String getXianzhiHost() {
        return "feedback.example";
    }

    @Override
    @NonNull
    public String getXianzhiProductId() {
        return "279";
    }

    @Override
    @NonNull
    public String getXianzhiUrl(String id) {
        return "http://" + getXianzhiHost() + "/h5/m/" + id + "?productId=" + getXianzhiProductId() + "&source=Wireless&networkType=" + NetworkUtil.getNetworkType();
    }

}
