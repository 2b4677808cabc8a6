package android.taobao.windvane.webview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/** The container's web views that are alive, for events sent to every page. */
public class WVWebViews {
    private static final Map<IWVWebView, Boolean> LIVE = Collections.synchronizedMap(new WeakHashMap<>());

    static void add(IWVWebView webView) {
        LIVE.put(webView, Boolean.TRUE);
    }

    public static List<IWVWebView> live() {
        synchronized (LIVE) {
            return new ArrayList<>(LIVE.keySet());
        }
    }
}
