/*
 * Callback that runs once after a layout pass and shows or hides the holder's expandable view
 * based on how many lines the activity-content text uses. More than one line shows the view, and
 * one line or fewer removes it from layout.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.view.View;
import android.view.ViewTreeObserver;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class LineCountVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private static transient ISurgeon $surgeonFlag;
    final FilmScheduleDataItem.ViewHolder holder;

    LineCountVisibilityListener(FilmScheduleDataItem filmScheduleDataItem, FilmScheduleDataItem.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support accepts the stored ISurgeon for key "1", the call goes to
        // surgeon$dispatch and the body below is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        // The line count is only final after layout, so it is read in onGlobalLayout rather than
        // when the listener is attached.
        int lineCount = FilmScheduleDataItem.ViewHolder.getActivityContent(this.holder).getLineCount();
        if (lineCount > 1) {
            FilmScheduleDataItem.ViewHolder.getExpandableView(this.holder).setVisibility(View.VISIBLE);
        } else if (lineCount <= 1) {
            FilmScheduleDataItem.ViewHolder.getExpandableView(this.holder).setVisibility(View.GONE);
        }
        // Unregistering makes the check run once. Without it, every later layout of the tree would
        // rerun it.
        FilmScheduleDataItem.ViewHolder.getActivityContent(this.holder).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
