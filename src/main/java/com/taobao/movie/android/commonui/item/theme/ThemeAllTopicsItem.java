/*
 * Shows a fixed "all topics" entry row. Its only behavior is a tap that raises event 14 with the
 * topic name given at construction.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.taobao.movie.android.component.R;

import unnamed.BaseListItem;

/**
 * 全部专题入口item，点击时把专题名作为事件数据抛出
 */

public class ThemeAllTopicsItem extends BaseListItem<String> {

    public ThemeAllTopicsItem(String topicName, ItemEventListener listener) {
        super(topicName, listener);
    }

    /**
     * This holder inherits the expand-text holder, so its constructor looks up all of that
     * holder's views in this layout, even though bindItem uses only itemView.
     */
    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {
        public ViewHolder(View rootView) {
            super(rootView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_all_topic_item;
    }

    public void bindItem(ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEvent(14, data);
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        bindItem((ViewHolder) viewHolder);
    }
}
