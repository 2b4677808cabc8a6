/*
 * A data-less placeholder row that shows an empty-state layout. Its hint text is set once, when
 * the holder is created, to a fixed "no more movies" message. Binding does nothing locally; it
 * only forwards to $surgeonFlag when key "2" is supported.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;

public class EmptyShowSoonItem extends RecyclerExtDataItem {
    private static transient ISurgeon $surgeonFlag;

    public EmptyShowSoonItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (int)iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return R.layout.community_soon_show_item_emptydata;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder h) {
        ISurgeon iSurgeon = $surgeonFlag;
        // There is no local binding work, because the text is fixed in the ViewHolder constructor.
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, h});
        }
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {

        TextView emptyHint;

        public ViewHolder(View itemView) {
            super(itemView);
            emptyHint = itemView.findViewById(R.id.item_empty_hint);
            emptyHint.setText("暂无更多电影");
        }
    }
}
