/*
 * Shows a count row for a Long count and reports taps to the event listener. Binding uses fixed
 * text when the count is null and formats the count into the text otherwise. Binding also
 * registers the item itself as the row's click listener.
 */
package com.taobao.movie.android.app.ui.filmcomment.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;

import unnamed.StringBuilderUtil2;

public class SimilarCommentCountItem extends RecyclerExtDataItem implements View.OnClickListener {
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public TextView count;

        public ViewHolder(View itemView) {
            super(itemView);
            count = itemView.findViewById(R.id.article_comment_count);
        }
    }

    public SimilarCommentCountItem(Long data, OnItemEventListener onItemEventListener) {
        super(data, onItemEventListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_simliar_comment_count_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        ViewHolder vh = (ViewHolder) holder;
        // A null count, which the Long parameter allows, gives the fixed text with no number. A
        // count of 42 gives "查看全部42条影评".
        if (data == null) {
            vh.count.setText("查看全部影评");
        } else {
            vh.count.setText(StringBuilderUtil2.createBuilder("查看全部")
                    .append(data)
                    .append("条影评")
                    .toString());
        }
        vh.itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (eventListener != null) {
            // Event 0 passes the count, which may be null, to the listener. Taps do nothing when
            // no listener was given.
            eventListener.onEvent(0, data, null);
        }
    }
}
