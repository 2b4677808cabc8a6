/*
 * Keyboard listener for an activity: each time the keyboard appears, it sends a
 * "keyboardBecomeVisible" intent carrying the publicId start parameter and the current page URL.
 * When the keyboard hides, the listener only logs.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.ui.H5Activity;
import com.alipay.mobile.h5containerold.util.H5Log;
import com.alipay.mobile.h5containerold.util.H5Utils;
import com.alipay.mobile.h5containerold.util.KeyboardUtil;

import pnf.this_.object.does.not.Exist;

public class KeyboardVisibilityListener implements KeyboardUtil.KeyboardListener {
    final H5Activity activity;

    public KeyboardVisibilityListener(H5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyboardVisible(boolean visible) {
        Exist.record(Exist.isActive() ? 1 : 0);
        H5Log.d("H5Activity", "onKeyboardVisible " + visible);
        if (visible) {
            // The empty string is the fallback passed to H5Utils.getString for the publicId
            // lookup.
            String publicId = H5Utils.getString(this.activity.startParams, "publicId", "");
            // The object from access$100 both supplies the URL here and sends the intent below.
            String url = H5Activity.access$100(this.activity).getUrl();
            JSONObject data = new JSONObject();
            data.put("publicId", publicId);
            data.put("url", url);
            H5Activity.access$100(this.activity).sendIntent("keyboardBecomeVisible", data);
        }
    }
}
