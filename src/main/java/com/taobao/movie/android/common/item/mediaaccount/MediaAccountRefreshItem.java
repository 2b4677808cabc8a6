/*
 * List item whose data is a String that MediaAccountRefreshItemHolder renders together with the
 * event listener. resetRefresh writes the literal "0" into that data and calls notifyChanged so
 * the holder binds the new value.
 */
package com.taobao.movie.android.common.item.mediaaccount;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;

public class MediaAccountRefreshItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The string given here is stored as the item data and handed unchanged to the holder on each
     * bind.
     */
    public MediaAccountRefreshItem(String str, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(str, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            return R.layout.oscar_mediaaccount_single_refresh_item;
        }
        return ((Integer) iSurgeon.surgeon$dispatch("2", objArr)).intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        MediaAccountRefreshItemHolder holder = (MediaAccountRefreshItemHolder) viewHolder;
        Object[] objArr = {this, holder};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            // getData is cast to String, so the data must stay a String; resetRefresh keeps it
            // one.
            holder.bindData((String) getData(), this.eventListener);
        } else {
            iSurgeon.surgeon$dispatch("1", objArr);
        }
    }

    public void resetRefresh() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            // The data is set without comparing it to the current value, so notifyChanged runs
            // even when data is already "0".
            this.data = "0";
            notifyChanged();
            return;
        }
        iSurgeon.surgeon$dispatch("3", objArr);
    }
}
