/*
 * Runs when a cache clear finishes. It refreshes the clear-cache item's subtitle, closes the
 * progress dialog that its activity opened, and shows a short toast. It then posts an
 * OnClearCacheEndEvent on the default EventBus, so any subscribers can react.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import de.greenrobot.event.EventBus;

public class SettingItemProvider$ClearCacheItem$ClearEndListener implements ClearCacheUtil.onClearEnd {
    private static transient IpChange $ipChange;
    final SettingItemProvider$ClearCacheItem item;

    SettingItemProvider$ClearCacheItem$ClearEndListener(SettingItemProvider$ClearCacheItem clearCacheItem) {
        this.item = clearCacheItem;
    }

    @Override
    public void onEnd() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1727568093")) {
            ipChange.ipc$dispatch("1727568093", new Object[]{this});
            return;
        }
        // The size is read again after clearing, so the row shows what remains rather than the
        // size from before the clear.
        this.item.subtitle = ClearCacheUtil.getCacheSize();
        this.item.activity.dismissProgressDialog();
        this.item.activity.toast("清除成功", 0);
        EventBus.getDefault().post(new OnClearCacheEndEvent());
    }
}
