package unnamed;

import android.app.Application;

import com.taobao.movie.android.inittask.h5task.WindVaneFacade;

/**
 * Sets up the H5 container (user agent, environment, plugins) once, at the first H5 use.
 */
public final class H5Initializer {

    private H5Initializer() {
    }

    public static void init(Application application) {
        WindVaneFacade.initWindVane(application);
    }
}
