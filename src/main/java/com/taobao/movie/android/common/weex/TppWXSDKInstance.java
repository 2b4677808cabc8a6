/*
 * Extends the Weex SDK instance with one slot for a navigation bar module adapter, which callers
 * set and later read back; it stays null until set.
 */
package com.taobao.movie.android.common.weex;

import android.content.Context;

import com.alibaba.aliweex.AliWXSDKInstance;
import com.alibaba.aliweex.adapter.INavigationBarModuleAdapter;

public class TppWXSDKInstance extends AliWXSDKInstance {

    public TppWXSDKInstance(Context context) {
        super(context);
    }

    private INavigationBarModuleAdapter navigationBarAdapter;

    public void setNavigationBarAdapter(INavigationBarModuleAdapter adapter) {
        this.navigationBarAdapter = adapter;
    }

    public INavigationBarModuleAdapter getNavigationBarAdapter() {
        return navigationBarAdapter;
    }
}
