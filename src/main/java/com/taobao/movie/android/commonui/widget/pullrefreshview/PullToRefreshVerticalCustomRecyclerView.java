/*
 * Vertical counterpart that wraps a CustomRecyclerView in PullToRefreshBase. The base class gets
 * the list from createRefreshableView and calls the two readiness checks to decide whether a pull
 * may start at the top or bottom. Both checks judge only from the attached children.
 */
package com.taobao.movie.android.commonui.widget.pullrefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.widget.CustomRecyclerView;

public class PullToRefreshVerticalCustomRecyclerView extends PullToRefreshBase<CustomRecyclerView> {

    public PullToRefreshVerticalCustomRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshVerticalCustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshVerticalCustomRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshVerticalCustomRecyclerView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return Orientation.VERTICAL;
    }


    @Override
    protected CustomRecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        CustomRecyclerView recyclerview = new CustomRecyclerView(context, attrs);
        recyclerview.setId(R.id.recyclerview);
        // Makes the list fill its parent in both directions and turns off over-scroll effects.
        recyclerview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Called on this widget, not on the list, so building the list also leaves scrolling
        // allowed while a refresh is running.
        setScrollingWhileRefreshingEnabled(true);
        return recyclerview;
    }

    /**
     * Ready when no child is attached, or when the first attached child is adapter position 0 and
     * its top is exactly 0. A row at position 0 with top -5 is still partly scrolled off, so the
     * result is false.
     */
    @Override
    protected boolean isReadyForPullStart() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean result = false;
        if (mRefreshableView.getChildCount() >= 1) {
            if (mRefreshableView.getChildPosition(mRefreshableView.getChildAt(0)) == 0) {
                result = mRefreshableView.getChildAt(0).getTop() == 0;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Ready when no child is attached, or when the last attached child's position is at least
     * itemCount - 1 and its bottom is no lower than this view's getBottom(). With 20 items, that
     * child must be position 19. A non-null adapter is required once any child exists.
     */
    @Override
    protected boolean isReadyForPullEnd() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean result = false;
        if (mRefreshableView.getChildCount() >= 1) {
            if (mRefreshableView.getChildPosition(mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1))
                    >= mRefreshableView.getAdapter().getItemCount() - 1) {
                result = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1).getBottom() <= mRefreshableView
                        .getBottom();
            }
        } else {
            result = true;
        }
        return result;
    }
}
