/*
 * A base list screen that puts a RecyclerView inside a SwipeRefreshLayout and turns a pull-down or
 * a scroll near the end into calls to the onRefresh and onLoadMore hooks. initViewContent builds
 * the list from the overridable layout manager, adapter and decoration, then wires the refresh
 * view and scroll listener. Every content, empty or error state stops the refresh spinner.
 * canLoadMore decides whether reaching the end calls onLoadMore, and any listener set through
 * setScrollListener also receives the scroll events.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.bricks.R;

import unnamed.LceeListPresenter;

/**
 * list状态管理fragment
 */
public abstract class LceeListFragment<P extends LceeListPresenter> extends LceeFragment<P> {
    protected CustomRecyclerAdapter adapter;
    public RecyclerView recyclerView;
    protected SwipeRefreshLayout refreshLayout;
    /**
     * Checked each time a scroll reaches the end; while false, onLoadMore is not called. Starts as
     * true.
     */
    protected boolean canLoadMore = true;
    /**
     * Extra listener that gets scroll events forwarded from the built-in load-more listener.
     */
    private RecyclerView.OnScrollListener scrollListener;

    protected CustomRecyclerAdapter createAdapter() {
        return new CustomRecyclerAdapter(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.pull_recyclerview_fragment;
    }

    protected RecyclerView.LayoutManager initLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        return layoutManager;
    }

    public void initRefreshView() {
        // Needs layoutView to be inflated; it is called from initViewContent.
        refreshLayout = layoutView.findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(-48060);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A false return means no load was started, so the spinner is stopped at once.
                // Otherwise it spins until a show callback calls refreshFinished.
                if (!LceeListFragment.this.onRefresh(true)) {
                    refreshFinished();
                }

            }
        });
    }

    public abstract boolean onRefresh(boolean isManual);

    @Override
    public void initViewContent(View layoutView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) layoutView.findViewById(R.id.combolist);
        RecyclerView.LayoutManager layoutManager = initLayoutManager();
        adapter = createAdapter();
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration decoration = getDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        // recyclerView must be assigned before this, because setLoadMoreListener uses it.
        initRefreshView();
        setLoadMoreListener();
    }

    @Override
    public void onDoubleClick() {
        super.onDoubleClick();

        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

            if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                int first = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                // Far down the list, the code jumps to item 10 first so the smooth scroll to the
                // top stays short. For example, with first visible 50 it jumps to 10 and then
                // smooth scrolls to 0.
                if (first > 10)
                    recyclerView.scrollToPosition(10);
            }
            recyclerView.smoothScrollToPosition(0);
        }

    }

    public RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    /**
     * Needs refreshLayout, which is set only after initViewContent has run.
     */
    protected void refreshFinished() {
        // 加载完成
        refreshLayout.setRefreshing(false);
    }


    // 加载更多的时候，自动load
    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    /**
     * Sets how close to the end of the list a load-more is triggered. It is also the smallest
     * number of attached children needed before the check runs.
     */
    protected int getPreLoadPosition() {
        return 1;
    }

    /**
     * When true, reaching the end loads more even if dy is zero or negative, such as when
     * scrolling up or during a layout pass.
     */
    protected boolean pullDownLoadMoreEnable() {
        return true;
    }

    protected void setLoadMoreListener() {

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView parent, int dx, int dy) {
                super.onScrolled(parent, dx, dy);

                int visibleItemCount = parent.getChildCount();
                // This early return also skips forwarding the event to scrollListener.
                if (visibleItemCount < getPreLoadPosition()) {
                    return;
                }

                int lastVisibleItem = parent.getChildPosition(parent.getChildAt(visibleItemCount - 1));
                int totalItemCount = parent.getAdapter().getItemCount();
                // With threshold 1 and 20 items, a last visible position of 19 triggers a load and
                // 18 does not.
                if (lastVisibleItem >= totalItemCount - getPreLoadPosition()) {
                    // Every onScrolled event that meets the condition calls onLoadMore again.
                    // canLoadMore is the only guard at this point.
                    if (canLoadMore && (dy > 0 || pullDownLoadMoreEnable())) {
                        LceeListFragment.this.onLoadMore();
                    }
                }
                if (scrollListener != null) {
                    scrollListener.onScrolled(parent, dx, dy);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListener != null)
                    scrollListener.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * The default does nothing. The scroll listener ignores the returned value.
     */
    public boolean onLoadMore() {

        return false;
    }

    public void setScrollListener(RecyclerView.OnScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    public void showContentView(boolean isManualClick, Object params) {
        super.showContentView(isManualClick, params);
        refreshFinished();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshFinished();
    }

    @Override
    public void showError(boolean isManualClick, int errorCode, int displayType, String errorMsg) {
        super.showError(isManualClick, errorCode, displayType, errorMsg);
        refreshFinished();
    }

    @Override
    public void showLoadingView(boolean isManualClick) {
        super.showLoadingView(isManualClick);

        // On a manual pull the swipe spinner already shows progress, so the full loading state is
        // shown only for loads that were not started by hand.
        if (!isManualClick) {
            getStateHelper().showState("LoadingState");
        }
    }
}
