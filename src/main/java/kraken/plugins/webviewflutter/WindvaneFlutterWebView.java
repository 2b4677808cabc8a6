/*
 * Wraps a web view in a container layout and exposes it to Flutter as a platform view, driven by
 * calls that arrive on a method channel. onMethodCall dispatches each call by name to the web view
 * and replies through the result, sending updateSettings through applySettings and
 * addJavascriptChannels through addJavaScriptChannels. Page script reaches Flutter the other way:
 * setupJavascriptBridge registers this object under the name kraken, and postMessage forwards each
 * message back over the same channel on the handler's thread. dispose detaches the channel first
 * and then tears the web view down step by step.
 */
package kraken.plugins.webviewflutter;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebStorage;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.uc.webview.export.WebView;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Controls a web view and exposes it to Flutter.
 *
 * <p>Acts as a flutter platform view by implementing PlatformView.
 */
public class WindvaneFlutterWebView implements MethodChannel.MethodCallHandler, PlatformView {
    // WebView
    private WindvaneInputAwareWebView webView;
    private RelativeLayout container;
    private MethodChannel channel;
    private Handler handler;
    private NavigationDelegate navigationDelegate;

    /**
     * Read once when the class loads; evaluateJavascript compares it with 19 to choose between
     * loadUrl and evaluateJavascript.
     */
    private static final int sdkVersion = Build.VERSION.SDK_INT;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void applySettings(Map<String, Object> settings) {
        for (String key : settings.keySet()) {
            switch (key) {
                case "jsMode":
                    // jsMode 0 turns JavaScript off and 1 turns it on; a value of 2, for example,
                    // reaches the default branch and throws IllegalArgumentException.
                    int mode = (int) settings.get(key);
                    switch (mode) {
                        case 0:
                            webView.getSettings().setJavaScriptEnabled(false);
                            break;
                        case 1:
                            webView.getSettings().setJavaScriptEnabled(true);
                            break;
                        default:
                            throw new IllegalArgumentException("Trying to set unknown JavaScript mode: " + mode);
                    }
                    break;
                case "hasNavigationDelegate":
                    final boolean hasDelegate = (boolean) settings.get(key);
                    // The same navigationDelegate instance is installed as the client each time,
                    // so the flag set just before applies to it.
                    navigationDelegate.setHasNavigationDelegate(hasDelegate);
                    webView.setWebViewClient(navigationDelegate);
                    break;
                case "debuggingEnabled":
                    final boolean debuggingEnabled = (boolean) settings.get(key);
                    // A static call on the imported WebView class, not a call on this instance.
                    WebView.setWebContentsDebuggingEnabled(debuggingEnabled);
                    break;
                case "userAgent":
                    String userAgent = (String) settings.get(key);
                    webView.getSettings().setUserAgentString(userAgent);
                    break;
                case "gestureNavigationEnabled":
                    // Accepted but ignored, so sending this key does not reach the unknown-setting
                    // exception.
                    break;
                default:
                    throw new IllegalArgumentException("Unknown WebView setting: " + key);
            }
        }
    }

    /**
     * Each name gets its own JavaScriptChannel that shares this method channel and handler, and it
     * is registered for page script under that same name.
     */
    private void addJavaScriptChannels(List<String> channelNames) {
        for (String channelName : channelNames) {
            JavaScriptChannel javaScriptChannel = new JavaScriptChannel(channel, channelName, handler);
            webView.addJavascriptInterface(javaScriptChannel, channelName);
        }
    }

