package unnamed;

import com.taobao.movie.android.common.h5common.H5pluginHelper;

/**
 * Url checks of the web container: a login page url is taken over by the app's own login
 * (while no session is valid), and after a login it is left through a JS redirect.
 */
public final class UrlChecker {

    private UrlChecker() {
    }

    public static boolean needsLogin(String url) {
        return H5pluginHelper.isLoginUrl(url);
    }

    public static boolean needsJsRedirect(String url) {
        return H5pluginHelper.isLoginUrl(url);
    }
}
