/*
 * A UTPlugin that asks for six event ids. For each of those events it returns a new map with one
 * entry, "sqm", read from the SqmKeeper singleton at dispatch time.
 */
package com.taobao.movie.android.commonui.utils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.ut.mini.module.plugin.UTPlugin;

import java.util.HashMap;
import java.util.Map;

public class MovieSQMUTPlugin extends UTPlugin {
    private static transient IpChange $ipChange;

    @Override // com.ut.mini.module.plugin.UTPlugin
    public int[] getAttentionEventIds() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-95155416")) {
            return (int[]) ipChange.ipc$dispatch("-95155416", new Object[]{this});
        }
        // The plugin asks to receive these six ids, and onEventDispatch treats them all the same
        // way.
        return new int[]{2001, 2101, 2201, 19999, 12002, 12003};
    }

    @Override // com.ut.mini.module.plugin.UTPlugin
    public Map<String, String> onEventDispatch(String pageName, int eventId, String arg0, String arg1, String arg2, Map<String, String> args) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1824307286")) {
            return (Map) ipChange.ipc$dispatch("1824307286", new Object[]{this, pageName, Integer.valueOf(eventId), arg0, arg1, arg2, args});
        }
        // A fresh map is built on every call, and the page name, event id and arguments are not
        // read, so every event gets the same single key.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("sqm", SqmKeeper.getInstance().getSqm());
        return hashMap;
    }
}
