/*
 * Base for a list that owns an adapter and a refresh listener and tracks whether a request is in
 * flight.
 */
package com.taobao.movie.combolist.list;

import android.content.Context;
import android.view.View;

import com.taobao.movie.combolist.component.IListAdapter;

public abstract class ComboList<AD extends IListAdapter> {

    protected final Context context;
    protected boolean refreshing = false;
    protected AD adapter;
    private final OnRefreshListener refreshListener;

    public ComboList(Context context, OnRefreshListener refreshListener) {
        this.context = context;
        this.refreshListener = refreshListener;
        // createAdapter runs inside this constructor, before subclass field initializers, so
        // implementations cannot rely on subclass fields.
        this.adapter = createAdapter();
    }

    public AD getAdapter() {
        return adapter;
    }

    public void refresh(){
        if (!refreshing){
            // The listener returns whether a request started; while refreshing stays true, later
            // calls do nothing.
            refreshing = refreshListener.onRefresh();
        }
    }

    public abstract int getListLayoutId();

    public abstract void initView(View layout);

    public abstract AD createAdapter();
}
