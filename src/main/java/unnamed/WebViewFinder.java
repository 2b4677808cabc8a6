/*
 * Finds the web view in an activity and wraps it in a tracker. The view id in the activity's
 * TrackerWebView annotation is tried first. Otherwise the decor view is searched depth-first, and
 * the first Android WebView becomes a WebViewTracker, while the first
 * com.uc.webview.export.WebView subclass becomes a UcWebViewTracker. It returns null when neither
 * kind is found.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.ut.IWebView;
import com.alibaba.ut.TrackerWebView;

/**
 * WebViewFinder ，1、根据activity注解查找webView 2、查找第一个为webView的子控件
 */
public class WebViewFinder {

    public static IWebView findWebView(Activity activity) {

        WebView webView = null;
        TrackerWebView webViewAnnotation = activity.getClass().getAnnotation(TrackerWebView.class);
        if (webViewAnnotation != null) {
            // If the id matches no view this is null and the tree search follows. A view with that
            // id that is not a WebView throws ClassCastException.
            webView = (WebView) activity.findViewById(webViewAnnotation.value());
        }

        if (webView != null) {
            return new WebViewTracker(webView);
        } else {
            // 查找子控件
            return findWebViewIn(activity.getWindow().getDecorView());
        }
    }

    /**
     * Walks up the superclass chain comparing names, ignoring case. A class two levels below
     * com.uc.webview.export.WebView returns true on the third step, and reaching android.view.View
     * or Object returns false.
     */
    private static boolean isUcWebViewClass(Class clazz) {
        if (clazz == null) {
            return false;
        }

        if ("android.view.View".equalsIgnoreCase(clazz.getName())) {
            return false;
        }

        if (clazz.getSuperclass() == null) {
            return false;
        }

        if ("com.uc.webview.export.WebView".equalsIgnoreCase(clazz.getName())) {
            return true;
        } else {
            return isUcWebViewClass(clazz.getSuperclass());
        }
    }

    private static IWebView findWebViewIn(View view) {
        if (view == null) {
            return null;
        }

        // Each view is checked before its children, and children are visited in index order, so
        // the first match in that order wins.
        if (view instanceof WebView) {
            return new WebViewTracker((WebView) view);
        } else if (isUcWebViewClass(view.getClass())) {
            return new UcWebViewTracker((com.uc.webview.export.WebView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            for (int i = 0; i < count; i++) {
                View subView = group.getChildAt(i);
                IWebView webView = findWebViewIn(subView);
                if (webView != null) {
                    return webView;
                }
            }
        }
        return null;
    }

}
