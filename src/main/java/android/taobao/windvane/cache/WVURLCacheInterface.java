package android.taobao.windvane.cache;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.util.Map;

/**
 * 本地化缓存模块接口
 */
public interface WVURLCacheInterface {

    /**
     * @param view 承载请求的 WebView
     * @param url 请求的资源 url
     */
    WebResourceResponse shouldInterceptRequest(WebView view, String url, String headers);

    /**
     * Whether interception is used at all; the default implementation reads a server config flag.
     */
    boolean isEnabled();

    /**
     * <pre>是否需要缓存本地</pre>
     * @param url
     * @return
     */
    boolean shouldCache(String url);

      /**
     * <pre>获取全部缓存规则</pre>
     * @return
     */
    Map<String, WVURLCaCheRuleData> getCacheRules();
}
