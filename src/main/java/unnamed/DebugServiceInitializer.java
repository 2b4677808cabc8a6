/*
 * Exposes a static init hook taking a debug service and application; it does nothing.
 */
package unnamed;

import android.app.Application;

import com.taobao.movie.appinfo.IMovieDebugService;

public final class DebugServiceInitializer {
    public static void init(IMovieDebugService service, Application application) {}
}
