/*
 * WindVane bridge plugin that answers only the 'enableInternalDetect' action with non-empty
 * params. It returns true for that action and false for anything else, reporting through the
 * callback context in every case.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class InternalDetectPlugin extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callBackContext) {
        if ("enableInternalDetect".equals(action) && !TextUtils.isEmpty(params)) {
            // Malformed JSON or a missing flag raises an exception that is reported back through
            // the callback instead of escaping.
            try {
                JSONObject obj = JSON.parseObject(params);
                // only checks that the flag is present; its value is not used
                obj.getBoolean("enableInternalDetect").booleanValue();
                callBackContext.j(WVResult.c);
            } catch (Exception e) {
                callBackContext.d(e.toString());
            }
            return true;
        }
        callBackContext.d("{}");
        return false;
    }
}
