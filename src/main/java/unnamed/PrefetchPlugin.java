/*
 * Handles the "prefetch" bridge action by passing the top-level keys of the JSON params to
 * IZCacheCore.prefetch. Any other action returns false.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVResult;
import android.text.TextUtils;

import com.taobao.zcache.core.IZCacheCore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PrefetchPlugin extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callbackContext) {
        if (TextUtils.equals(action, "prefetch")) {
            IZCacheCore zcache = com.taobao.zcache.core.d.a();

            WVResult result = new WVResult();
            // Without a core instance, the empty WVResult goes to callbackContext.c and no
            // prefetch happens.
            if (zcache == null) {
                callbackContext.c(result);
            } else {
                List<String> appNameList = new ArrayList<>();
                try {
                    // Only key names are collected and values are ignored. Malformed JSON leaves
                    // the list empty, and prefetch still runs with it.
                    JSONObject json = new JSONObject(params);
                    Iterator<String> keys = json.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        appNameList.add(key);
                    }
                } catch (JSONException jsonException) {
                    // ignore
                }

                zcache.prefetch(appNameList);

                callbackContext.j(result);
            }

            // True is returned for the prefetch action whether or not a core was found.
            return true;
        }

        return false;
    }
}
