/*
 * Sets up a pull-to-refresh list whose RecyclerView uses the superslim LayoutManager with a
 * StickyListAdapter. bindFooter finds the list and refresh views in the given view and wires the
 * inherited adapter and refresh listener to them. It also adds a scroll listener that passes
 * events on to an optional scrollListener. That listener calls loadMore when the last laid-out
 * child reaches the adapter's final position while loadingMore is set and no load is running.
 * bindFooter casts the inherited adapter field to RecyclerView.Adapter, so that field must hold
 * such an adapter before binding.
 */
package com.taobao.movie.combolist.recyclerview.sticky;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taobao.movie.combolist.R;
import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.list.OnRefreshListener;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;
import com.tonicartos.superslim.LayoutManager;

public class StickyComboList extends RecyclerViewComboList {
    public StickyComboList(final Context context, final OnRefreshListener internalOnRefreshListener) {
        super(context, internalOnRefreshListener);
    }

    @Override
    public IListAdapter createAdapter() {
        // Delegates so that both factory methods produce a StickyListAdapter.
        return createAdapter2();
    }

    @Override
    public RecyclerAdapter createAdapter2() {
        return new StickyListAdapter(context);
    }

    @Override
    public void bindFooter(final View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.combolist);
        // StickyListAdapter puts this LayoutManager's own LayoutParams type on each bound item
        // view, so the two have to be used together.
        recyclerView.setLayoutManager(new LayoutManager(context));
        recyclerView.setAdapter((RecyclerView.Adapter) adapter);

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        swipeRefreshLayout.setColorSchemeColors(0xFFFF4444);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh gesture follows refreshEnabled as it is when binding happens; later changes
        // to the flag are not applied here.
        if (refreshEnabled) {
            swipeRefreshLayout.setEnabled(true);
        } else {
            swipeRefreshLayout.setEnabled(false);
        }
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // scrollListener is optional; when it is null, scroll events only drive load-more
                // detection.
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
            }

            @Override
            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A list with no children has nothing to measure, so both the load-more check and
                // the forwarding of onScrolled are skipped.
                if (recyclerView.getChildCount() >= 1) {
                    // Children are in layout order, so the last child gives the last visible
                    // adapter position; with 20 items, a last child at position 19 counts as
                    // reaching the bottom.
                    int lastVisibleItemPosition = recyclerView.getChildPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                    // Requires loadingMore to be set and loading to be false, so repeated scroll
                    // events do not start another load while one is marked in progress.
                    if (loadingMore && !loading) {
                        if (lastVisibleItemPosition >= recyclerView.getAdapter().getItemCount() - 1) {
                            //已经滑动到底部了
                            loadMore();
                        }
                    }
                    if(scrollListener != null){
                        scrollListener.onScrolled(recyclerView, dx, dy);
                    }
                }
            }
        });
    }
}
