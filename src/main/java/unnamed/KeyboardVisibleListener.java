/*
 * Reacts to soft-keyboard visibility changes for an H5Fragment by logging each change. When the
 * keyboard appears, it sends the page a keyboardBecomeVisible intent carrying the publicId from
 * the fragment's start params and the page's current URL. Hiding sends nothing.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5containerold.ui.H5Fragment;
import com.alipay.mobile.h5containerold.util.H5Utils;
import com.alipay.mobile.h5containerold.util.KeyboardUtil;
import com.alipay.mobile.nebula.util.H5Log;

import pnf.this_.object.does.not.Exist;

public class KeyboardVisibleListener implements KeyboardUtil.KeyboardListener{

    final   H5Fragment fragment;

    public KeyboardVisibleListener(final H5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardVisible(boolean visible) {
        Exist.b(Exist.a() ? 1 : 0);
        H5Log.d("H5Fragment", "onKeyboardVisible " + visible);
        if (visible) {
            // A missing publicId becomes an empty string, so the key is always present in the
            // data.
            String publicId = H5Utils.getString(fragment.startParams, "publicId", "");
            String url = fragment.h5Page.getUrl();
            JSONObject data = new JSONObject();
            data.put("publicId", publicId);
            data.put("url", url);
            fragment.h5Page.sendIntent("keyboardBecomeVisible", data);
        }
    }
}
