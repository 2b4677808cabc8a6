/*
 * Clear-cache menu card whose bind action logs a click, shows a progress dialog and starts the
 * clear; ClearCacheEndListener closes that dialog when clearing ends.
 */
package com.taobao.movie.android.app.settings.ui.settings;

import com.taobao.movie.android.commonui.component.BaseActivity;

import unnamed.AbstractCardItem;

public class ClearCacheItem extends AbstractCardItem {
    final BaseActivity activity;

    ClearCacheItem(SettingsMenu rootMenu, BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bind() {
        activity.onUTButtonClick("Optimize");
        activity.showProgressDialog(null, true, null);
        ClearCacheUtil.clearCache(new ClearCacheEndListener(this));
    }
}
