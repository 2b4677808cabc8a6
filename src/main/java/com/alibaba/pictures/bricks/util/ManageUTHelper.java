/*
 * Builds a BircksUTKey.Builder from a page name, click code, UT code, item map and double-click
 * flag. Before building, it strips entries with null or empty keys from the map. The map is
 * changed in place and the same map object is passed to setItemValue, so the caller sees the
 * removals. Both methods can be replaced by the $surgeonFlag hook under their own keys.
 */
package com.alibaba.pictures.bricks.util;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.Iterator;
import java.util.Map;

/**
 * 埋点管理
 */
public class ManageUTHelper {
    private static transient ISurgeon $surgeonFlag;

    static {
        new ManageUTHelper();
    }

    /**
     * build param
     */
    public BircksUTKey.Builder buildUTKey(String pageName, String clickCode, String utCode, Map<String, String> itemValue, Boolean checkDoubleClick) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (BircksUTKey.Builder) surgeon.surgeon$dispatch("4", new Object[]{this, pageName, clickCode, utCode, itemValue, checkDoubleClick});
        }
        // 过滤空 key
        trimItems(itemValue);

        return new BircksUTKey.Builder().setPageName(pageName)
                .setClickCode(clickCode)
                .setUtCode(utCode)
                .setCheckDoubleClick(checkDoubleClick)
                .setItemValue(itemValue);
    }

    /**
     * 过滤空 key
     */
    private void trimItems(Map<String, String> itemValue) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, itemValue});
            return;
        }
        // A null or empty map is left alone and passed on as it is.
        if (itemValue != null && itemValue.size() > 0) {
            Iterator<String> iterator = itemValue.keySet().iterator();
            // Removal goes through the iterator so the key set can shrink during the loop without
            // a ConcurrentModificationException.
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (TextUtils.isEmpty(key)) {
                    iterator.remove();
                }
            }
        }
    }
}
