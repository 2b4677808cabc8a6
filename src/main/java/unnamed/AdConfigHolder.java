package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * What the ad SDK was started with (SdkManager.init): the application and its SdkConfig. Both
 * are null until then.
 */
public class AdConfigHolder {
    private static final AdConfigHolder INSTANCE = new AdConfigHolder();

    private Application application;
    private SdkConfig config;

    public static AdConfigHolder getInstance() {
        return INSTANCE;
    }

    void init(Application application, SdkConfig config) {
        this.application = application;
        this.config = config;
    }

    public Context getContext() {
        return application;
    }

    public SdkConfig getConfig() {
        return config;
    }
}
