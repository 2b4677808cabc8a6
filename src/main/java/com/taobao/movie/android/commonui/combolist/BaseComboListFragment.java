/*
 * Base fragment for a RecyclerView list backed by a ComboAdapter that subclasses create through
 * createAdatper and fill through requestData and onRefresh. onCreate builds the footer loading
 * item, initViewContent keeps the layout and adapter and registers the fragment for state events,
 * and onViewCreated starts the first load with onRefresh. Three footer items (loading, exception,
 * empty) are shown and hidden by looking them up in the adapter. Each show call removes an earlier
 * copy before adding again, so repeated calls do not stack duplicates. Every change is reported to
 * the RecyclerView with a matching notify call.
 */
package com.taobao.movie.android.commonui.combolist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.recyclerview.EmptyDataItem;
import com.taobao.movie.android.commonui.recyclerview.ExceptionItem;
import com.taobao.movie.android.commonui.recyclerview.LoadingItem;

import unnamed.ComboAdapter;
import unnamed.LoadMoreClickListener;
import com.taobao.movie.statemanager.manager.StateEventListener;

public abstract class BaseComboListFragment extends StateManagerFragment implements StateEventListener {

    protected ComboAdapter adapter;
    protected LoadingItem loadingItem;
    protected ExceptionItem exceptionItem;
    protected EmptyDataItem emptyDataItem;
    public boolean isLoading = false;
    public boolean pullUpEnable = false;
    protected View layoutView;
    protected RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One loading item is made per fragment, with empty text and a click listener bound to
        // this fragment; every show and hide method reuses this instance, which is why they find
        // it with indexOf.
        loadingItem = new LoadingItem("", new LoadMoreClickListener(this));
    }

    @Override
    public void initViewContent(View layoutView, Bundle savedInstanceState) {
        this.layoutView = layoutView;
        // Every show, hide and clear method below reads this field, so the adapter must be created
        // here before any of them runs.
        adapter = createAdatper();
        setStateEventListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onRefresh();
    }
    /**
     * 创建Adapter
     */
    protected abstract ComboAdapter createAdatper();


    @Override
    public void onEventListener(String eventName, View v) {
        // Only these three state names cause a reload; every other event is ignored, and eventName
        // must not be null because equals is called on it.
        if (eventName.equals("ExceptionState") || eventName.equals("NetErrorState") || eventName.equals("EmptyState")) {
            onRefresh();
        }
    }
    /**
     * 返回列表的adapter.
     */
    public RecyclerView.Adapter getItemAdapter() {
        return adapter;
    }

    /**
     * 上拉处理逻辑
     *
     */
    public void onLoadMore() {
    }


    /**
     * 数据请求.
     */
    public abstract void requestData();
    /**
     * 下拉刷新的数据请求.
     */
    public abstract void onRefresh();

    public void setPullUpEnable(boolean pullUpEnable) {
        this.pullUpEnable = pullUpEnable;
    }

    public void showLoadingItem() {
        // An earlier copy is removed first, and its removal is notified at the old index before
        // the insert, so the item ends up in the adapter once.
        int index = adapter.indexOf(loadingItem);
        if (index >= 0) {
            adapter.removeAt(index);
            adapter.notifyItemRemoved(index);
        }
        loadingItem.setLoading(true);
        adapter.add(loadingItem);
        // The insert position is looked up after add rather than assumed, so the notify call
        // matches wherever add placed the item.
        adapter.notifyItemInserted(adapter.indexOf(loadingItem));
    }

    public void showExcptionItem() {
        int index = adapter.indexOf(loadingItem);
        if (index >= 0) {
            adapter.removeAt(index);
            adapter.notifyItemRemoved(index);
        }
        // The exception footer is the same loading item switched out of its loading state, so
        // hideExcptionItem only has to remove that item.
        loadingItem.setLoading(false);
        adapter.add(loadingItem);
        adapter.notifyItemInserted(adapter.indexOf(loadingItem));
    }

    public void hideExcptionItem() {
        hideLoadingItem();
    }


    public void showExcptionItem5_1() {
        // The item is created lazily; if the factory returns null, nothing is shown and the field
        // stays null, so the factory is called again next time.
        if (exceptionItem == null) {
            exceptionItem = createExceptionItem();
            if (exceptionItem == null) {
                return;
            }
        }
        int index = adapter.indexOf(exceptionItem);
        if (index >= 0) {
            adapter.removeAt(index);
            adapter.notifyItemRemoved(index);
        }
        adapter.add(exceptionItem);
        adapter.notifyItemInserted(adapter.indexOf(exceptionItem));
    }

    public void showExcptionItem5_1(ExceptionItem.Listener listener) {
        if (exceptionItem == null) {
            exceptionItem = createExceptionItem();
        }
        if (exceptionItem == null) {
            return;
        }
        // The listener is replaced on every call, before the item is moved back into the adapter.
        exceptionItem.setListener(listener);
        int index = adapter.indexOf(exceptionItem);
        if (index >= 0) {
            adapter.removeAt(index);
            adapter.notifyItemRemoved(index);
        }
        adapter.add(exceptionItem);
        adapter.notifyItemInserted(adapter.indexOf(exceptionItem));
    }

    public void hideExcptionItem5_1() {
        if (exceptionItem != null) {
            int index = adapter.indexOf(exceptionItem);
            if (index >= 0) {
                adapter.removeAt(index);
                adapter.notifyItemRemoved(index);
            }
        }
    }

    public void hideLoadingItem() {
        // Does nothing when the loading item is not in the adapter.
        int index = adapter.indexOf(loadingItem);
        if (index >= 0) {
            adapter.removeAt(index);
            adapter.notifyItemRemoved(index);
        }
    }

    public void showEmptyItem() {
        if (emptyDataItem == null) {
            emptyDataItem = createEmptyItem();
            if (emptyDataItem == null) {
                return;
            }
        }
        int index = adapter.indexOf(emptyDataItem);
        if (index >= 0) {
            adapter.removeAt(index);
            adapter.notifyItemRemoved(index);
        }
        adapter.add(emptyDataItem);
        adapter.notifyItemInserted(adapter.indexOf(emptyDataItem));
    }

    public void hideEmptyItem() {
        if (emptyDataItem != null) {
            int index = adapter.indexOf(emptyDataItem);
            if (index >= 0) {
                adapter.removeAt(index);
                adapter.notifyItemRemoved(index);
            }

        }
    }

    protected EmptyDataItem createEmptyItem() {
        // Returning null makes showEmptyItem a no-op unless a subclass overrides this.
        return null;
    }

    protected ExceptionItem createExceptionItem(){
        return null;
    }

    public void clearData() {
        // The null check lets clearData run before initViewContent has created the adapter.
        if (adapter != null) {
            adapter.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
