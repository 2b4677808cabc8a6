package android.taobao.windvane.jsbridge;

import android.os.Handler;
import android.os.Looper;

/** The bridge that carries the page's jsapi calls to the plugins, on the main thread's handler. */
public class WVJsBridge {
    private static final WVJsBridge INSTANCE = new WVJsBridge();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean enabled;

    public static WVJsBridge b() {
        return INSTANCE;
    }

    public static WVJsBridge e() {
        return INSTANCE;
    }

    /** Opens the bridge. */
    public void c() {
        enabled = true;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
