/*
 * Shows one message row in a RecyclerView: getView inflates the row layout, ViewHolder finds its
 * child views, and onBindViewHolder hands the holder to bindView, which fills only the title and
 * forwards row clicks.
 */
package com.taobao.movie.android.app.product.ui.fragment.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;

public class MessageListItem extends RecyclerDataItem {
    /**
     * May be null, in which case row clicks do nothing.
     */
    private View.OnClickListener clickListener;

    public static class MessageData {
        private String title;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        private SimpleDraweeView userIcon;
        private TextView userName;
        private TextView msgTitle;
        private TextView msgBody;
        private TextView msgTime;

        public ViewHolder(View itemView) {
            super(itemView);
            userIcon = itemView.findViewById(R.id.user_icon);
            userName = itemView.findViewById(R.id.user_name);
            msgTitle = itemView.findViewById(R.id.message_title);
            msgBody = itemView.findViewById(R.id.message_body);
            msgTime = itemView.findViewById(R.id.message_time);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        // The cast expects this class's ViewHolder; any other holder type throws
        // ClassCastException.
        bindView((ViewHolder) holder);
    }

    public void bindView(ViewHolder viewHolder) {
        // Expects the item's data to be a MessageData; the icon, name, body and time views are
        // left unchanged.
        viewHolder.msgTitle.setText(((MessageData)data).title);

        // Each bind sets a new listener, replacing the previous one on a reused row.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
    }

    @Override
    public View getView(View reuseView, ViewGroup parentView) {
        return LayoutInflater.from(parentView.getContext()).inflate(R.layout.product_message_list_item, null);
    }

    protected MessageListItem() {
        super(null);
    }

}
