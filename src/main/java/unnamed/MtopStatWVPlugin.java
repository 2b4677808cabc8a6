package unnamed;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

/** The web container's MtopStatPlugin jsapi: it answers no action here. */
public class MtopStatWVPlugin extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }
}
