/*
 * Shows a data-less list row with a fixed empty-state hint, using the
 * community_soon_show_item_emptydata layout.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class EmptyShowSoonItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView emptyHint;

        /**
         * The hint text is fixed here, once per holder, so nothing in it depends on bound data.
         */
        public ViewHolder(View view) {
            super(view);
            TextView textView = view.findViewById(R.id.item_empty_hint);
            this.emptyHint = textView;
            textView.setText("暂无艺术电影");
        }
    }

    public EmptyShowSoonItem() {
        // The item carries no data object.
        super(null);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue() : R.layout.community_soon_show_item_emptydata;
    }

    /**
     * Apart from the ISurgeon dispatch this bind does nothing, because the holder already shows
     * its final text.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, (ViewHolder) viewHolder});
        }
    }
}
