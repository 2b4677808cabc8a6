/*
 * Callback for the BackgroundManager.loadBackground call started by ScheduleListBaseFragment$12:
 * on success it puts the produced drawable on the fragment's filmGallery, and on failure it clears
 * the fragment background.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.graphics.drawable.Drawable;

import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.utils.WidgetUtil;

class ScheduleListBaseFragment$12$1 implements BackgroundManager.CallBack {
    final ScheduleListBaseFragment$12 downloadListener;

    ScheduleListBaseFragment$12$1(ScheduleListBaseFragment$12 listener) {
        this.downloadListener = listener;
    }

    @Override
    public void onSuccess(Object backgroundDrawable) {
        // The fragment may have been detached while the background was loading, so each outcome is
        // dropped unless isAdded is still true.
        if (this.downloadListener.fragment.isAdded()) {
            // The result arrives as Object and is cast to Drawable, so any other type would throw
            // ClassCastException.
            WidgetUtil.setBackground(this.downloadListener.fragment.filmGallery, (Drawable) backgroundDrawable);
        }
    }

    @Override
    public void onFailure() {
        if (this.downloadListener.fragment.isAdded()) {
            this.downloadListener.fragment.setBackground(null);
        }
    }
}
