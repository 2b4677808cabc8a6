package android.taobao.windvane.config;

import android.app.Application;
import android.content.Context;

/** The web container's global values: the context, the application and the app's parameters. */
public class GlobalConfig {
    public static Context context;
    public static Application C;
    public static Application b;
    /** The container's resource/upload type tag. */
    public static String B;
    private static final GlobalConfig INSTANCE = new GlobalConfig();
    private WVAppParams params = new WVAppParams();

    public static GlobalConfig l() {
        return INSTANCE;
    }

    public void setParams(WVAppParams appParams) {
        if (appParams != null) {
            params = appParams;
        }
    }

    /** The app key. */
    public String b() {
        return params.e;
    }

    /** The ttid. */
    public String n() {
        return params.a;
    }
}
