/*
 * Lets page scripts show or hide the web view's loading indicator through the "showLoadingBox" and
 * "hideLoadingBox" actions. execute sends those two names to the matching method and returns false
 * for any other name. Both methods ignore params and call callback.b() right after toggling the
 * view on mWebView.
 */
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.pnf.dex2jar0;

/**
 * WVUI的扩展 主要包含页面加载LoadingView的显示与隐藏
 * 
 */
public class WVUI extends WVApiPlugin {

	@Override
	public boolean execute(String action, String params, WVCallBackContext callbackContext) {
		dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
		boolean ret = true;
		if ("showLoadingBox".equals(action)) {
			showLoadingBox(params, callbackContext);
		} else if ("hideLoadingBox".equals(action)) {
			hideLoadingBox(params, callbackContext);
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * 显示等待框
	 * 
	 * @param params
	 * @param callback
	 */
	public final void showLoadingBox(String params, WVCallBackContext callback) {
		// 显示loadingview
		mWebView.showLoadingView();
		callback.b();
	}

	/**
	 * 隐藏等待框
	 * 
	 * @param params
	 * @param callback
	 */
	public final void hideLoadingBox(String params, WVCallBackContext callback) {
		// 隐藏loadingview
		mWebView.hideLoadingView();
		callback.b();
	}
}
