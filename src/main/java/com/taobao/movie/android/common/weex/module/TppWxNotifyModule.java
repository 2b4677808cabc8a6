/*
 * Turns a Weex notify call into a WxNotifyEvent posted on the default EventBus, copying an
 * optional "name" and an optional "userInfo" object into the event.
 */
package com.taobao.movie.android.common.weex.module;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.weex.WxNotifyEvent;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class TppWxNotifyModule extends WXModule {
    public static transient volatile IpChange $ipChange;

    @JSMethod
    public void notify(JSONObject params) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("notify.(Lcom/alibaba/fastjson/JSONObject;)V", new Object[]{this,params});
        } else {
            if (params != null) {
                try {
                    WxNotifyEvent event = new WxNotifyEvent();
                    if(params.containsKey("name")) {
                        // A missing "name" leaves the field at whatever WxNotifyEvent sets.
                        event.name = params.getString("name");
                    }
                    if(params.containsKey("userInfo")) {
                        JSONObject userInfo = params.getJSONObject("userInfo");
                        // A "userInfo" key with a null value leaves event.userInfo unset rather
                        // than empty.
                        if(userInfo != null) {
                            Map<String, String> map = new HashMap<>(userInfo.size());
                            for (String key : userInfo.keySet()) {
                                // Every value is flattened to a string, so {"count":3} gives the
                                // entry count mapped to "3".
                                map.put(key, userInfo.getString(key));
                            }
                            event.userInfo = map;
                        }
                    }


                    // Any exception while building or posting the event is caught and logged.
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    // Failures are only logged; the script is not told.
                    Log.e("TppWxNotifyModule", "notify failed", e);
                }
            }
        }

    }
}
