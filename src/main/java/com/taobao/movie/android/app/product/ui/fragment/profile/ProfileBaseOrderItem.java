/*
 * Base list item for profile order cards that hands its data and optional event listener to the
 * position-aware parent. Unless the static ISurgeon hook takes a call, it reports no position and
 * binds nothing.
 */
package com.taobao.movie.android.app.product.ui.fragment.profile;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;

import unnamed.PositionAwareDataItem;

public class ProfileBaseOrderItem <T extends CustomRecyclerViewHolder, D> extends PositionAwareDataItem<T, D> {
    private static transient ISurgeon $surgeonFlag;

    public ProfileBaseOrderItem(D data, OnItemEventListener eventListener) {
        super(data, eventListener);
    }

    public ProfileBaseOrderItem(D data) {
        super(data);
    }

    @Override
    public int getItemPosition(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        // Without the hook, the item reports -1, meaning it has no position of its own.
        return -1;
    }

    @Override
    public void onBindViewHolder(T holder) {
        ISurgeon surgeon = $surgeonFlag;
        // There is no early return here because nothing follows the hook call anyway.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
        }
    }
}
