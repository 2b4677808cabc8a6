package unnamed;

import android.app.Application;
import android.content.Context;

/** The application and its context, for code that has no context of its own. */
public class GlobalContext {

    private static final GlobalContext INSTANCE = new GlobalContext();

    public static GlobalContext getInstance() {
        return INSTANCE;
    }

    public static Application getApplication() {
        return AppContext2.getApplication();
    }

    public static Context getContext() {
        return AppContext2.getContext();
    }
}
