/*
 * A RecyclerView that can cap its own height and can be told to take over move gestures. Once a
 * refer view is set, onMeasure limits the height to the screen height minus the top of the
 * window's visible frame, three tab and action bar dimensions and twice a padding, measured
 * AT_MOST. setInterceptEvent arms interception of move events until the gesture ends with up or
 * cancel, which clears it again.
 */
package com.taobao.movie.android.commonui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginTrace;
import com.taobao.movie.android.R;

public class CustomRecyclerView extends RecyclerView {
    private int touchSlop;
    private View referView;

    private boolean interceptEvent = false;


    private Rect visibleFrame = new Rect();

    public CustomRecyclerView(Context context) {
        super(context);
        init(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public void init(Context context) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setReferView(View referView) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.referView = referView;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        Resources resources = getResources();
        // Only whether referView is set matters; its size and position are never read.
        if (referView != null) {
            int screenHeight = resources.getDisplayMetrics().heightPixels;
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
            int top = visibleFrame.top;
            // The incoming height spec is ignored, and AT_MOST lets shorter content stay smaller.
            // Example: a 1920-pixel screen, a frame top of 60, dimensions of 100, 112 and 100 and
            // a padding of 32 give 1920 − 100 − 112 − 100 − 60 − 64 = 1484 pixels.
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(screenHeight - resources.getDimensionPixelOffset(R.dimen.my_tab_height) - resources.getDimensionPixelOffset(R.dimen.abc_action_bar_default_height) - resources.getDimensionPixelSize(R.dimen.main_tab_height) - top - resources.getDimensionPixelOffset(R.dimen.padding_16) * 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        boolean intercept = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // super still sees the move so RecyclerView keeps its drag state current, and
                // returning true sends the rest of the gesture to this view's onTouchEvent.
                if (interceptEvent) {
                    super.onInterceptTouchEvent(ev);
                    return true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing on up and cancel makes each setInterceptEvent(true) last one gesture at
                // most, and the event still reaches super below.
                interceptEvent = false;
                break;
            default:
                break;
        }
        intercept = super.onInterceptTouchEvent(ev);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return super.onTouchEvent(e);
    }

    /**
     * Takes effect on the next move event, and an armed flag stays set until an up or cancel
     * arrives.
     */
    public void setInterceptEvent(boolean interceptEvent) {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        this.interceptEvent = interceptEvent;
    }

    /**
     * Public wrapper for RecyclerView's protected computeVerticalScrollOffset, whose value comes
     * from the layout manager.
     */
    public int getVerticalScrollOffset() {
        H5DownloadPluginTrace.mark(H5DownloadPluginTrace.isEnabled() ? 1 : 0);
        return super.computeVerticalScrollOffset();
    }
}
