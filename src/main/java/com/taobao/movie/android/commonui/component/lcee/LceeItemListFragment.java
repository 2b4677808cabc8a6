/*
 * Keeps an ExceptionItem2 footer at the end of the list adapter. Scrolling to the last item while
 * loading more is allowed appends the footer in loading state, an error switches it to the error
 * state, and new content or an empty result removes it. Clicking the footer retries: it loads more
 * when the adapter holds items and refreshes otherwise. Subclasses add data through
 * setDataContentView and may take over error display through setDataErrorView. needRemoveAllItem
 * is read only by showError and is cleared after each empty or error callback.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.recyclerview.LoadingItem;

import unnamed.ExceptionItem2;
import unnamed.LceeListPresenter;
import unnamed.LogUtil;

/**
 * 列表底部带有加载提示item：滚动到底部请求加载更多时插入该item，
 * 出错时该item显示错误状态，点击后重新加载。
 */
public abstract class LceeItemListFragment<P extends LceeListPresenter> extends LceeListFragment<P> {
    protected boolean needRemoveAllItem;

    public ExceptionItem2 exceptionItem;

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (exceptionItem != null) {
                exceptionItem.showLoading();
            }
            // loadmore 加入Item后点击刷新
            if (hasContent()) {
                // The item count includes the footer once it has been added, so a retry after a
                // load-more error takes this branch.
                onLoadMore();
                // Turns loading more back on, which showError had switched off.
                setCanLoadMore(true);
            } else {
                onRefresh(false);
            }
        }
    };

    /**
     * The footer starts in loading state and uses the retry listener above.
     */
    public ExceptionItem2 createLoadingItem() {
        LoadingItem il = new LoadingItem("", listener);
        il.showLoading();
        return il;
    }

    // onCreate 一定会调用，而且先于 onCreateView
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        exceptionItem = createLoadingItem();
    }

    public void doNotify() {
        adapter.notifyDataSetChanged();
    }

    protected boolean hasContent() {
        return adapter.getItemCount() > 0 ? true : false;
    }

    @Override
    protected void setLoadMoreListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (recyclerView.getChildCount() < 1) {
                    return;
                }

                if (dy != 0) {
                    //最后一条Item

                    View view = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    int lastPosition = recyclerView.getChildAdapterPosition(view);
                    int count = recyclerView.getAdapter().getItemCount();
                    // With 20 items, position 19 on screen gives 19 >= 19 and triggers a load.
                    if (lastPosition >= count - 1) {

                        if (canLoadMore) {
                            if (onLoadMore()) {
                                // The footer is appended only when onLoadMore returns true, and
                                // the index check keeps repeated scroll events from adding it
                                // twice.
                                if (adapter.indexOfRecycleItem(exceptionItem) < 0) {
                                    adapter.addItem(exceptionItem);
                                    exceptionItem.showLoading();
                                    adapter.notifyItemInserted(adapter.getItemCount() - 1);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setScrollListener(RecyclerView.OnScrollListener scrollListener) {
        // The given listener is not registered; only a log line is written.
        LogUtil.log("LceeItemListFragment", "please use RecyclerView's addOnScrollListener method");
    }

    @Override
    public void showContentView(boolean old, Object data) {
        super.showContentView(old, data);
        // Removes by class before the subclass adds data; doNotify then redraws the whole list,
        // which covers this removal.
        adapter.removeItem(exceptionItem.getClass());
        setDataContentView(old, data);
        setCanLoadMore(true);
        doNotify();
    }

    @Override
    public void showEmpty() {
        super.showEmpty();
        int index = adapter.indexOfItem(LoadingItem.class);
        if (index >= 0) {
            adapter.removeItemAt(index);
            adapter.notifyItemRemoved(index);
        }
        needRemoveAllItem = false;
    }

    @Override
    public void showError(boolean old, int type, int errorCode, String errorMsg) {
        if (!needRemoveAllItem) {
            // 防止多次插入
            if (adapter.getItemCount() > 0 && adapter.indexOfRecycleItem(exceptionItem) < 0) {
                // The footer is appended only when the list already has items and does not yet
                // contain it. Otherwise only its state changes, which includes the empty-list
                // case.
                adapter.addItem(exceptionItem);
                exceptionItem.showErrorState();
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
            } else {
                exceptionItem.showErrorState();
            }
        } else {
            // When needRemoveAllItem is set, the footer is removed instead of showing an error.
            int index = adapter.indexOfRecycleItem(exceptionItem);
            if (index >= 0) {
                adapter.removeItemAt(index);
                adapter.notifyItemRemoved(index);
            }
        }

        setCanLoadMore(false);

        // The parent's error display runs only when setDataErrorView returns false.
        if (!setDataErrorView(old, type, errorCode, errorMsg)) {
            super.showError(old, type, errorCode, errorMsg);
        }

        needRemoveAllItem = false;
    }

    public abstract boolean setDataErrorView(boolean old, int type, int errorCode, String errorMsg);

    public abstract void setDataContentView(boolean old, Object data);
}
