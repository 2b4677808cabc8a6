/*
 * Placeholder row holder that the adapter creates when a row cannot be rendered, recording the
 * reason as an error code and message. Its initView and bindData do nothing beyond the hook check,
 * so binding an item leaves the zero-size view unchanged.
 */
package com.taobao.movie.android.morecyclerview.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.LocalDataItem;

public class MoErrorLogicItemHolder extends MoRecyclerViewHolder<LocalDataItem> {
    private static transient ISurgeon $surgeonFlag;
    private int errorCode;
    private String errorMsf;

    public MoErrorLogicItemHolder(@NonNull View view) {
        super(view);
    }

    /**
     * The adapter passes 401 for a missing wrapper class and 402 for a wrapper that failed to
     * build. The message is stored as given.
     */
    public void setErrorCodeAndmsg(int errorCode, String errorMsf) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, errorCode, errorMsf});
            return;
        }
        this.errorCode = errorCode;
        this.errorMsf = errorMsf;
    }

    @Override // com.taobao.movie.android.morecyclerview.base.MoRecyclerViewHolder
    public void bindData(LocalDataItem localDataItem, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, localDataItem, i});
        }
    }

    @Override // com.taobao.movie.android.morecyclerview.base.MoRecyclerViewHolder
    public void initView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        }
    }
}
