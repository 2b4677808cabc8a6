/*
 * Shows an Android Toast for the "toast" bridge action. params are URL-decoded as UTF-8 and then
 * parsed as JSON with "message" and "duration" keys. If either step throws, the params text as far
 * as decoding got is shown instead, as a centered long toast. callback.b() runs in every case once
 * the method finishes.
 */
package android.taobao.windvane.jsbridge.api;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.pnf.dex2jar0;

import java.net.URLDecoder;

import org.json.JSONObject;

/**
 * Title: UI.toast <br>
 * Feature: 简单消息框的显示
 */
public class WVUIToast extends WVApiPlugin {


	@Override
	public boolean execute(String action, String params, WVCallBackContext callbackContext) {
		boolean ret = true;
		if ("toast".equals(action)) {
			showToast(callbackContext, params);
		} else {
			ret = false;
		}
		return ret;
	}
	/**
	 * 显示简单消息框
	 * 
	 * @param callback
	 * @param params
	 */
	public void showToast(WVCallBackContext callback, String params) {
		dex2jar0.setFlag(dex2jar0.isFlagSet() ? 1 : 0);
		synchronized (this) {
			String text = "";
			int duration = 0;
			// Null or empty params skip parsing, so text stays empty and no toast is shown.
			if (!TextUtils.isEmpty(params)) {
				try {
					params = URLDecoder.decode(params, "utf-8");
					JSONObject param = new JSONObject(params);
					text = param.optString("message");
					duration = param.optInt("duration");
				} catch (Exception e) {
					// 可能是没传json
					// 显示全文到toast上面
					Toast temToast = Toast.makeText(mContext,params, Toast.LENGTH_LONG);
					temToast.setGravity(Gravity.CENTER, 0, 0);
					temToast.show();
					// Clearing text keeps the second toast below from appearing after the fallback
					// one.
					text = "";
				}
			}
            
			if (!TextUtils.isEmpty(text)) {
				// Any duration above 3 is clamped to 1, the value of Toast.LENGTH_LONG. For
				// example, "duration": 5 becomes 1, while values from 0 to 3 and negatives pass
				// through unchanged.
				if(duration > 3){
					duration = 1;
				}
				Toast toast = Toast.makeText(mContext, text, duration);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			}
			callback.b();
		}
	}
}
