/*
 * An abstract list fragment that owns one pull-down list object and forwards paging and update
 * calls to it. onCreate builds the list through createComboList, which subclasses may override.
 * getLayoutId and initViewContent both read the list, so onCreate must run before either. Once the
 * view is created the fragment starts a refresh, and error or empty state events start another. A
 * double tap scrolls a RecyclerView-backed list back to the top. Each method first checks its key
 * against the static ISurgeon flag and, if the key is supported, dispatches there instead of
 * running its body.
 */
package com.taobao.movie.android.commonui.component;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.combolist.component.IListAdapter;
import com.taobao.movie.combolist.list.IPullDownList;
import com.taobao.movie.combolist.list.IUpdateList;
import com.taobao.movie.combolist.list.OnRefreshListener;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;
import com.taobao.movie.statemanager.manager.StateEventListener;

import unnamed.PullDownLoadMoreList;

public abstract class PullDownListFragment extends StateManagerFragment
        implements IPullDownList, IUpdateList, OnRefreshListener, StateEventListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until onCreate, and every forwarding method dereferences it.
     */
    protected PullDownLoadMoreList comboList;
    /**
     * Taken from comboList in initViewContent, and null before that.
     */
    protected IListAdapter adapter;

    public PullDownListFragment() {
    }

    /**
     * The default list is a RecyclerViewComboList over the host activity, with this fragment as
     * the second argument. Override this method to supply a different PullDownLoadMoreList.
     */
    public PullDownLoadMoreList createComboList() {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "11")) {
            return (PullDownLoadMoreList) localISurgeon.surgeon$dispatch("11", new Object[]{this});
        }
        return new RecyclerViewComboList(getActivity(), this);
    }

    /**
     * An unchecked cast to the caller's expected type. Asking for a type the list does not have
     * fails with ClassCastException at the call site.
     */
    public <WRAP extends PullDownLoadMoreList> WRAP getComboList() {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "12")) {
            return (WRAP) localISurgeon.surgeon$dispatch("12", new Object[]{this});
        }
        return (WRAP) comboList;
    }

    @Override
    public int getLayoutId() {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "2")) {
            return ((Integer) localISurgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        // The fragment's layout comes from the list, so the list decides the fragment's view.
        return comboList.getLayoutId();
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "3")) {
            localISurgeon.surgeon$dispatch("3", new Object[]{this, view, savedInstanceState});
            return;
        }
        // Passes the inflated view to the list for its footer before reading the adapter.
        comboList.bindFooter(view);
        adapter = comboList.getAdapter();
    }

    @Override
    public void loadMore() {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "7")) {
            localISurgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        comboList.loadMore();
    }

    @Override
    public void onAfterDataRecive(boolean refresh) {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "10")) {
            localISurgeon.surgeon$dispatch("10", new Object[]{this, Boolean.valueOf(refresh)});
            return;
        }
        comboList.onAfterDataRecive(refresh);
    }

    @Override
    public void onAfterUpdateList() {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "9")) {
            localISurgeon.surgeon$dispatch("9", new Object[]{this});
            return;
        }
        comboList.onAfterUpdateList();
    }

    @Override
    public void onBeforeUpdateList(boolean refresh) {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "8")) {
            localISurgeon.surgeon$dispatch("8", new Object[]{this, Boolean.valueOf(refresh)});
            return;
        }
        comboList.onBeforeUpdateList(refresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "1")) {
            localISurgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        comboList = createComboList();
    }

    @Override
    public void onDoubleClick() {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "15")) {
            localISurgeon.surgeon$dispatch("15", new Object[]{this});
            return;
        }
        super.onDoubleClick();
        // Only a RecyclerViewComboList that has a RecyclerView is scrolled; other lists get just
        // the superclass behaviour. Example: if the first visible item is 40, the list jumps to 10
        // and then smooth-scrolls to 0. If it is 6, the list smooth-scrolls to 0 directly.
        if ((this.comboList != null) && ((this.comboList instanceof RecyclerViewComboList)) && (((RecyclerViewComboList) this.comboList).getRecyclerView() != null)) {
            RecyclerView.LayoutManager lm = ((RecyclerViewComboList) this.comboList).getRecyclerView().getLayoutManager();
            // jump near the top first so the smooth scroll stays short
            if ((lm != null) && ((lm instanceof LinearLayoutManager)) && (((LinearLayoutManager) lm).findFirstVisibleItemPosition() > 10)) {
                ((RecyclerViewComboList) this.comboList).getRecyclerView().scrollToPosition(10);
            }
            ((RecyclerViewComboList) this.comboList).getRecyclerView().smoothScrollToPosition(0);
        }
    }

    @Override
    public void onEventListener(String event, View v) {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "14")) {
            localISurgeon.surgeon$dispatch("14", new Object[]{this, event, v});
            return;
        }
        // A null event throws NullPointerException here; any other event name is ignored.
        if ((event.equals("ExceptionState")) || (event.equals("NetErrorState")) || (event.equals("EmptyState")))
            refresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "4")) {
            localISurgeon.surgeon$dispatch("4", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // The first load starts as soon as the view exists.
        refresh();
    }

    @Override
    public void pulldownRefresh() {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "6")) {
            localISurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        comboList.pulldownRefresh();
    }

    @Override
    public void refresh() {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "5")) {
            localISurgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        comboList.refresh();
    }

    @Override
    public boolean onLoadMore() {
        ISurgeon localISurgeon = $surgeonFlag;
        if (InstrumentAPI.support(localISurgeon, "13")) {
            return ((Boolean) localISurgeon.surgeon$dispatch("13", new Object[]{this})).booleanValue();
        }
        // Returns false unless dispatched; subclasses may override it.
        return false;
    }
}
