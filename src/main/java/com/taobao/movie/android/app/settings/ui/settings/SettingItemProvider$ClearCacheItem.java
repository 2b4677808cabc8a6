/*
 * A settings row that clears the cache. performAction logs a click, shows a progress dialog, and
 * then starts ClearCacheUtil.clearCache with a ClearEndListener that holds this item. That
 * listener later updates the subtitle and dismisses the same dialog.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.commonui.component.BaseActivity;

public class SettingItemProvider$ClearCacheItem extends SettingItemInfo {
    private static transient IpChange $ipChange;
    final BaseActivity activity;

    SettingItemProvider$ClearCacheItem(SettingItemProvider provider, BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void performAction() {
        IpChange ipChange = $ipChange;
        // When the runtime supports a replacement for this method, the call is handed to it and
        // the local steps are skipped.
        if (AndroidInstantRuntime.support(ipChange, "885006589")) {
            ipChange.ipc$dispatch("885006589", new Object[]{this});
            return;
        }
        BaseActivity baseActivity = this.activity;
        baseActivity.onUTButtonClick("Optimize");
        baseActivity.showProgressDialog(null, true, null);
        ClearCacheUtil.clearCache(new SettingItemProvider$ClearCacheItem$ClearEndListener(this));
    }
}
