package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

/**
 * Header row for the newest comments, with the count from data shown in parentheses.
 */
public class VerticalVideoCommentLastTagItem extends RecyclerDataItem {
    public static class ViewHolder extends CustomRecyclerViewHolder{
        public TextView title;
        public TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView)itemView.findViewById(R.id.article_comment_title);
            this.count = (TextView)itemView.findViewById(R.id.article_comment_count);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        // The holder must be a VerticalVideoCommentHotTagItem.ViewHolder or this cast fails. Both
        // holder types look up the same two view ids.
        bindLastTag((com.taobao.movie.android.app.oscar.ui.smartvideo.item.VerticalVideoCommentHotTagItem.ViewHolder) viewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_vertical_video_comment_last_tag_item;
    }

    public void bindLastTag(final VerticalVideoCommentHotTagItem.ViewHolder viewHolder){
        viewHolder.title.setText("最新评论");
        // For example, data 8 shows " (8)". The leading space separates it from the title.
        viewHolder.count.setText(" ("+String.valueOf(data)+")");
        // Both views are set to 15sp in the primary assist color on every bind, overriding the
        // layout.
        viewHolder.title.setTextSize(15);
        viewHolder.count.setTextSize(15);
        viewHolder.title.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_tpp_primary_assist));
        viewHolder.count.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_tpp_primary_assist));
    }

    protected VerticalVideoCommentLastTagItem() {
        super(null);
    }
}
