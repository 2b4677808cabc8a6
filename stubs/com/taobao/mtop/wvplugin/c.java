// Stand-in for the gateway SDK's page plugin (registered as "MtopWVPlugin"): pages' gateway calls are not carried here,
// so it answers no action.
package com.taobao.mtop.wvplugin;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class c extends WVApiPlugin {
    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return false;
    }
}
