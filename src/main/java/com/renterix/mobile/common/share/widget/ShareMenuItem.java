/*
 * A RecyclerView item for one share channel that shows its icon and title and reports taps as
 * events carrying the channel id.
 */
package com.renterix.mobile.common.share.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.share.R;
import com.renterix.mobile.common.share.adapter.ShareChannelUIData;

/**
 * 分享面板的子item
 */
public class ShareMenuItem extends RecyclerExtDataItem<ShareMenuItem.ViewHolder, ShareChannelUIData> {


    public ShareMenuItem(ShareChannelUIData data, OnItemEventListener<Integer> listener) {
        super(data, listener);
    }

    /**
     * Looks up the icon and name views once for each inflated item view, so binding does not need
     * to search again.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {

        public ImageView icon;
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.share_channel_icon);
            title = (TextView) itemView.findViewById(R.id.share_channel_name);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.share_channel_recycler_item;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder) {
        holder.icon.setImageResource(data.channelIconRes);
        holder.title.setText(data.channelTitle);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends event type 0 with the channel id and no extra; the listener decides what
                // the tap does, and in HorizontalShareMenuNew it starts a share for that id.
                listener.onEvent(0, data.channelId, null);
            }
        });
    }
}
