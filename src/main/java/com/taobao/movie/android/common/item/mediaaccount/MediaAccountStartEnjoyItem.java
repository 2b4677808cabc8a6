/*
 * List item whose data is a status string displayed by MediaAccountStartEnjoyItemHolder along with
 * the event listener. setStatusText replaces that string and calls notifyChanged only when the
 * text actually changes, which avoids needless rebinds.
 */
package com.taobao.movie.android.common.item.mediaaccount;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.business.R;

public class MediaAccountStartEnjoyItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The string passed here is the initial status; setStatusText ignores updates while this stays
     * null.
     */
    public MediaAccountStartEnjoyItem(String str, RecyclerExtDataItem.OnItemEventListener onItemEventListener) {
        super(str, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = {this};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            return R.layout.oscar_mediaaccount_startenjoy_item;
        }
        return ((Integer) iSurgeon.surgeon$dispatch("2", objArr)).intValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        MediaAccountStartEnjoyItemHolder holder = (MediaAccountStartEnjoyItemHolder) viewHolder;
        Object[] objArr = {this, holder};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            // The data is cast to String for the holder, which setStatusText keeps true by only
            // ever storing a String.
            holder.bindData((String) getData(), this.eventListener);
        } else {
            iSurgeon.surgeon$dispatch("1", objArr);
        }
    }

    public void setStatusText(String str) {
        Object[] objArr = {this, str};
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            // Updates are skipped while data is null, so a status can only replace an existing
            // one. For example, "a" to "a" is skipped, "a" to "b" rebinds once, and "a" to null
            // also rebinds because TextUtils.equals treats them as different.
            if (this.data != null && !TextUtils.equals((CharSequence) this.data, str)) {
                this.data = str;
                notifyChanged();
            }
        } else {
            iSurgeon.surgeon$dispatch("3", objArr);
        }
    }
}
