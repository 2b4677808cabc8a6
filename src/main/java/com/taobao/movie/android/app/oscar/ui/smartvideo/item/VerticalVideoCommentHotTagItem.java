/*
 * Shows the "最热评论" header for vertical video comments, with title and count both in 15sp assist
 * color. After styling, each bind notifies the optional listener with code 19 and the item view.
 * The item's data is never read here, and the count view only gets size and color.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

public class VerticalVideoCommentHotTagItem extends RecyclerDataItem {

    /**
     * Receives the bind notification; while it is null, binding skips the callback.
     */
    private RecyclerExtDataItem.OnItemEventListener listener;

    public static class ViewHolder extends CustomRecyclerViewHolder{
        public TextView title;
        public TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.article_comment_title);
            this.count = itemView.findViewById(R.id.article_comment_count);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindHotTag((ViewHolder)viewHolder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_vertical_video_comment_tag_item;
    }

    public void bindHotTag(final ViewHolder viewHolder){
        // The header text is fixed, and the count view's text is never set by this item.
        viewHolder.title.setText("最热评论");
        viewHolder.title.setTextSize(15);
        viewHolder.count.setTextSize(15);
        viewHolder.title.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_tpp_primary_assist));
        viewHolder.count.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_tpp_primary_assist));
        // The null check lets the item bind without a listener; the event carries null data, so
        // receivers get only the view.
        if (listener != null) {
            listener.onEvent(19,null,viewHolder.itemView);
        }

    }

    /**
     * Created with null data, which this item never uses.
     */
    protected VerticalVideoCommentHotTagItem() {
        super(null);
    }
}