    @Override
    public void dispose() {
        // The handler is removed and the field cleared before any teardown, so no more Flutter
        // calls reach this object while the web view is being destroyed.
        channel.setMethodCallHandler(null);
        channel = null;
        // Each teardown step has its own try block, so a failure in one step still lets the later
        // steps and the final dispose and destroy run.
        try {
            webView.setVisibility(View.GONE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                webView.removeAllViews();
                // Empties the whole parent, not only the web view's place in it.
                parent.removeAllViews();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // Replaces the current page with a blank one before the view is destroyed.
            webView.loadUrl("about:blank");
            webView.clearDisappearingChildren();
            webView.clearAnimation();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // Removes the bridge that setupJavascriptBridge added, in case
            // teardownJavascriptBridge was never called.
            webView.removeJavascriptInterface("kraken");
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // These last two calls are outside any try block, so an exception here reaches the caller.
        webView.dispose();
        webView.destroy();
    }


    @Override
    public View getView() {
        // Flutter embeds the container, not the web view itself.
        return this.container;
    }


    @Override
    public void onFlutterViewAttached(View flutterView) {
        // The web view holds the container only while a Flutter view is attached, and detach
        // clears it again.
        this.webView.setContainerView(container);
    }

    @Override
    public void onFlutterViewDetached() {
        this.webView.setContainerView(null);
    }


    @Override
    public void onInputConnectionLocked() {
        webView.lockInputConnection();
    }

    @Override
    public void onInputConnectionUnlocked() {
        webView.unlockInputConnection();
    }


    @Override
    public void onMethodCall(MethodCall methodCall, final MethodChannel.Result result) {

        switch (methodCall.method) {
            case "loadUrl":
                Map<String, Object> request = (Map<String, Object>) methodCall.arguments;
                String url = (String) request.get("url");
                Map<String, String> headers = (Map<String, String>) request.get("headers");
                // A missing headers entry becomes an empty map, so loadUrl always gets a non-null
                // map.
                headers = headers == null ? Collections.emptyMap() : headers;
                webView.loadUrl(url, headers);
                result.success(null);
                break;
            case "addJavascriptChannels":
                List<String> channelNames = (List<String>) methodCall.arguments;
                addJavaScriptChannels(channelNames);
                result.success(null);
                break;
            case "removeJavascriptChannels":
                // The loop variable is a name string that shadows the channel field inside this
                // loop.
                for (String channel : (List<String>) methodCall.arguments) {
                    webView.removeJavascriptInterface(channel);
                }
                result.success(null);
                break;
            case "setupJavascriptBridge":
                // Registering this object as kraken makes its @JavascriptInterface method
                // postMessage callable from page script.
                webView.addJavascriptInterface(this, "kraken");
                result.success(null);
                break;
            case "teardownJavascriptBridge":
                webView.removeJavascriptInterface("kraken");
                result.success(null);
                break;
            case "getTitle":
                result.success(webView.getTitle());
                break;
            case "currentUrl":
                result.success(webView.getUrl());
                break;
            case "canGoBack":
                result.success(webView.canGoBack());
                break;
            case "canGoForward":
                result.success(webView.canGoForward());
                break;
            case "goBack":
                // Checked first, so a call at either end of the history does nothing but still
                // succeeds.
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                result.success(null);
                break;
            case "goForward":
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                result.success(null);
                break;
            case "reload":
                webView.reload();
                result.success(null);
                break;
            case "clearCache":
                // Clears the cache including disk files, then deletes all web storage data through
                // the shared WebStorage instance.
                webView.clearCache(true);
                WebStorage.getInstance().deleteAllData();
                result.success(null);
                break;

            case "updateSettings":
                applySettings((Map<String, Object>) methodCall.arguments);
                result.success(null);
                break;
            case "evaluateJavascript":
                String js = (String) methodCall.arguments;
                if (js == null) {
                    // A null script throws instead of replying through result.
                    throw new UnsupportedOperationException("JavaScript string cannot be null");
                }

                // Below API 19 the script goes to loadUrl and the reply is an empty string at
                // once. From 19 on, the reply waits for the callback, which passes the script's
                // result as a string.
                if (sdkVersion < 19) {
                    webView.loadUrl(js);
                    result.success("");
                } else {
                    webView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            result.success(value);
                        }
                    });
                }
                break;
            default:
                result.notImplemented();
        }
    }

    @JavascriptInterface
    public void postMessage(final String message) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> msg = new HashMap<>();
                    msg.put("message", message);
                    channel.invokeMethod("onPostMessage", msg);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };

        // Runs inline when already on the handler's looper and posts to it otherwise, so
        // invokeMethod runs on that looper's thread.
        if (handler.getLooper() == Looper.myLooper()) {
            try {
                runnable.run();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        } else {
            handler.post(runnable);
        }
    }
}
