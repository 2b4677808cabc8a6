/*
 * Builds a pull-to-refresh list screen on a vertical RecyclerView inside a TppPullRefreshView.
 * initViewContent wires the adapter, the optional decoration, the refresh header and one scroll
 * listener. That listener calls onLoadMore near the end of the list and forwards events to an
 * optional external listener. Subclasses provide onRefresh and may override onLoadMore,
 * createAdapter, getDecoration and getPreLoadPosition. The show* state overrides end the refresh
 * animation, so the header does not keep spinning after a load ends.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.TppPullRefreshOverView;
import com.taobao.movie.android.commonui.widget.TppPullRefreshView;

import unnamed.LceeListPresenter;

/**
 * 下拉刷新List展示
 */
public abstract class TppPullRefreshListFragment<P extends LceeListPresenter> extends LceeFragment<P> {

    protected RecyclerView recyclerView;
    protected CustomRecyclerAdapter adapter;
    protected TppPullRefreshView refreshLayout;
    private TppPullRefreshOverView tppPullRefreshOverView;
    /**
     * Gates onLoadMore; subclasses clear it through setCanLoadMore when no further pages remain.
     */
    protected boolean canLoadMore = true;
    /**
     * External listener that gets every scroll event forwarded. It is needed because
     * setLoadMoreListener installs the only listener on the RecyclerView itself.
     */
    protected RecyclerView.OnScrollListener scrollListener;

    @Override
    public int getLayoutId() {
        return R.layout.tpp_pull_refresh_fragment;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.combolist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        adapter = createAdapter();
        //关闭默认的item动画
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration itemDecoration = getDecoration();
        if (itemDecoration != null) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        refreshLayout = view.findViewById(R.id.refresh_layout);
        // The header view is created here, so the four setters that customise it work only after
        // initViewContent has run.
        tppPullRefreshOverView = new TppPullRefreshOverView(getActivity());
        refreshLayout.setRefreshOverView(tppPullRefreshOverView);
        refreshLayout.setRefreshListener(new TppPullRefreshView.RefreshListener() {
            @Override
            public boolean canRefresh() {
                // Refresh is allowed only when the first adapter item is the top child and its top
                // edge sits exactly at the list's top, so a pull in mid-list scrolls instead.
                View topView = recyclerView.getChildAt(0);
                return recyclerView.getChildAdapterPosition(topView) == 0
                        && topView.getTop() == 0;
            }

            @Override
            public void onRefresh() {
                TppPullRefreshListFragment.this.onRefresh(true);
            }
        });
        // Must come after recyclerView is assigned, because the listener is set on it directly.
        setLoadMoreListener();
    }

    protected CustomRecyclerAdapter createAdapter() {
        return new CustomRecyclerAdapter(getActivity());
    }

    public RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    @Override
    public void onDoubleClick() {
        super.onDoubleClick();
        if (recyclerView != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                int itemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                //超过10个item时先跳到第10个, 再平滑滚动回顶部
                if (itemPosition > 10) {
                    recyclerView.scrollToPosition(10);
                }
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    protected void refreshFinished() {
        refreshLayout.refreshFinished();
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    protected void setLoadMoreListener() {
        // setOnScrollListener replaces any listener set earlier, which is why other code should
        // use setScrollListener instead.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Skips the check while fewer children are laid out than the preload threshold;
                // with the default 1, this means an empty list.
                if (recyclerView.getChildCount() < getPreLoadPosition()) {
                    return;
                }
                // Example: 20 items and a threshold of 1, so the limit is 19; when the last
                // laid-out child is at position 19, onLoadMore fires. It fires again on each later
                // scroll event while this holds, so canLoadMore or the subclass must stop repeat
                // requests.
                int position = recyclerView.getChildPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                if (position >= recyclerView.getAdapter().getItemCount() - getPreLoadPosition()) {
                    if (canLoadMore) {
                        onLoadMore();
                    }
                }
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }

    /**
     * How many items from the end the list may reach before the next page is requested.
     */
    protected int getPreLoadPosition() {
        return 1;
    }

    /**
     * Default does nothing and returns false; the return value is ignored by the scroll listener.
     */
    public boolean onLoadMore() {
        return false;
    }

    public abstract boolean onRefresh(boolean isPullDown);

    public void setPullAnimation(String animation) {
        tppPullRefreshOverView.setPullAnimation(animation);

    }

    public void setRefreshAnimation(String animation) {
        tppPullRefreshOverView.setRefreshAnimation(animation);
    }

    public void setRefreshImage(Bitmap bitmap) {
        tppPullRefreshOverView.setRefreshImage(bitmap);
    }

    public void setRefreshTextColor(int color) {
        tppPullRefreshOverView.setRefreshTextColor(color);
    }

    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void showContentView(boolean keepState, Object object) {
        super.showContentView(keepState, object);
        // With keepState true, the refresh header is left as it is.
        if (!keepState) {
            refreshFinished();
        }
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        refreshFinished();
    }

    @Override
    public void showError(boolean keepState, int errorType, int errorCode, String errorMsg) {
        this.refreshFinished();
        // When the list already has items, keepState is forced to true, so the existing rows stay
        // visible instead of being replaced by the error view. An empty or absent adapter passes
        // the caller's keepState through unchanged.
        if (adapter != null && adapter.getItemCount() > 0) {
            super.showError(true, errorType, errorCode, errorMsg);
        } else if (adapter != null && adapter.getItemCount() <= 0) {
            super.showError(keepState, errorType, errorCode, errorMsg);
        } else {
            super.showError(keepState, errorType, errorCode, errorMsg);
        }
    }

    @Override
    public void showLoadingView(boolean keepState) {
        super.showLoadingView(keepState);
        if (!keepState) {
            // A fresh load also switches the state helper to the named loading state.
            getStateHelper().showState("LoadingState");
        }
    }

}
