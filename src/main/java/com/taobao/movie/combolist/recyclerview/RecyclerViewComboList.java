/*
 * RecyclerView implementation of PullDownLoadMoreList. bindFooter finds the RecyclerView and the
 * SwipeRefreshLayout in the fragment's inflated view, attaches the adapter with a vertical linear
 * layout manager, and wires the refresh gesture and the scroll events. A pull gesture comes back
 * through onRefresh to pulldownRefresh. Scrolling to the last item calls loadMore when the
 * inherited loadingMore flag is set and loading is not. An extra listener set through
 * setScrollListener is called after that check.
 */
package com.taobao.movie.combolist.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taobao.movie.combolist.R;
import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.list.OnRefreshListener;

import unnamed.PullDownLoadMoreList;

public class RecyclerViewComboList extends PullDownLoadMoreList implements SwipeRefreshLayout.OnRefreshListener{

    protected SwipeRefreshLayout swipeRefreshLayout;

    protected RecyclerView recyclerView;

    public RecyclerViewComboList(Context context, OnRefreshListener onRefreshListener) {
        super(context, onRefreshListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pull_recyclerview_fragment;
    }

    /**
     * RefreshableList asks every list for this int; nothing in the tree calls it. It answers the
     * layout, the only int the list class has to give (the first commit's RefreshableList had this
     * abstract method where the lists now have getLayoutId).
     */
    @Override
    public int getPageSize() {
        return getLayoutId();
    }

    /**
     * Subclasses can override this to supply a RecyclerAdapter subclass; createAdapter returns
     * whatever it gives.
     */
    public RecyclerAdapter createAdapter2() {
        return new RecyclerAdapter(context);
    }

    @Override
    public IListAdapter createAdapter() {
        return createAdapter2();
    }

    /**
     * Needs the view inflated from getLayoutId, which holds the combolist and refresh_layout ids.
     * The adapter is cast to RecyclerView.Adapter, so it must be one.
     */
    @Override
    public void bindFooter(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.combolist);
        // With a null animator, item changes appear without animation.
        recyclerView.setItemAnimator(null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);
        swipeRefreshLayout = view.findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(0xFfFF4444);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Applies the refreshEnabled value, including one set by setRefreshEnabled before the
        // views existed.
        if (refreshEnabled)
            swipeRefreshLayout.setEnabled(true);
        else
            swipeRefreshLayout.setEnabled(false);
        // A single listener runs the load-more check and then forwards to scrollListener.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (scrollListener != null)
                    scrollListener.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With no children there is no last child to check, and scrollListener misses this
                // onScrolled call.
                if (recyclerView.getChildCount() < 1)
                    return;
                // Adapter position of the last laid-out child. Example: with 20 items, position 19
                // triggers loadMore, and loading stops repeat calls while a page loads.
                int index = recyclerView.getChildPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                // load more once the last item is visible
                if (loadingMore && !loading && index >= recyclerView.getAdapter().getItemCount() - 1)
                    loadMore();
                if (scrollListener != null)
                    scrollListener.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * One optional external listener; null means none.
     */
    protected RecyclerView.OnScrollListener scrollListener;

    /**
     * Before bindFooter only the inherited flag changes, and bindFooter applies it later.
     */
    @Override
    public void setRefreshEnabled(boolean enabled) {
        super.setRefreshEnabled(enabled);
        if (swipeRefreshLayout != null) {
            if (enabled)
                swipeRefreshLayout.setEnabled(true);
            else
                swipeRefreshLayout.setEnabled(false);
        }
    }

    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Stops the spinner only when isHasMore() is true. swipeRefreshLayout is used here without a
     * null check, so bindFooter must have run first.
     */
    @Override
    public void onAfterDataRecive(boolean hasData) {
        super.onAfterDataRecive(hasData);
        if (isHasMore())
            swipeRefreshLayout.setRefreshing(false);
    }

    /** Stops the pull-down spinner. Before bindFooter there is none. */
    public void onRefreshComplete() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * SwipeRefreshLayout calls this on a pull gesture; it belongs to that widget's listener
     * interface, not the combolist OnRefreshListener.
     */
    @Override
    public void onRefresh() {
        pulldownRefresh();
    }
}
