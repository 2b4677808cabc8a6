package unnamed;

import android.content.Context;

/** The application context, and resource ids looked up by name in the app's resources. */
public final class AppContextProvider2 {

    private static final AppContextProvider2 INSTANCE = new AppContextProvider2();

    private AppContextProvider2() {
    }

    public static AppContextProvider2 getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return AppEntry.INSTANCE.getContext();
    }

    /** The id of the named resource of the given type and package; 0 when there is none. */
    public int getIdentifier(String name, String type, String packageName) {
        return getContext().getResources().getIdentifier(name, type, packageName);
    }
}
