/*
 * Shows a single end-of-list text row whose text is the item's String data. Layout lookup and
 * binding both defer to the surgeon hook when it supports their keys, "1" and "2".
 */
package com.taobao.movie.android.app.ui.cinema.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.trade.R;

public class CinemaHkMoNoMoreItem extends RecyclerExtDataItem<CinemaHkMoNoMoreItem.ViewHolder, String> {
    private static transient ISurgeon $surgeonFlag;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView noMoreTips;

        public ViewHolder(View view) {
            super(view);
            this.noMoreTips = view.findViewById(R.id.tv_hkmo_cinema_no_more);
        }
    }

    public CinemaHkMoNoMoreItem(String str) {
        // Uses the one-argument base constructor, so no item event listener is attached.
        super(str);
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Integer) iSurgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
        }
        return R.layout.oscar_cinemas_page_list_item_hkmo_no_more;
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(@NonNull ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, viewHolder});
        } else if (viewHolder != null) {
            // A null or empty string is written as "", so a recycled row never keeps the text of
            // an earlier item.
            viewHolder.noMoreTips.setText(TextUtils.isEmpty((CharSequence) this.data) ? "" : (CharSequence) this.data);
        }
    }
}
