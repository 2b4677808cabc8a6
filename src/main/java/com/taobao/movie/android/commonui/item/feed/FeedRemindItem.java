/*
 * A feed row whose click logs a tracking event and forwards event 138. Each bind tags the row for
 * exposure tracking and reports it as exposed.
 */
package com.taobao.movie.android.commonui.item.feed;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;
import unnamed.TrackUtil;

public class FeedRemindItem extends BaseListItem<String> {
    public FeedRemindItem(String feedInfoModel, ItemEventListener listener) {
        super(feedInfoModel, listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_adapter_feed_info_remind;
    }

    public void bindView(ViewHolder viewHolder) {

        // A new click listener is attached on every bind and replaces the one from the previous
        // bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrackUtil.clickEvent("FeedLastPlaceCellClicked");
                onEvent(138);
            }
        });
        // The exposure tag is set first, then the same view is passed to exposeView.
        TrackUtil.setExposureTag(viewHolder.itemView, "FeedLastPlaceCell.1");
        TrackUtil.exposeView(viewHolder.itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindView((ViewHolder) holder);
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView countText;

        public ViewHolder(View itemView) {
            super(itemView);
            countText = itemView.findViewById(R.id.tv_video_remind_text);
        }
    }
}
