/*
 * Injects JavaScript into a page's H5WebView: a bridge script with startup parameters patched into
 * its text, several bundled scripts, an optional debug remote-inspector loader, and external
 * scripts picked by regex rules from the "h5_dsRules" config. The constructor reads appId and
 * publicId from the page parameters and stores the startup parameters; loadScript then injects the
 * bridge once and the other scripts once, tracked by bridgeLoaded and bizLoaded under loaderLock.
 * resetBridge clears both flags so the next loadScript injects everything again. Parameters given
 * to setParamsToWebPage are kept in bridgeParams and either written into the bridge text or pushed
 * straight to the page.
 */
package com.alipay.mobile.nebulacore.web;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulacore.Nebula;
import com.alipay.mobile.nebulacore.R;
import com.alipay.mobile.nebulacore.core.H5PageImpl;
import com.alipay.mobile.nebulacore.env.H5Environment;
import com.alipay.mobile.nebulacore.global.H5ResourceManager;
import com.alipay.mobile.nebulacore.util.H5Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 管理js的预加载
 */
public class H5ScriptLoader {
    public static final String TAG = "H5ScriptLoader";

    /**
     * Set only inside composeBridge, even when the bridge resource is empty; read by
     * setParamsToWebPage to choose between buffering and direct injection.
     */
    public boolean bridgeLoaded;
    public boolean bizLoaded;
    private String curUrl;
    private String curPublicId;
    private String curAppId;
    private H5WebView webView;
    /**
     * Guards bridgeParams and both load flags, so parameter updates and script loading run one at
     * a time.
     */
    private Object loaderLock;
    private boolean enableScan;
    /**
     * Key to JavaScript expression text; values are inserted unquoted, so a JSON string becomes an
     * object literal on the page.
     */
    private HashMap<String, String> bridgeParams;

    public H5ScriptLoader(H5PageImpl h5Page) {
        webView = h5Page.getWebView_2();
        bizLoaded = false;
        bridgeLoaded = false;

        Bundle params = h5Page.getParams();
        curPublicId = H5Utils.getString(params, "publicId");
        curAppId = H5Utils.getString(params, "appId");
        loaderLock = new Object();
        enableScan = false;
        bridgeParams = new HashMap<String, String>();

        JSONObject param = H5Utils.toJSONObject(params);
        String bizScenario = H5Utils.getString(param, "bizScenario");
        // Only the exact scenario "scanApp" adds the scan script during loadScript.
        if ("scanApp".equals(bizScenario)) {
            enableScanJS(true);
        }
        // The bridge is not loaded yet here, so this only stores the whole parameter bundle as
        // JSON for composeBridge to embed.
        setParamsToWebPage("startupParams", param.toJSONString());
    }

    private void enableScanJS(boolean status) {
        enableScan = status;
    }

    public void resetBridge() {
        H5Log.d(TAG, "resetBridge " + System.currentTimeMillis());
        bridgeLoaded = false;
        bizLoaded = false;
    }

    /**
     * Returns false only when there is no web view; otherwise true, including when everything was
     * already loaded.
     */
    public boolean loadScript() {
        boolean result;
        if (webView == null) {
            H5Log.e(TAG, "invalid web view parameter!");
            result = false;
        } else {
            // Kept for parseDynamic, whose "url" rules are matched against this value.
            curUrl = webView.getUrl();
            long start = System.currentTimeMillis();
            synchronized (loaderLock) {
                if (bridgeLoaded && bizLoaded) {
                    result = true;
                    // Returns from inside the synchronized block, so the timing log below is
                    // skipped.
                    return result;
                }
                // The bridge is requested before the other scripts, so its loadUrl call is issued
                // first.
                if (!bridgeLoaded) {
                    loadBridge(webView);
                }
                if (!bizLoaded) {
                    // Set before loading, so the flag stays true even if a later step throws.
                    bizLoaded = true;
                    loadJavascript(webView, H5ResourceManager.getRaw(R.raw.h5_performance));
                    loadJavascript(webView, H5ResourceManager.getRaw(R.raw.h5location_min));
                    loadJavascript(webView, H5ResourceManager.getRaw(R.raw.h5_share));
                    loadWeinre(webView);
                    loadDynamic(webView);
                    if (enableScan) {
                        loadJavascript(webView, H5ResourceManager.getRaw(R.raw.h5_scan));
                    }
                }
            }
            result = true;
            long delta = System.currentTimeMillis() - start;
            H5Log.d(TAG, "load javascript elapse [" + delta + "] for " + curUrl);
        }
        return result;
    }


