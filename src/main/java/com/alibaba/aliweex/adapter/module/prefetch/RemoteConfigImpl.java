/*
 * Supplies the prefetch settings from keys in the "aliweex_link_component" group of the config
 * adapter taken from AliWeex. Each getter starts from a hard-coded default and returns it
 * unchanged when there is no adapter. Otherwise it reads the adapter's string and keeps the
 * default when the text is empty or cannot be parsed.
 */
package com.alibaba.aliweex.adapter.module.prefetch;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.aliweex.AliWeex;
import com.alibaba.aliweex.IConfigAdapter;
import com.pnf.dex2jar3;
import com.taobao.weex.utils.WXLogUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class RemoteConfigImpl implements IRemoteConfig {

    /**
     * Read once, when the object is built; if AliWeex has no adapter then, every getter returns
     * its default for the life of this object.
     */
    private IConfigAdapter configAdapter = AliWeex.getInstance().getConfigAdapter();

    @Override
    public boolean isEnabled() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        // enabled unless the config adapter says otherwise
        boolean enable = true;
        if (configAdapter != null) {
            String realValue = configAdapter.getConfig(
                    "aliweex_link_component",
                    "switch_status",
                    "on");
            // Case and surrounding spaces are ignored, so " ON " keeps the switch on, while "off",
            // an empty string or null turns it off.
            if (TextUtils.isEmpty(realValue) || !"on".equalsIgnoreCase(realValue.trim())) {
                enable = false;
            }
        }
        return enable;
    }

    @Override
    public int getMaxCacheNum() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        int maxCacheNum = 5;
        if (configAdapter != null) {
            String maxCacheNumStr = configAdapter.getConfig(
                    "aliweex_link_component",
                    "max_cache_num",
                    "5");
            if (!TextUtils.isEmpty(maxCacheNumStr)) {
                try {
                    // The text is trimmed first, so " 8 " gives 8; "abc" throws, is logged, and
                    // leaves the value at 5.
                    maxCacheNum = Integer.parseInt(maxCacheNumStr.trim());
                } catch (Exception e) {
                    WXLogUtils.e("RemoteConfigImpl", e.getMessage());
                }
            }
        }
        return maxCacheNum;
    }

    @Override
    public long getDelayTime() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        long delayTime = 1500L;
        if (configAdapter != null) {
            String delayTimeStr = configAdapter.getConfig(
                    "aliweex_link_component",
                    "delay_time",
                    "1500");
            if (!TextUtils.isEmpty(delayTimeStr)) {
                try {
                    // This value is not trimmed, so " 2000" fails to parse and 1500 is returned.
                    delayTime = Long.parseLong(delayTimeStr);
                } catch (Exception e) {
                    WXLogUtils.e("RemoteConfigImpl", e.getMessage());
                }
            }
        }
        return delayTime;
    }

    @NonNull
    @Override
    public List<String> getIgnoreParamsBlackList() {
        dex2jar3.b(dex2jar3.a() ? 1 : 0);
        List<String> list = Collections.emptyList();
        if (configAdapter == null) {
            return list;
        }
        String listStr = configAdapter.getConfig(
                "aliweex_link_component",
                "ignore_params_black_list",
                null);
        if (TextUtils.isEmpty(listStr)) {
            return list;
        }
        try {
            // Only the bracketed form is split: "[a,b]" gives ["a","b"]. Items are not trimmed, so
            // "[a, b]" yields " b", and text without both brackets leaves the empty list.
            if (listStr.startsWith("[") && listStr.endsWith("]")) {
                if (listStr.length() > 2) { // "[]" 的长度为 2
                    // Arrays.asList returns a fixed-size list, so callers cannot add to or remove
                    // from the result.
                    list = Arrays.asList(
                            listStr.substring(1, listStr.length() - 1).split(","));
                }
            }
        } catch (Exception e) {
            WXLogUtils.e("RemoteConfigImpl", e.getMessage());
        }
        return list;
    }
}
