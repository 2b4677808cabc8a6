package unnamed;

import android.app.Application;

import com.taobao.movie.android.app.home.MovieAppInfoHelper;

/**
 * Sets up what each process (the main one and the push channel one) needs before its own start
 * work: the app info (MovieAppInfoHelper).
 */
public final class PushHelper {

    private PushHelper() {
    }

    public static void init(Application application) {
        MovieAppInfoHelper.initAppInfo(application);
    }
}
