/*
 * A clickable text row built from a string. It sends a caller-chosen event code when tapped and
 * can show or hide a bottom divider. The event code and divider flag are set at construction and
 * applied on every bind.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;

public class TopicMoreItem extends BaseListItem {
    boolean showBottomLine;
    /**
     * Public and read at click time, so a change after binding takes effect on the next tap.
     */
    public int eventType;

    public TopicMoreItem(String data, int eventType, ItemEventListener listener, boolean showBottomLine) {
        super(data, listener);
        this.eventType = eventType;
        this.showBottomLine = showBottomLine;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindViewHolder((ViewHolder) holder);
    }

    public void bindViewHolder(ViewHolder holder) {
        holder.title.setText((CharSequence) data);
        // GONE also removes the divider's space when it is hidden.
        holder.bottomLine.setVisibility(showBottomLine ? View.VISIBLE : View.GONE);
        // A new listener is made on each bind; it reads eventType when clicked, not when bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(eventType);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_more_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView title;
        View bottomLine;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            bottomLine = itemView.findViewById(R.id.bottom_line);
        }
    }

}
