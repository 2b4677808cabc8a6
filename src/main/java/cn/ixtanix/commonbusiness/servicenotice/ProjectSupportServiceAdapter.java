/*
 * Adapter over a generic list of notice items that builds the same holder for every position. It
 * binds each item through the handlerView overload for its runtime class, ServiceNote or
 * TicketNote. Items of any other class leave the holder as it was, and the last position is
 * flagged so its divider is hidden.
 */
package cn.ixtanix.commonbusiness.servicenotice;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.CollectionUtils5;

/**
 * project service View Adapter
 *
 */
public class ProjectSupportServiceAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<T> items;

    public ProjectSupportServiceAdapter(Context context, List<T> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The item count goes through CollectionUtils5.size, and onBindViewHolder indexes the same
        // list by position.
        return CollectionUtils5.size(items);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        Object object = items.get(position);
        if(object instanceof ServiceNote){
            ProjectSupportServiceViewHolder serviceViewHolder = (ProjectSupportServiceViewHolder) viewHolder;
            // The last-item flag is true only for the final index; with three items, position 2
            // gets true and positions 0 and 1 get false.
            serviceViewHolder.handlerView((ServiceNote) object, position == getItemCount() - 1 ? true : false);
        }else if(object instanceof TicketNote){
            ProjectSupportServiceViewHolder serviceViewHolder = (ProjectSupportServiceViewHolder) viewHolder;
            serviceViewHolder.handlerView((TicketNote)object, position == getItemCount() - 1 ? true : false);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type argument is ignored because every row uses the same holder class.
        return new ProjectSupportServiceViewHolder(context, viewGroup);
    }

}
