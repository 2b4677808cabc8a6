/*
 * Feeds a RecyclerView with one row per VideoQualityItem, and each row shows the item's name in
 * its title TextView. Binding stores the row's position as the row view's tag. The adapter is the
 * click listener for every row, so a click reads that tag and passes the view and position to the
 * registered OnRecyclerViewItemClickListener. The list may be null, which gives a count of zero
 * and makes binding do nothing.
 */
package com.youku.player2.plugin.changequality;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youku.oneplayer.core.R;

import java.util.List;

import unnamed.VideoQualityItem;

public class QualityAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private Context context = null;
    private LayoutInflater inflater;
    private List<VideoQualityItem> items = null;
    private OnRecyclerViewItemClickListener itemClickListener = null;

    public QualityAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * The list is kept by reference, and no notify call is made here, so refreshing the view is up
     * to the caller.
     */
    public void setItems(List<VideoQualityItem> items) {
        this.items = items;
    }

    /**
     * Returns null only when no list is set; an out-of-range position still reaches List.get.
     */
    public VideoQualityItem getItem(int position) {
        VideoQualityItem item = null;
        if (this.items != null) {
            item = this.items.get(position);
        }
        return item;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Each new row gets this adapter as its click listener, so one onClick serves all rows.
     */
    public QualityViewHolder createQualityViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.full_func_language_quality_item, parent, false);
        QualityViewHolder viewHolder = new QualityViewHolder(view);
        viewHolder.itemView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (this.itemClickListener != null) {
            // The tag is the position written by bindItemView, so a row must be bound before its
            // click is handled.
            int position = (int) v.getTag();
            this.itemClickListener.onItemClick(v, position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((QualityViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (this.items != null) {
            size = this.items.size();
        }
        return size;
    }

    public void bindItemView(QualityViewHolder qualityItem, int position) {
        if (this.items != null) {
            VideoQualityItem item = this.items.get(position);
            qualityItem.titleView.setText(item.getName());
            // The stored position is what lets onClick report which row was tapped, and rebinding
            // a reused row overwrites it.
            qualityItem.itemView.setTag(position);
        }
    }

    class QualityViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView = null;

        public QualityViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createQualityViewHolder(parent, viewType);
    }
}
