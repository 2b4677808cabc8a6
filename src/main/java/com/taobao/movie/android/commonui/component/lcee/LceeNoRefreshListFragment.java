/*
 * Sets up a list screen with a single RecyclerView and a vertical LinearLayoutManager, and asks
 * subclasses for more data when scrolling reaches the end of the list. initViewContent attaches
 * the adapter and an optional decoration, then installs a scroll listener. On each scroll callback
 * the listener compares the adapter position of the last attached child with the item count and
 * calls onLoadMore while canLoadMore is true. It also passes every event to an optional outside
 * listener. There is no pull-to-refresh here, but subclasses must still provide onRefresh.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.bricks.R;

import unnamed.LceeListPresenter;

public abstract class LceeNoRefreshListFragment<P extends LceeListPresenter> extends LceeFragment<P> {

    protected CustomRecyclerAdapter adapter;
    protected RecyclerView recyclerView;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * When false, scrolling never calls onLoadMore; it is set through setCanLoadMore and read
     * again on every scroll callback.
     */
    protected boolean canLoadMore = true;

    protected CustomRecyclerAdapter createAdapter() {
        return new CustomRecyclerAdapter(getActivity());
    }

    @Override
    public int getLayoutId() {
        return R.layout.mo_recyclerview_fragment;
    }

    protected RecyclerView.LayoutManager initLayoutManager() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setSmoothScrollbarEnabled(true);
        return manager;
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        // The layout must contain a RecyclerView with id combolist, because nothing here checks
        // for null and setLoadMoreListener uses recyclerView directly.
        recyclerView = (RecyclerView) view.findViewById(R.id.combolist);
        RecyclerView.LayoutManager manager = initLayoutManager();
        adapter = createAdapter();
        // With no item animator, adapter updates apply at once instead of running RecyclerView's
        // default change animations.
        recyclerView.setItemAnimator(null);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        RecyclerView.ItemDecoration decoration = getDecoration();
        if (decoration != null) {
            recyclerView.addItemDecoration(decoration);
        }
        setLoadMoreListener();
    }

    @Override
    public void onDoubleClick() {
        super.onDoubleClick();
        if (recyclerView != null) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager != null && manager instanceof LinearLayoutManager) {
                int firstVisibleItem = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                // Far from the top, the list first jumps to position 10 so the smooth scroll only
                // animates about ten rows. For example, first visible item 40 jumps to 10 and then
                // animates to 0. Layout managers other than LinearLayoutManager skip the jump.
                if (firstVisibleItem > 10) {
                    recyclerView.scrollToPosition(10);
                }
            }
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    protected void setLoadMoreListener() {

        // setOnScrollListener replaces any listener set this way before, so outside code should
        // use setScrollListener, which this listener forwards to.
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

                // When fewer children are attached than the preload count, the method returns
                // here, and the outside scrollListener does not get this onScrolled call.
                if (recyclerView.getChildCount() < getPreLoadPosition()) {
                    return;
                }

                int position = recyclerView.getChildPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

                int totalItemCont = recyclerView.getAdapter().getItemCount();

                // Example with getPreLoadPosition 1 and 20 items: a last child at position 19
                // gives 19 >= 19 and loads, but position 18 does not. The check runs on every
                // onScrolled call, so onLoadMore can be called repeatedly while the end stays in
                // view.
                if (position >= totalItemCont - getPreLoadPosition() && canLoadMore) {
                    // A positive dy means scrolling toward later items. Because
                    // pullDownLoadMoreEnable returns true by default, direction is ignored unless
                    // a subclass overrides it to return false.
                    if (0 < dy || pullDownLoadMoreEnable()) {
                        LceeNoRefreshListFragment.this.onLoadMore();
                    }
                }
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
            }
        });
    }


    /**
     * The number of items from the end that the last attached child must reach before loading
     * starts; a larger value starts loading earlier.
     */
    protected int getPreLoadPosition() {
        return 1;
    }

    /**
     * 子类需重载此方法实现load more的功能
     */
    public boolean onLoadMore() {
        return false;
    }

    public abstract boolean onRefresh(boolean isManual);

    public RecyclerView.ItemDecoration getDecoration() {
        return null;
    }

    protected boolean pullDownLoadMoreEnable() {

        return true;
    }

    /**
     * This is read on every scroll callback, so it can be set before or after initViewContent;
     * passing null stops the forwarding.
     */
    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void showContentView(boolean contentIsEmpty, Object state) {
        super.showContentView(contentIsEmpty, state);
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
    }

    @Override
    public void showError(boolean showToast, int code, int subCode, String msg) {
        super.showError(showToast, code, subCode, msg);

    }

    @Override
    public void showLoadingView(boolean show) {
        super.showLoadingView(show);
        if (!show) {
            getStateHelper().showState("LoadingState");
        }
    }
}
