/*
 * Shows the comment count header under a vertical video: data is written as text followed by
 * "条评论", in 15sp with the primary assist color.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.home.R;

public class VerticalVideoCommentCountItem extends RecyclerDataItem {
    @Override
    public int getLayoutId() {
        return R.layout.oscar_vertical_video_comment_count_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder{
        public TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            this.count = itemView.findViewById(R.id.article_comment_count);


        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindCount((ViewHolder) viewHolder);
    }

    public void bindCount(final ViewHolder viewHolder){
        // String.valueOf accepts any data type; for example, data 42 shows "42条评论", and null data
        // shows "null条评论".
        viewHolder.count.setText(String.valueOf(data)+"条评论");
        // Without a unit argument the size is taken as sp, so it scales with the user's font
        // setting.
        viewHolder.count.setTextSize(15);
        viewHolder.count.setTextColor(viewHolder.itemView.getContext().getResources().getColor(R.color.color_tpp_primary_assist));


    }

    /**
     * Created with null data; the count has to be set before binding for a real number to appear.
     */
    protected VerticalVideoCommentCountItem() {
        super(null);
    }


}
