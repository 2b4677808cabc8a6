/*
 * Header row that shows a plain string as its title in the topic_kind_item layout, with no
 * listener and no events.
 */
package com.taobao.movie.android.commonui.item.article;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;

public class TopicKindItem extends BaseListItem {

    public TopicKindItem(String data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindViewHolder((ViewHolder) holder);
    }

    public void bindViewHolder(ViewHolder holder) {
        // data is the String given to the constructor, cast for setText.
        holder.title.setText((CharSequence) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_kind_item;
    }

    public static class ViewHolder extends CustomRecyclerViewHolder {
        /**
         * Package-private, so only code in this package can reach it.
         */
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

}
