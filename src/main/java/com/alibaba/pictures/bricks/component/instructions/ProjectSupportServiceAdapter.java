/*
 * Lists ticket notes in a RecyclerView with a single view type. Each item is bound through
 * ProjectSupportServiceViewHolder, which is told whether the item is the last one. Each overridden
 * method first offers its call to the surgeon hook under its own key ("2" create, "3" bind, "4"
 * count).
 */
package com.alibaba.pictures.bricks.component.instructions;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.ixtanix.commonbusiness.servicenotice.TicketNote;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.List;

public class ProjectSupportServiceAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static transient ISurgeon $surgeonFlag;
    /**
     * Used to inflate every holder, instead of the parent's context.
     */
    private Context context;
    /**
     * Held by reference. Every element must be a TicketNote, because binding casts it, and a list
     * change needs the adapter to be notified.
     */
    private List<T> items;

    public ProjectSupportServiceAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, holder, position});

        } else {
            // Only the final position is flagged last; the holder hides its line only then.
            T item = items.get(position);
            ((ProjectSupportServiceViewHolder) holder).handlerView((TicketNote) item,
                    (position == getItemCount() - 1));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (RecyclerView.ViewHolder) surgeon.surgeon$dispatch("2", new Object[]{this, parent, viewType});
        }
        // viewType is ignored, so every row uses the same holder.
        RecyclerView.ViewHolder viewHolder = new ProjectSupportServiceViewHolder(context, parent);

        return viewHolder;
    }

}
