/*
 * Keeps one process-wide Application reference; getApplication returns null until setApplication
 * has been called.
 */
package unnamed;

import android.app.Application;

public class ApplicationHolder {

    private static Application application;

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }
}
