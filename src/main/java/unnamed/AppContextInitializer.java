package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Gives the app context holder (AppContext2) the application, from any context of it.
 */
public final class AppContextInitializer {

    private AppContextInitializer() {
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        Context appContext = context.getApplicationContext();
        if (appContext instanceof Application) {
            AppContext2.setApplication((Application) appContext);
        }
    }
}
