/*
 * Sends an ad exposure ping. It takes the monitor URL from IMonitorInfo and fills in placeholder
 * macros from the current time, the event name and the optional extra map. It then hands the URL
 * to ExposeSender and logs the result through the callback. Monitor info whose sdk is not "0" is
 * not sent and is logged as an error. The single instance is created in a holder class on first
 * use and keeps no state between calls.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youku.oneadsdkbase.entity.IMonitorInfo;
import com.youku.oneadsdkbase.expose.ExposeCallback;

import java.util.Map;

public class ExposeMonitor {

    private static final String TAG = "kw1";
    public static final int defaultCode = 0;

    private ExposeMonitor() {
    }

    public static ExposeMonitor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ExposeMonitor INSTANCE = new ExposeMonitor();
    }

    /**
     * extendInfo may be null; it is read only for the close type and end-type behaviour macros,
     * which stay in the URL when it is absent.
     */
    public void sendExpose(String eventName, IMonitorInfo monitorInfo, @Nullable Map<String, String> extendInfo) {
        ExposeSender exposer = null;
        if ("0".equals(monitorInfo.getSdk())) {
            exposer = new ExposeSender(AdConfigHolder.getInstance().getContext());
        }
        // exposer is non-null exactly when the sdk check above matched.
        if (exposer != null) {
            String url = monitorInfo.getUrl();
            int ve = monitorInfo.getTime();
            // An empty or null URL skips every macro step but is still passed to onExpose below.
            if (!TextUtils.isEmpty(url)) {
                if (url.contains("__TIMESTAMP__")) {
                    // String.replace swaps every occurrence; the time is in whole seconds, e.g.
                    // 1700000000123 ms becomes 1700000000.
                    url = url.replace("__TIMESTAMP__", String.valueOf(System.currentTimeMillis() / 1000l));
                }
                if ("imp".equals(eventName) && url.contains("__htch__")) {
                    url = url.replace("__htch__", "2");
                }
                if (url.contains("##VE##")) {
                    url = url.replace("##VE##", String.valueOf(ve));
                }
                // Replaced only for a close event that has a non-empty close_type entry; otherwise
                // the macro stays in the URL.
                if ("close".equals(eventName) && extendInfo != null && url.contains("__CLOSETYPE__")) {
                    String closeType = extendInfo.get("close_type");
                    if (closeType != null && !TextUtils.isEmpty(closeType)) {
                        url = url.replace("__CLOSETYPE__", closeType);
                    }
                }
                // Builds a JSON object holding di and/or it from the extra map and URL-encodes it,
                // so braces, quotes and colons become %7B, %22 and %3A. When neither key has a
                // value nothing is replaced, and any exception is logged and leaves the macro in
                // place.
                if (url.contains("__ENDTYPEBEH__") && extendInfo != null) {
                    try {
                        String disableInteract = extendInfo.get("disable_interact"); // 是否禁用交互
                        String interactType = extendInfo.get("interact_type"); // 交互类型
                        JSONObject endtypeBeh = new JSONObject();
                        boolean needReplace = false;
                        if (!TextUtils.isEmpty(disableInteract)) {
                            endtypeBeh.put("di", disableInteract);
                            needReplace = true;
                        }
                        if (!TextUtils.isEmpty(interactType)) {
                            endtypeBeh.put("it", interactType);
                            needReplace = true;
                        }
                        if (needReplace) {
                            String jsonStr = Uri.encode(JSON.toJSONString(endtypeBeh));
                            if (!TextUtils.isEmpty(jsonStr)) {
                                url = url.replace("__ENDTYPEBEH__", jsonStr);
                            }
                        }
                        AdLogger.debug(TAG, "[DBG-MONITOR] ENDTYPEBEH replaced: " + (needReplace ? "yes" : "no extend data"));
                    } catch (Exception e) {
                        Log.e(TAG, "replaceMacros: ", e);
                    }
                }
            }
            final String finalUrl = url;
            exposer.onExpose("0", finalUrl, new ExposeCallback() {
                @Override
                public void onFail(int errorCode, String msg) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("sendExpose... onFail url = ").append(finalUrl)
                            .append(" , errorCode : ").append(errorCode)
                            .append(" , msg = ").append(msg);
                    AdConfigHolder.getInstance().getConfig().getLogProxy().logE(TAG, stringBuilder.toString());
                }

                @Override
                public void onSucceed(int code) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("sendExpose... onSucceed url = ").append(finalUrl)
                            .append(" , code = ").append(code);
                    AdLogger.debug(TAG, stringBuilder.toString());
                }
            });
        } else {
            AdConfigHolder.getInstance().getConfig().getLogProxy().logE(TAG, "sendExpose... exposer is null");
        }
    }

}
