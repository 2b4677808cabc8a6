/*
 * A WindVane JS bridge plugin that handles no actions: execute returns false for every call.
 */
package com.taobao.movie.android.common.h5windvane.handler;

import android.taobao.windvane.jsbridge.WVApiPlugin;
import android.taobao.windvane.jsbridge.WVCallBackContext;

public class WVJsBridgeHandlerImp extends WVApiPlugin {

    @Override
    public boolean execute(String s, String s2, WVCallBackContext context) {

        return false;
    }
}
