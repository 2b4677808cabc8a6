/*
 * Wraps a BricksProjectViewHolder in an AbsView. The constructor builds the holder and adds its
 * view as a child of the given itemView. getHolder returns that holder unless the instrumentation
 * hook supports key "1", in which case the dispatched result is returned.
 */
package com.alibaba.pictures.bricks.component.project;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velnotor.onearch.adapter.view.AbsView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;

public class ProjectView extends AbsView<IItem<ItemValue>, ProjectContract.Model<IItem<ItemValue>>, ProjectContract.Presenter<IItem<ItemValue>, ProjectContract.Model<IItem<ItemValue>>>> implements ProjectContract.View {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created once in the constructor and returned by getHolder on the normal path.
     */
    BricksProjectViewHolder projectItemViewHolder;

    public ProjectView(View itemView) {
        super(itemView);
        Context context = itemView.getContext();
        // itemView must be a ViewGroup; any other view makes this cast throw during construction.
        ViewGroup parent = (ViewGroup) itemView;
        LayoutInflater inflater = LayoutInflater.from(context);
        projectItemViewHolder = new BricksProjectViewHolder(context, inflater);
        parent.addView(projectItemViewHolder.itemView);
    }

    @Override
    public BricksProjectViewHolder getHolder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (BricksProjectViewHolder) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return projectItemViewHolder;
    }
}
