/*
 * Implements the URL cache interface on top of WindVane. URLs are matched against cache rules that
 * are parsed lazily from stored JSON, and WebView requests are intercepted to serve a loaded
 * file's stream. Whether the cache is on comes from the server configuration flag, and
 * construction initializes the SDK with the caller's context.
 */
package android.taobao.windvane.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.taobao.windvane.WindVaneSDK;
import android.taobao.windvane.config.WVServerConfig;
import android.taobao.windvane.connect.ApiUrlManager;
import android.taobao.windvane.monitor.WVMonitorService;
import android.taobao.windvane.util.CommonUtils;
import android.taobao.windvane.util.ConfigStorage;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.util.WVUrlUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Map;

public class WVURLCacheDefault implements WVURLCacheInterface {

    //组件标记
    private String logTag = WVURLCacheDefault.class.getSimpleName();
    //调试模式
    private boolean debugMode = true;
    boolean cacheEnabled = false;
    private String cacheRuleUrl = ApiUrlManager.getConfigUrl("cacheRule.json", "2");
    private Map<String, WVURLCaCheRuleData> cacheRules;
    //持久化属性名称
    private String cacheStorageKey = "WVURLCacheDefault";

    /**
     * 初始化
     */
    public WVURLCacheDefault(Context context, String pkgName, int bid) {
        // Replaces the default of true. In debug builds, shouldCache refuses URLs that WVUrlUtil
        // flags as debug URLs.
        debugMode = CommonUtils.isDebug();
        WindVaneSDK.init(context, pkgName, bid);
    }

    @Override
    public boolean shouldCache(String url) {
        boolean result = false;
        if (this.getCacheRules() != null) {
            WVURLCaCheRuleData ruleData = null;
            // Returns true only when rules are loaded, the URL is not a debug URL in debug mode,
            // and some rule matches. The rule is looked up before the debug check, but the debug
            // check wins.
            ruleData = WVCacheRuleHelper.getRule(url, getCacheRules());
            if (debugMode && WVUrlUtil.isDebugUrl(url)) {
                return false;
            }            
            if (ruleData != null) {
                return true;
            }
        }
        return result;
    }

  @Override
    public boolean isEnabled() {
        // Reads the global server flag, not the cacheEnabled field.
        return WVServerConfig.urlCacheEnabled;
    }

    /*
     * shouldInterceptRequest 回调，在该回调中处理
     * 1 如果命中缓存,则根据请求从缓存获取数据
     * 2 如果没有命中缓存,则从网络加载内容并缓存
     */
    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url, String headers) {
        WebResourceResponse resultResponse = null;//返回要展示的数据
        WVWrapFileInfo info = null;
        info = WVWrapFileInfo.loadForWebView(view, url, headers);
        if (info != null) {
            // Only a non-empty file is reported to the monitor, with source code 2 and no headers
            // or stats.
            if (info.size > 0 && WVMonitorService.getPerformanceMonitor() != null) {
                WVMonitorService.getPerformanceMonitor().onResourceResponse(url, 200, 2, null, null);
            }
            String mimeType = info.mimeType;
            if (TaoLog.isLogEnabled()) {
                TaoLog.d(logTag,"debuginfo WebResourceResponse url ： "+ url + " mimetype: " + mimeType + "  info.encoding:" + info.encoding);
            }
            // When no info is found, null is returned instead, which leaves the WebView to load
            // the URL itself.
            resultResponse = new WebResourceResponse(mimeType, info.encoding, info.stream);
        }
        return resultResponse;
    }

    /**
     * 从 ConfigStorage 中加载缓存规则
     */
    protected String loadRuleJson() {
       String ruleUrl= ConfigStorage.getString(cacheStorageKey,getBasePath()+ "wv-data");
       return ruleUrl;
    }

    @Override
    public Map<String, WVURLCaCheRuleData> getCacheRules() {
    	if (cacheRules == null) {
    		// Parsed once and then kept. A null parse result is retried on the next call.
    		cacheRules = WVCacheRuleHelper.parseRules(loadRuleJson());
		}
    	return cacheRules;
    }

    private String getBasePath(){
        return "" ;
    }
}
