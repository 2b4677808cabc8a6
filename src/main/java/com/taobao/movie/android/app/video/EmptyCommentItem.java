/*
 * Data-less list item that shows a fixed no-comments hint. The hint text is set once in the holder
 * constructor, so binding has nothing left to do.
 */
package com.taobao.movie.android.app.video;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;

public class EmptyCommentItem extends RecyclerExtDataItem {
    public EmptyCommentItem() {
        super(null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comment_item_emptydata;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        ViewHolder holder = (ViewHolder) viewHolder;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        TextView emptyHint;

        public ViewHolder(View view) {
            super(view);
            emptyHint = view.findViewById(R.id.item_empty_hint);
            // Set here rather than on bind, because the text never depends on item data.
            emptyHint.setText("还没有人评论哦");
        }
    }
}