    /**
     * 设置启动参数到webview中
     * @param key
     * @param value
     */
    public void setParamsToWebPage(String key, String value) {
        // Empty keys or values are dropped, so such a parameter never reaches the bridge.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            H5Log.e(TAG, "invalid js parameters!");
        } else {
            synchronized (loaderLock) {
                // Stored even when sent directly, so a bridge composed after resetBridge still
                // carries the latest value.
                bridgeParams.put(key, value);
                if (!bridgeLoaded) {
                    H5Log.d(TAG, "bridge not loaded.");
                } else {
                    H5Log.d(TAG, "setParamsToWebPage [key] " + key + " [value] " + value);
                    // The typeof check keeps the assignment from failing on a page where the
                    // bridge object does not exist.
                    webView.loadUrl("javascript:if(typeof AlipayJSBridge === 'object'){AlipayJSBridge." + key + "=" + value + "}");
                }
            }
        }
    }

    private void loadBridge(H5WebView webView) {
        long start = System.currentTimeMillis();
        long delta;
        // Marks the bridge as loaded as a side effect, so a second call returns null.
        String bridgeStr = composeBridge();
        H5Log.d(TAG, "bridgeStr " + bridgeStr);
        webView.loadUrl("javascript:" + bridgeStr);
        H5Log.d(TAG, "bridge data loaded!");
        delta = System.currentTimeMillis() - start;
        H5Log.d(TAG, "load bridge delta time " + delta);
    }

    /**
     * Public so the bridge text can be obtained without loadScript; callers must inject the result
     * themselves.
     */
    public String composeBridge() {
        String returnString;
        if (bridgeLoaded) {
            H5Log.d(TAG, "bridge already loaded!");
            returnString = null;
        } else {
            H5Log.d(TAG, "composeBridge " + System.currentTimeMillis());
            bridgeLoaded = true;
            String bridgeScript = H5ResourceManager.getRaw(R.raw.h5_bridge);
            if (TextUtils.isEmpty(bridgeScript)) {
                H5Log.d(TAG, "no bridge data defined!");
                returnString = bridgeScript;
            } else {
                String paramDataPatch = "";
                // With bridgeParams {startupParams -> {"a":1}}, the patch is
                // ";AlipayJSBridge.startupParams={"a":1};".
                for (String key : bridgeParams.keySet()) {
                    String val = bridgeParams.get(key);
                    paramDataPatch += ";AlipayJSBridge." + key + "=" + val + ";";
                }

                if (!TextUtils.isEmpty(paramDataPatch)) {
                    // Replaces only this exact placeholder text; if the resource lacks it, the
                    // parameters are not added.
                    bridgeScript = bridgeScript.replace("AlipayJSBridge.startupParams='{startupParams}'", paramDataPatch);
                } else {
                    H5Log.d(TAG, "no params data defined!");
                }

                // Under the WINDOW_PROMPT policy the bridge logs through window.prompt instead of
                // the console.
                if (H5BridgePolicy.get() == H5BridgePolicy.Policy.WINDOW_PROMPT) {
                    bridgeScript = bridgeScript.replace(
                            "var messenger = window.__alipayConsole__ || window.console, log = messenger.log",
                            "var messenger = window, log = window.prompt"
                    );
                }
                returnString = bridgeScript;
            }
        }

        return returnString;
    }

    /**
     * Runs only in debug builds with "weinre_enable" set, and adds a script tag pointing at the
     * configured host and port.
     */
    private void loadWeinre(H5WebView webView) {
        if (!Nebula.DEBUG) {
            H5Log.d(TAG, "weinre only work for debug package.");
            return;
        }
        Context context = webView.getView().getContext();
        boolean weinreFlag = H5Utils.getConfigBoolean(context, "weinre_enable");
        if (!weinreFlag) {
            H5Log.d(TAG, "weinre feature not enabled");
            return;
        }

        long start = System.currentTimeMillis();
        String host = H5Utils.getConfigString(context, "weinre_server");
        String port = H5Utils.getConfigString(context, "weinre_port");
        int portInt;
        try {
            // A null or non-numeric port throws and is caught, ending the load without injecting
            // anything.
            portInt = Integer.valueOf(port);
        }
        catch (Exception e) {
            H5Log.e(TAG, "load weinre exception", e);
            return;
        }

        // A port of zero or below is rejected just like a missing host.
        if (TextUtils.isEmpty(host) || portInt <= 0) {
            H5Log.w(TAG, "invalid weinre settings!");
            return;
        }

        String url = "http://" + host + ":" + portInt + "/target/target-script-min.js:clientIP";
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("(function(){");
        stringBuilder.append("var js=document.createElement('script');");
        stringBuilder.append("js.src='");
        stringBuilder.append(url);
        stringBuilder.append("';");

        stringBuilder.append("document.body.appendChild(js);");
        stringBuilder.append("})();");
        String jsStr = stringBuilder.toString();
        webView.loadUrl("javascript:" + jsStr);
        H5Log.d(TAG, "weinre data loaded!");
        long delta = System.currentTimeMillis() - start;
        H5Log.d(TAG, "load weinre delta time " + delta);
    }

    /**
     * 对于appId、publicId或者url支持正则匹配，动态加载定制的js文件
     * h5_dsRules:
     * "http://devtools.example:8004/weinre":[
     *  {"appId":"20000001"},
     *  {"publicId":"20000002"},
     *  {"publicId":"20000003", "appId":"20000005"},
     *  ]
     * @param webView
     */
    private void loadDynamic(H5WebView webView) {
        long start = System.currentTimeMillis();
        // Expected to be a JSON array whose objects map a script URL to a list of rule objects.
        String config = H5Environment.getConfig("h5_dsRules");
        if (webView == null || TextUtils.isEmpty(config)) {
            H5Log.d(TAG, "no config found for dynamic script");
            return;
        }

        JSONArray configArray = H5Utils.parseArray(config);
        if (configArray == null || configArray.isEmpty()) {
            H5Log.w(TAG, "invalid dynamic script.");
            return;
        }

        for (int i = 0; i < configArray.size(); ++i) {
            JSONObject jsonObject = configArray.getJSONObject(i);
            List<String> jsFiles = null;
            // A parse error in one entry is logged and skipped; later entries are still processed.
            try {
                jsFiles = parseDynamic(jsonObject);
            } catch (Throwable e) {
                H5Log.e(TAG, "parse dynamic script exception.", e);
            }
            if (jsFiles != null && !jsFiles.isEmpty()) {
                for (String jsFile : jsFiles) {
                    if (!TextUtils.isEmpty(jsFile)) {
                        loadJsFile(jsFile, webView);
                    }
                }
            }
        }
        long delta = System.currentTimeMillis() - start;
        H5Log.d(TAG, "load dynamic delta time " + delta);
    }

    /**
     * Appends a script element with the given src to the document head; the URL is inserted as it
     * stands.
     */
    private void loadJsFile(String jsFile, H5WebView webView) {
        H5Log.d(TAG, "load dynamic script " + jsFile);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("var jsref=document.createElement('script');");
        stringBuilder.append("jsref.setAttribute(\"type\",\"text/javascript\");");
        stringBuilder.append("jsref.setAttribute(\"src\", \"");
        stringBuilder.append(jsFile);
        stringBuilder.append("\");");
        stringBuilder.append("document.getElementsByTagName(\"head\")[0].appendChild(jsref)");
        String java = stringBuilder.toString();
        webView.loadUrl("javascript:" + java);
    }

    /**
     * Returns each key whose rule list is missing or empty, or has at least one rule whose appId,
     * publicId and url patterns all match.
     */
    private List<String> parseDynamic(JSONObject config) {
        List<String> retList = null;
        if (webView == null || config == null || config.isEmpty()) {
            return retList;
        }

        retList = new ArrayList<String>();
        // Example: {"x.js":[{"appId":"^2000"}]} with curAppId "20001234" matches, so "x.js" is
        // returned.
        for (String jsArg : config.keySet()) {
            if (!TextUtils.isEmpty(jsArg)) {
                JSONArray jsRule = config.getJSONArray(jsArg);
                if (jsRule != null && !jsRule.isEmpty()) {
                    boolean matchFlag = false;
                    for (int i = 0; i < jsRule.size(); ++i) {
                        JSONObject ruleObj = jsRule.getJSONObject(i);
                        String ruleAppId = H5Utils.getString(ruleObj, "appId");
                        String rulePublicId = H5Utils.getString(ruleObj, "publicId");
                        String ruleUrl = H5Utils.getString(ruleObj, "url");
                        // A rule field left empty counts as matched, so an empty rule object
                        // matches every page.
                        boolean appIdFlag = true;
                        if (!TextUtils.isEmpty(ruleAppId)) {
                            appIdFlag = ifMatch(curAppId, ruleAppId);
                        }
                        boolean publicIdFlag = true;
                        if (!TextUtils.isEmpty(rulePublicId)) {
                            publicIdFlag = ifMatch(curPublicId, rulePublicId);
                        }
                        boolean ruleUrlFlag = true;
                        if (!TextUtils.isEmpty(ruleUrl)) {
                            ruleUrlFlag = ifMatch(curUrl, ruleUrl);
                        }
                        matchFlag = appIdFlag && publicIdFlag && ruleUrlFlag;
                        if (matchFlag) {
                            // Rules in one list are ORed; the first rule that matches ends the
                            // scan.
                            break;
                        }
                    }
                    if (matchFlag) {
                        retList.add(jsArg);
                    }
                } else {
                    // A key with no rules is loaded on every page.
                    retList.add(jsArg);
                }
            }
        }
        return retList;
    }

    /**
     * The pattern is compiled on every call and matched with find, so it may hit any substring;
     * anchors are needed for a full match.
     */
    private boolean ifMatch(String input, String pattern) {
        Pattern pattern1 = Pattern.compile(pattern);
        Matcher matcher = pattern1.matcher(input);
        return matcher.find();
    }

    /**
     * Empty or null script text is skipped instead of being sent as an empty javascript: URL.
     */
    private void loadJavascript(H5WebView webView, final String javascript) {
        if (!TextUtils.isEmpty(javascript)) {
            webView.loadUrl("javascript:" + javascript);
        }
    }
}
