/*
 * Opens the URL carried by an Action through NavigatorProxy, but only for action types 1 and 2.
 * Other types, a null action or an empty URL do nothing. Before opening, hosts in http links may
 * be swapped using h5SchemaMap, and a bucket from the action's track info is pushed to UtTracker
 * as a page property.
 */
package com.velnotor.oneservice.provider.impl.nav;

import android.content.Context;
import android.text.TextUtils;

import com.velnotor.oneservice.nav.Action;
import com.velnotor.oneservice.nav.NavProvider;

import java.util.HashMap;
import java.util.Map;

import unnamed.NavigatorProxy;
import unnamed.AppContext2;
import unnamed.UtTracker;
import unnamed.GatewayHelper;

public final class NavProviderImpl implements NavProvider {

    /**
     * H5域名替换映射
     */
    public static final Map<String, String> h5SchemaMap = new HashMap<String , String>() {{
        put("m.ixtanix.cn","market.wapa.ixtanix.cn");
        put("m.taopiaopiao.com", "m.wapa.taopiaopiao.com");
    }};

    @Override
    public void toUri(Context context, Action action) {
        if (action == null) {
            return;
        }
        if (action.getActionType() == 1 || action.getActionType() == 2) {
            String uri = action.getActionUrl();
            if(TextUtils.isEmpty(uri)){
                return;
            }
            // 满足条件时，将http链接中的h5域名替换为h5SchemaMap中对应的域名
            if(uri.startsWith("http")){
                // The rewrite runs only when lifecycle is enabled and the gateway is not strong.
                // Each entry is a plain substring replace, so a host appearing anywhere in the
                // URL, including its path or query, is rewritten.
                if(AppContext2.isLifecycleEnabled() && !GatewayHelper.isStrongGateway()){
                    for(Map.Entry entry:h5SchemaMap.entrySet()){
                        uri = uri.replace((String) entry.getKey(), (String)entry.getValue());
                    }
                }
            }
            // Both the track info and its bucket must be present; the bucket's JSON string is set
            // as PreABTrackInfo before handleUrl is called.
            if(action.getTrackInfo() != null && action.getTrackInfo().getPabBucket() != null ){
                HashMap<String, String> properties = new HashMap<>();
                properties.put("PreABTrackInfo", action.getTrackInfo().getPabBucket().toJSONString());
                UtTracker.instance.updatePageProperties(properties );
            }
            NavigatorProxy.INSTANCE.handleUrl(context, uri, action.getExtra());
        }
    }
}
