/*
 * Shows a comment section header: a title and, when the count is positive, the count in
 * parentheses. The count is the item's Integer data. The title-only constructors start it at -1,
 * so it stays hidden until setCount supplies a value, and setCount rebinds an already bound row at
 * once. Every bind also notifies an optional event listener with the row view.
 */
package com.taobao.movie.android.app.video;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.community.R;

import unnamed.StringBuilderUtil2;

public class CommentTagItem extends RecyclerDataItem<CommentTagItem.ViewHolder, Integer> {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView title;
        public TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.comment_title);
            count = itemView.findViewById(R.id.comment_count);
        }
    }

    private String titleText;
    /**
     * The default listener does nothing, so binding never needs a null check; a non-null listener
     * passed to the constructor replaces it.
     */
    private RecyclerExtDataItem.OnItemEventListener listener = new RecyclerExtDataItem.OnItemEventListener() {
        @Override
        public boolean onEvent(int nodeViewID, Object o, Object sender) {
            return false;
        }
    };

    public CommentTagItem(Integer data) {
        super(data);
    }

    public CommentTagItem(String title,RecyclerExtDataItem.OnItemEventListener listener) {
        // -1 stands for no count yet, and onBindViewHolder hides the count for it.
        super(-1);
        this.titleText = title;
        if (listener != null) {
            this.listener = listener;
        }
    }

    public CommentTagItem(String title) {
        super(-1);
        this.titleText = title;
    }

    /**
     * A new count for the header; a row already bound shows it at once, as CommentReplyCountItem does.
     */
    public void setCount(int count) {
        setData(count);
        if (getBoundHolder() != null) {
            onBindViewHolder(getBoundHolder());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_comment_tag_item;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder) {
        // Null, zero and negative counts hide the view; a count of 12 shows as (12).
        if (getData() != null && getData() > 0) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(StringBuilderUtil2.createBuilder("(").append(getData()).append(")").toString());
        } else {
            holder.count.setVisibility(View.GONE);
        }

        // An empty title leaves whatever text the layout or an earlier bind put there.
        if (!TextUtils.isEmpty(this.titleText)) {
            holder.title.setText(this.titleText);
        }
        // Event 19 passes no data, only the bound row view, on every bind, including binds
        // triggered by setCount.
        listener.onEvent(19,null,holder.itemView);
    }

}
