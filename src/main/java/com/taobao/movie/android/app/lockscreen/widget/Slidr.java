/*
 * Wraps an activity's whole content in a SliderPanel so a slide gesture can close it. attach moves
 * the decor view's first child into a new panel, puts the panel back at index 0, and hooks up a
 * SlidrPanelListener that passes open and close events to the caller and finishes the activity on
 * close.
 */
package com.taobao.movie.android.app.lockscreen.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * 锁屏: 滑动关闭
 */
public class Slidr {
    ///////////////////////////////////////////////////
    /////////////////// PUBLIC API ////////////////////
    ///////////////////////////////////////////////////

    /**
     * attach a slidable panel to this activity
     * @param activity to attach to
     */
    public static void attach(Activity activity, OnSlideListener listener) {
        // Passing -1 for both colours turns off status-bar tinting in the listener.
        SlidrPanelListener panelListener = new SlidrPanelListener(listener, activity, -1, -1);

        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The child is removed before being added to the panel, because a view can have only one
        // parent.
        View decorChild = decor.getChildAt(0);
        decor.removeViewAt(0);

        SliderPanel panel = new SliderPanel(activity, decorChild, null);
        panel.addView(decorChild);
        decor.addView(panel, 0);

        panel.setOnPanelSlideListener(panelListener);
    }

    public interface OnSlideListener {
        void onClosed();
        void onOpened();
    }
}
