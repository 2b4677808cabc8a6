/*
 * Wraps a horizontally scrolling RecyclerView in PullToRefreshBase. The base class gets the list
 * from createRefreshableView and calls the two readiness checks to decide whether a pull may start
 * at the left or right end. Both checks look only at the children currently attached to the list.
 */
package com.taobao.movie.android.commonui.widget.pullrefreshview;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.R;

public class PullToRefreshHorizontalRecyclerView extends PullToRefreshBase<RecyclerView> {

    public PullToRefreshHorizontalRecyclerView(Context context) {
        super(context);
    }

    public PullToRefreshHorizontalRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshHorizontalRecyclerView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshHorizontalRecyclerView(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return Orientation.HORIZONTAL;
    }


    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Passes the layout attributes straight to the RecyclerView and gives it the fixed
        // recyclerview id, so every instance shares that id.
        RecyclerView recyclerview = new RecyclerView(context, attrs);
        recyclerview.setId(R.id.recyclerview);
        return recyclerview;
    }

    /**
     * Ready when no child is attached, or when the first attached child is adapter position 0 and
     * its left edge is exactly 0. For example, position 0 at left -12 gives false, and so does a
     * first child at position 3.
     */
    @Override
    protected boolean isReadyForPullStart() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean result = false;
        if (mRefreshableView.getChildCount() >= 1) {
            if (mRefreshableView.getChildPosition(mRefreshableView.getChildAt(0)) == 0) {
                result = mRefreshableView.getChildAt(0).getLeft() == 0;
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Ready when no child is attached, or when the last attached child's position is at least
     * itemCount - 1 and its right edge is at most this view's getRight(). With 10 items, that
     * child must be position 9. Once any child exists, a non-null adapter is required.
     */
    @Override
    protected boolean isReadyForPullEnd() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        boolean result = false;
        if (mRefreshableView.getChildCount() >= 1) {
            if (mRefreshableView.getChildPosition(mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1))
                    >= mRefreshableView.getAdapter().getItemCount() - 1) {
                result = mRefreshableView.getChildAt(mRefreshableView.getChildCount() - 1).getRight() <= mRefreshableView
                        .getRight();
            }
        } else {
            result = true;
        }
        return result;
    }
}
