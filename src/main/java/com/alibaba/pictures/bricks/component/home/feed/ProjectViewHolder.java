/*
 * Adapts the shared project card to the BaseViewHolder framework. It wraps its own item view in a
 * HomeFeedProjectViewHolder and, on each bind, converts its value into that holder's bean type.
 */
package com.alibaba.pictures.bricks.component.home.feed;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.pictures.bricks.bean.WaterFlowRec2Project;
import com.alibaba.pictures.bricks.bean.WaterFlowRecommendItem;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.velnotor.onearch.adapter.view.BaseViewHolder;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;

public class ProjectViewHolder extends BaseViewHolder<WaterFlowRecommendItem> {
    private static transient ISurgeon $surgeonFlag;
    private final HomeFeedProjectViewHolder<WaterFlowRecommendItem> viewHolder;

    public ProjectViewHolder(View itemView) throws Throwable {
        super(itemView);
        // The null parent is never read by this constructor, which takes its context from the item
        // view.
        this.viewHolder = new HomeFeedProjectViewHolder<>(null, itemView);
    }

    @Override
    public void bindData(@NonNull IItem<ItemValue> data) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            try {
                // Binds from getValue() rather than the data argument, wrapped as a
                // WaterFlowRec2Project and always at position 0; any Throwable is printed and
                // swallowed.
                this.viewHolder.bindView(new WaterFlowRec2Project(getValue()), 0);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } else {
            surgeon.surgeon$dispatch("1", new Object[]{this, data});
        }
    }
}
