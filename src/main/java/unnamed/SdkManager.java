package unnamed;

import android.app.Application;

/** Starts the ad SDK: keeps the application and config for the SDK's parts (AdConfigHolder). */
public class SdkManager {
    private static final SdkManager INSTANCE = new SdkManager();

    public static SdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, SdkConfig config) {
        AdConfigHolder.getInstance().init(application, config);
    }
}
