/*
 * Receives reports from page scripts and forwards them through WVMonitorService.b() or
 * WVMonitorService.c() when those return non-null. execute dispatches three action names to their
 * handlers and returns false for anything else. Each handler parses params as JSON. On a parse
 * failure it puts the exception message under "msg" in a WVResult passed to callback.b; otherwise
 * it forwards the fields with the page URL and then calls callback.b() with no arguments. The
 * JS-error and DOM-timing handlers run under a lock on the plugin instance, while the performance
 * handler takes no lock and catches any exception.
 */
package android.taobao.windvane.jsbridge.api;

import android.net.Uri;
import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.taobao.windvane.monitor.WVMonitorService;
import android.taobao.windvane.util.TaoLog;
import android.text.TextUtils;
import android.util.Log;

import com.pnf.dex2jar0;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报相关数据：JS错误、DOM加载计时、性能检测结果。
 */
public class WVReporter extends WVApiPlugin {

	@Override
	public boolean execute(String action, String params, WVCallBackContext callbackContext) {
		boolean ret = true;
		if ("reportError".equals(action)) {
			reportJsError(callbackContext, params);
		} else if ("reportDomLoad".equals(action)) {
			reportDomLoadTiming(callbackContext, params);
		} else if ("reportPerformanceCheckResult".equals(action)) {
			reportPerformanceCheck(callbackContext, params);
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * 上报JS错误
	 */
	public void reportJsError(WVCallBackContext callback, String params) {
		dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
		synchronized (this) {
			JSONObject obj = null;
			try {
				obj = new JSONObject(params);
			} catch (JSONException e) {
				e.printStackTrace();
				// Malformed JSON reports the parse error to the callback and returns here.
				WVResult result = new WVResult();
				result.a("msg", e.getMessage());
				callback.b(result);
				return;
			}
			// The page URL is read through the callback rather than taken from params.
			String url = callback.a().getUrl();
			// Forwarding is skipped when WVMonitorService.c() returns null, but callback.b() still
			// runs. optString yields an empty string for an absent msg, file or line key.
			if (WVMonitorService.c() != null) {
				WVMonitorService.c().a(url, obj.optString("msg"), obj.optString("file"), obj.optString("line"));
			}
			callback.b();
		}
	}

	/**
	 * DOM_LOAD计时
	 */
	public void reportDomLoadTiming(WVCallBackContext callback, String params) {
		dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
		synchronized (this) {
			JSONObject obj = null;
			try {
				obj = new JSONObject(params);
			} catch (JSONException e) {
				e.printStackTrace();
				WVResult result = new WVResult();
				result.a("msg", e.getMessage());
				callback.b(result);
				return;
			}
			String url = callback.a().getUrl();

			// Missing or non-numeric "time" and "firstByte" values fall back to 0 through optLong.
			long navStart = obj.optLong("time", 0);
			long firstByte =  obj.optLong("firstByte", 0);

			Long workTime = null;
			// 上报业务自定义时间点
			Iterator<String> iterator = obj.keys();
			while (iterator.hasNext()) {
				String key = iterator.next();
				// Any key with the "self_" prefix is forwarded with the prefix removed, since
				// substring(5) drops exactly the five characters of "self_". For example,
				// "self_render": 850 is sent as the name "render" with the value 850.
				if(key.startsWith("self_")){
					workTime = obj.optLong(key);
					if (WVMonitorService.b() != null) {
						WVMonitorService.b().a(url, key.substring(5), workTime);
					}
				}
			}
			if (WVMonitorService.b() != null) {
				WVMonitorService.b().c(url, navStart);
				WVMonitorService.b().d(url, firstByte);
			}
			callback.b();
		}
	}

	/**
	 * 上报性能检测结果
	 */
	public void reportPerformanceCheck(WVCallBackContext callback, String params) {
		dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
		try {
			JSONObject obj = new JSONObject(params);
			long score = obj.optLong("score", 0);
			String version = obj.optString("version", "");
			String rules = obj.optString("result", "");
			String detail = obj.optString("detail", "");
			// Unlike the other handlers, this one reads the URL from mWebView instead of from the
			// callback.
			String url = this.mWebView.getUrl();
			String source = "";			
	        Uri uri = Uri.parse(url);
	        
	        // getQueryParameter works only on hierarchical URIs, so opaque ones are skipped. A
	        // query like ?wvBizCode=cart sets source to "cart", while an absent or empty parameter
	        // leaves source as the empty string.
	        if (uri != null && uri.isHierarchical()) {
				String s = uri.getQueryParameter("wvBizCode");
				if(!TextUtils.isEmpty(s)) {
					source = s;
				}
	        }
			
			if (WVMonitorService.b() != null) {
				WVMonitorService.b().a(url, score, version, source, rules);
			}
            // detail is never sent with the report; it is only logged, and only when TaoLog.a()
            // returns true.
            if (TaoLog.a()) {
                Log.e("WindVaneWebPerfCheck", String
                        .format("WindVaneWebPerfCheck: %s|%d|%s", url,
                                score, detail));
            }

			callback.b();
		} catch (Exception e) {
			WVResult result = new WVResult();
			result.a("msg", e.getMessage());
			callback.b(result);
		}
	}

}
