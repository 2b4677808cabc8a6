/*
 * Adds an expandable summary text to the media-header item. Binding first runs the parent's media,
 * time and share setup, then fills the summary widget and routes its expand, text-tap and link-tap
 * callbacks into the item's event channel. The holder adds one lookup for the summary widget on
 * top of the parent's views, so any layout used with it must contain both.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.commonui.widget.ExpandableThemeTextView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

/**
 * 在媒体信息模板基础上带有可展开摘要文本的模板item
 */

public class BaseExpandTextItem<T extends BaseExpandTextItem.ViewHolder> extends BaseMediaHeaderAndShareItem<T> {

    public BaseExpandTextItem(TopicContentResult result, ItemEventListener listener, boolean mediaVisible) {
        super(result, listener, mediaVisible);
    }

    public static class ViewHolder extends BaseMediaHeaderAndShareItem.ViewHolder {

        public ExpandableThemeTextView title;

        public ViewHolder(View rootView) {
            super(rootView);
            title = (ExpandableThemeTextView) rootView.findViewById(R.id.theme_text);
        }
    }

    @Override
    public void showMedia(T holder) {

        super.showMedia(holder);

        // 标题
        if (TextUtils.isEmpty(data.summary)) {
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(data.summary);
            int color = holder.title.getResources().getColor(R.color.common_color_1001);
            holder.title.setTextColor(color);
            // Listeners are set again on each bind, so a recycled holder reports events for the
            // current data and not for the item it showed before. The expand callback passes the
            // new state, for example true right after the text expands.
            holder.title.setOnExpandStateChangeListener(new ExpandableThemeTextView.OnExpandStateChangeListener() {
                @Override
                public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                    onEvent(107, isExpanded);
                }
            });
            holder.title.setOnTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onEvent(102, data);
                }
            });
            holder.title.setOnUrlClickListener(new ExpandableThemeTextView.OnUrlClickListener() {
                @Override
                public void onUrlClick(View view, String url) {
                    onEvent(103, url);
                }
            });
        }
    }

    /**
     * Casts the RecyclerView holder to T without a check, so the adapter must create the holder
     * type this item expects.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        showMedia((T) viewHolder);
    }

}
