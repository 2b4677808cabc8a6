/*
 * Turns a Weex notify call into a TppWxHomeNotifyEvent posted on the default EventBus, optionally
 * setting its visible flag from the "show" parameter; failures while building or posting are
 * logged, not thrown.
 */
package com.taobao.movie.android.common.weex.module;

import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.weex.TppWxHomeNotifyEvent;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import de.greenrobot.event.EventBus;

import unnamed.Logger2;

public class TppHomeNotifyModule extends WXModule {
    public static transient volatile IpChange $ipChange;

    @JSMethod
    public void notify(JSONObject params) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("notify.(Lcom/alibaba/fastjson/JSONObject;)V", new Object[]{this,params});
        } else {
            // A null params object posts nothing at all, not even a default event.
            if (params != null) {
                try {
                    TppWxHomeNotifyEvent event = new TppWxHomeNotifyEvent();
                    // "show" is copied only when the key is present. Otherwise the event keeps the
                    // value TppWxHomeNotifyEvent gives it.
                    if(params.containsKey("show")) {
                        event.visible = params.getBoolean("show");
                    }
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    // The exception is logged and not rethrown, so the script gets no failure
                    // signal.
                    Logger2.logException(e);
                }
            }
        }

    }
}
