/*
 * RecyclerView for the video index that stops its parent from intercepting any touch it receives,
 * then handles the touch as usual.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.portraitvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class VideoIndexRecyclerView extends RecyclerView {
    private static transient ISurgeon $surgeonFlag;

    public VideoIndexRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        ISurgeon iSurgeon = $surgeonFlag;
        // A supported hook decides the return value, and in that case the parent is not asked to
        // stop intercepting.
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, e})).booleanValue();
        }
        // This runs for every dispatched event, including the first down. It keeps an enclosing
        // scrolling container from taking over the gesture, so drags stay inside this list.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(e);
    }
}
