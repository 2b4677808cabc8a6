/*
 * Static entry points that hand out core objects. The web view methods build a new view on each
 * call. The user agent, settings, cookie, storage, geolocation, MIME map, statistics,
 * access-control, state-dispatch and mobile-webkit objects come from their classes' getInstance
 * methods. Nearly every method is a one-line forward with no instance state, so lifecycle rules
 * belong to the called classes.
 */
package com.uc.webkit.sdk;

import android.content.Context;
import android.util.AttributeSet;

import com.uc.media.PlayerTypeSelector;
import com.uc.media.interfaces.PlayerType;
import com.uc.webkit.BrowserWebViewImpl;
import com.uc.webkit.CookieManager;
import com.uc.webkit.GeolocationPermissions;
import com.uc.webkit.GlobalSettings;
import com.uc.webkit.UCMobileWebKit;
import com.uc.webkit.WebStorage;
import com.uc.webkit.WebView;
import com.uc.webview.browser.interfaces.BrowserMobileWebKit;
import com.uc.webview.browser.interfaces.IAccessControl;
import com.uc.webview.browser.interfaces.ICoreStat;
import com.uc.webview.browser.interfaces.IStateChangeDispatcher;
import com.uc.webview.browser.interfaces.IUserAgent;
import com.uc.webview.browser.internal.interfaces.IBrowserGlobalSettings;
import com.uc.webview.browser.internal.interfaces.IBrowserWebView;
import com.uc.webview.export.WebResourceResponse;
import com.uc.webview.export.annotations.Reflection;
import com.uc.webview.export.internal.interfaces.IGeolocationPermissions;
import com.uc.webview.export.internal.interfaces.IMimeTypeMap;
import com.uc.webview.export.internal.interfaces.IWebStorage;
import com.uc.webview.network.MimeTypeMapImpl;

import java.util.HashMap;

@Reflection
public class CoreFactoryImpl {
    

    /**
     * Each call builds a new BrowserWebViewImpl; attrs is passed on unchanged.
     */
    public static IBrowserWebView createWebView(Context context, AttributeSet attrs) {
        return new BrowserWebViewImpl(context, attrs);
    }

    public static IBrowserWebView createWebView(Context context) {
        return new BrowserWebViewImpl(context);
    }

    public static void handlePerformanceTests(String mode) {
        BrowserWebViewImpl.handlePerformanceTests(mode);
    }

    public static IUserAgent getUserAgent() {
        return com.uc.webview.business.useragent.UserAgentManager.getInstance();
    }

    public static IBrowserGlobalSettings getGlobalSettings() {
        return GlobalSettings.getInstance();
    }

    /**
     * Forwards the context to the selector's recommended-player lookup.
     */
    public static PlayerType getRecommandPlayerType(Context c) {
        return PlayerTypeSelector.getRecommendedPlayerType(c);
    }

    public static String getVideoViewFactoryFlag() {
        return PlayerTypeSelector.getVideoViewFactoryFlag();
    }

    public static CookieManager getCookieManager() {
        return CookieManager.getInstance();
    }


    public static IStateChangeDispatcher getStateChangeDispatcher() {
        return com.uc.webview.uc.StateChangeDispatcher.getInstance();
    }

    public static ICoreStat getCoreStat() {
        return com.uc.webview.business.stat.impl.CoreStatImpl.getInstance();
    }


    public static IAccessControl getAccessControl() {
        return com.uc.webview.business.access.AccessControlImpl.getInstance();
    }

    public static BrowserMobileWebKit getUCMobileWebKit() {
        return UCMobileWebKit.getInstance();
    }

    /**
     * mode is passed through unchanged, and the map comes straight from UCMobileWebKit.
     */
    public static java.util.HashMap<String, String> getBusinessInfo(int mode) {
        return UCMobileWebKit.getBusinessInfo(mode);
    }

    /**
     * Returns whatever UCMobileWebKit.initCoreSo reports for the given context and sdkversion.
     */
    public static boolean initUCMobileWebkitCoreSo(Context context, String extraExtractPath,String mainVersion, String sdkversion) {
        return UCMobileWebKit.initCoreSo(context, sdkversion);
    }

    /**
     * WebView.preInit runs before UCMobileWebKit.init, so the web view class is prepared before
     * the core initializes. Both flags are passed through as given.
     */
    public static BrowserMobileWebKit initUCMobileWebKit(Context context,boolean initCoreInMainThread, boolean downloadWebkitCore) {
        WebView.preInit();
        return UCMobileWebKit.init(context, initCoreInMainThread, downloadWebkitCore);
    }

    public static IGeolocationPermissions getGeolocationPermissions() {
        return GeolocationPermissions.getInstance();
    }

    public static IWebStorage getWebStorage() {
        return WebStorage.getInstance();
    }

    public static IMimeTypeMap getMimeTypeMap() {
        return MimeTypeMapImpl.getInstance();
    }
    
    /**
     * Fixed value: every call reports the same core type.
     */
    public static Integer getCoreType(){
        return 1;
    }
    
    /**
     * Initializes the SDK statistics that UCClientAdapter.onWebViewEvent later records into.
     */
    public static void initSDK(Context context) {
       com.uc.webkit.sdk.utils.SdkStats.init(context);
    }
    
    /**
     * The url goes unchanged to the static lookup on WebView.
     */
    public static WebResourceResponse getResponseByUrl(String url){
        return WebView.getResponseByUrl(url);
    }
}
