/*
 * Row that shows a group of recommended performances by handing a RecommendedPerformMo to a
 * RecommentedPerformsView. The OnItemEventListener<PerformMo> is given at construction and
 * forwarded to that view on every bind, so events about single performances inside the group reach
 * it. getView inflates perform_hot_item. Either method is handed over when the static surgeon flag
 * supports its key.
 */
package com.taobao.movie.android.app.performance.ui.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.performance.ui.widget.RecommentedPerformsView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.performance.model.PerformMo;
import com.taobao.movie.android.integration.performance.model.RecommendedPerformMo;

public class PerformHotItem extends RecyclerDataItem<PerformHotItem.ViewHolder, RecommendedPerformMo> {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Stored here and only passed to the view at bind time.
     */
    private RecyclerExtDataItem.OnItemEventListener<PerformMo> eventListener;

    public PerformHotItem(RecommendedPerformMo data, RecyclerExtDataItem.OnItemEventListener<PerformMo> eventListener) {

        super(data);
        this.eventListener = eventListener;
        this.data = data;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, convertView, parent});
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.perform_hot_item,
                parent, false);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, holder});
            return;
        }
        ((RecommentedPerformsView) holder.itemView).setOnItemEventListener(eventListener);
        ((RecommentedPerformsView) holder.itemView).setRecommentedPerforms(data.name, data.performs);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder{

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
