/*
 * Wraps a StickyScrollView in the pull-to-refresh base class, fixing pulls to vertical and
 * supplying the hooks that build the scroll view and report whether it sits at its top or bottom
 * edge, judged from its scroll offset.
 */
package com.taobao.movie.android.app.oscar.ui.cinema.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;
import com.taobao.movie.android.commonui.widget.pullrefreshview.PullToRefreshBase;

/**
 * A refreshable StickyScrollView.
 */
public class PullToRefreshStickyScrollView extends PullToRefreshBase<StickyScrollView> {

    public PullToRefreshStickyScrollView(Context context) {
        super(context);
    }

    public PullToRefreshStickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshStickyScrollView(Context context, Mode mode) {
        super(context, mode);
    }
    
    public PullToRefreshStickyScrollView(Context context, Mode mode, AnimationStyle animationStyle) {
        super(context, mode, animationStyle);
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return Orientation.VERTICAL;
    }


    @Override
    protected StickyScrollView createRefreshableView(Context context, AttributeSet attrs) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        StickyScrollView scrollView;
		scrollView = new StickyScrollView(context, attrs);
        setScrollingWhileRefreshingEnabled(true);
        
        // Turns off the scroll view's own overscroll effect.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);

        return scrollView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        // Ready for a pull from the start only when scrolled exactly to the top.
        return getRefreshableView().getScrollY() == 0;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
    	View scrollViewChild = getRefreshableView().getChildAt(0);
        if (null != scrollViewChild) {
            // Compares against the first child's height minus this wrapper's height; for a 1500 px
            // child in a 600 px wrapper, pulling from the end is ready once scrollY reaches 900.
            return getRefreshableView().getScrollY() >= (scrollViewChild.getHeight() - getHeight());
        }
        // With no child there is nothing to scroll, so a pull from the end never starts.
        return false;
    }
}
