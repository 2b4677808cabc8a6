package android.taobao.windvane.webview;

import android.webkit.WebView;

/** Tweaks the container makes to the UC core after a page finished; the system web view needs none. */
public class WVTweakWebCoreHandler {
    public static void a(WebView view) {
    }
}
