/*
 * Completion callback for a cache clear that puts the new cache size into the clear-cache item's
 * subtitle, closes the progress dialog that item opened, shows a toast and posts an end event.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import android.widget.Toast;

import de.greenrobot.event.EventBus;

public class ClearCacheEndListener implements ClearCacheUtil.onClearEnd {
    final ClearCacheItem clearCacheItem;

    ClearCacheEndListener(ClearCacheItem clearCacheItem) {
        this.clearCacheItem = clearCacheItem;
    }

    @Override
    public void onEnd() {
        clearCacheItem.subtitle = ClearCacheUtil.getCacheSize();
        clearCacheItem.activity.dismissProgressDialog();
        clearCacheItem.activity.toast("清除成功", Toast.LENGTH_SHORT);
        EventBus.getDefault().post(new OnClearCacheEndEvent());
    }
}
