/*
 * Download listener for the image at one URL: a null bitmap clears the fragment's background,
 * otherwise the bitmap and URL go to BackgroundManager, whose result is handled by
 * ScheduleListBaseFragment$12$1.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.graphics.Bitmap;

import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.appinfo.MovieAppInfo;

class ScheduleListBaseFragment$12 implements MovieAppInfo.UrlImageViewDownloader.downloadResultListener {
    final ScheduleListBaseFragment fragment;
    final String url;

    ScheduleListBaseFragment$12(ScheduleListBaseFragment scheduleListBaseFragment, String str) {
        this.fragment = scheduleListBaseFragment;
        this.url = str;
    }

    @Override
    public void onResult(Bitmap result) {
        // Results that arrive after the fragment is detached are ignored entirely, including the
        // null case.
        if (this.fragment.isAdded()) {
            if (result == null) {
                this.fragment.setBackground(null);
            } else {
                BackgroundManager.getInstance().loadBackground(this.url, result, new ScheduleListBaseFragment$12$1(this));
            }
        }
    }
}
