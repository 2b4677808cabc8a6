/*
 * Row holder that remembers the item it was last bound to and leaves view setup and binding to
 * subclasses.
 */
package com.taobao.movie.android.morecyclerview.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.LocalDataItem;

public abstract class MoRecyclerViewHolder<Model extends LocalDataItem> extends RecyclerView.ViewHolder {
    private static transient ISurgeon $surgeonFlag;
    private static final String TAG = "MoRecyclerViewHolder";
    private Model itemData;

    public abstract void bindData(Model model, int i);

    public abstract void initView(View view);

    /**
     * initView runs inside this constructor, before any subclass field initializers run, so a
     * subclass cannot rely on its own fields there.
     */
    public MoRecyclerViewHolder(@NonNull View view) {
        super(view);
        initView(view);
    }

    public Model getItemData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Model) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.itemData;
    }

    public void updateData(Model model, int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, model, i});
            return;
        }
        // The item is stored before bindData is called, so getItemData returns the new item during
        // binding.
        this.itemData = model;
        bindData(model, i);
    }
}
