/*
 * Attaches a scroll listener to the delegated fragment's list once the fragment's view exists. On
 * each downward scroll, it compares the last visible position with the adapter size minus the page
 * container's refresh threshold, and calls loadMore when that position is reached. The listener is
 * attached again whenever the view lifecycle owner changes, such as after the view is recreated.
 */
package com.velnotor.onearch.adapter.delegate;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.PageContainer;
import com.youku.arch.v3.page.GenericFragment;

/**
 * Loads the next page by itself: when the list is scrolled down to within the container's refresh
 * threshold of its last row, the page container loads more.
 */
public class AutoLoadMoreDelegate extends BasicDelegate {

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Only downward scrolls check; upward scrolls and callbacks with dy 0 do not.
            if (dy > 0) {
                checkLoadMore(recyclerView);
            }
        }
    };

    @Override
    public void setDelegatedContainer(final GenericFragment container) {
        super.setDelegatedContainer(container);
        if (container == null) {
            return;
        }
        // The list is there once the page view has been set up (after onViewCreated).
        container.getViewLifecycleOwnerLiveData().observe(container, new Observer<LifecycleOwner>() {
            @Override
            public void onChanged(LifecycleOwner owner) {
                final View view = container.getView();
                if (owner == null || view == null) {
                    return;
                }
                // Posted so the list is fetched after the current view setup has finished.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        RecyclerView recyclerView = container.getRecyclerView();
                        if (recyclerView != null) {
                            // Removing first keeps the listener from being added twice when the
                            // same list is seen again.
                            recyclerView.removeOnScrollListener(scrollListener);
                            recyclerView.addOnScrollListener(scrollListener);
                        }
                    }
                });
            }
        });
    }

    private void checkLoadMore(RecyclerView recyclerView) {
        PageContainer<ModelValue> pageContainer = mGenericFragment == null ? null : mGenericFragment.getPageContainer();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // A missing container or adapter, or a layout manager that is not a LinearLayoutManager,
        // never triggers loading.
        if (pageContainer == null || adapter == null || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        // With 20 rows and a threshold of 3, loading starts once row 16 is the last visible. It is
        // then requested on every further downward scroll event within that range.
        if (lastVisible >= adapter.getItemCount() - 1 - pageContainer.getRefreshThreshold()) {
            pageContainer.loadMore();
        }
    }
}
