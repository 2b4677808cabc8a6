/*
 * Recycler-based combo list whose only change is its adapter. createAdapter returns a new
 * SoonShowRecyclerAdapter built from the inherited context field, and the refresh listener goes
 * straight to the superclass.
 */
package com.taobao.movie.android.app.oscar.ui.film.widget;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.combolist.list.OnRefreshListener;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;
import com.taobao.movie.combolist.recyclerview.RecyclerViewComboList;

public class SoonShowComboList extends RecyclerViewComboList {
    /**
     * Static hook; when InstrumentAPI.support accepts it for the key, surgeon$dispatch supplies
     * the adapter instead.
     */
    private static transient ISurgeon $surgeonFlag;

    public SoonShowComboList(Context context, OnRefreshListener onRefreshListener) {
        super(context, onRefreshListener);
    }

    @Override
    public RecyclerAdapter createAdapter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RecyclerAdapter) surgeon.surgeon$dispatch("1", new Object[]{this});
        } else {
            return new SoonShowRecyclerAdapter(this.context);
        }
    }
}
