/*
 * Shows the "最新评论" header with the item's data in parentheses as a count, both in 15sp assist
 * color. It can bind either its own ViewHolder or VerticalVideoCommentHotTagItem's ViewHolder,
 * since each exposes title and count TextViews. Both public paths funnel into the private
 * bindLastTag that takes the two views directly.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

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
        // The holder is this item's own ViewHolder. Both holder types look up the same two view
        // ids.
        ViewHolder holder = (ViewHolder) viewHolder;
        bindLastTag(holder.title, holder.count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_vertical_video_comment_last_tag_item;
    }

    /**
     * Accepts the hot-tag holder so code holding that type can reuse this binding; it relies on
     * that holder's title and count having been found.
     */
    public void bindLastTag(final VerticalVideoCommentHotTagItem.ViewHolder viewHolder){
        bindLastTag(viewHolder.title, viewHolder.count);
    }

    private void bindLastTag(final TextView title, final TextView count){
        title.setText("最新评论");
        // For example, data 8 yields " (8)", the leading space separating it from the title, and
        // null data yields " (null)".
        count.setText(" ("+String.valueOf(data)+")");
        title.setTextSize(15);
        count.setTextSize(15);
        // Colors come from each view's own context, so the private overload needs no holder.
        title.setTextColor(title.getContext().getResources().getColor(R.color.color_tpp_primary_assist));
        count.setTextColor(count.getContext().getResources().getColor(R.color.color_tpp_primary_assist));
    }

    /**
     * Created with null data; the count shows "null" until data is set.
     */
    protected VerticalVideoCommentLastTagItem() {
        super(null);
    }
}
