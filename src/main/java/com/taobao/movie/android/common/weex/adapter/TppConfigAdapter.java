/*
 * Answers every config lookup with the caller's default value and ignores the group and key.
 */
package com.taobao.movie.android.common.weex.adapter;

import com.alibaba.aliweex.IConfigAdapter;

public class TppConfigAdapter implements IConfigAdapter {
    @Override
    public String getConfig(String group, String key, String defaultValue) {
        return defaultValue;
    }
}
