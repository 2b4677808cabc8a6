/*
 * Builds the shared header of a topic article row: publisher icon and name, formatted publish
 * time, a whole-row tap event and a tap event on the media block. It calls bindShareButtons from
 * the share base first, then hides the share button, the article header and the bottom line for
 * this template. It also tags the row for tracking by its index within its type. Subclasses extend
 * showMedia and call super before adding their own views.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.commonui.item.article.ArticleBaseItem;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.ClickListener;
import unnamed.DateUtil;
import unnamed.ImageLoader2;
import unnamed.ListUtil;
import unnamed.TrackUtil;

/**
 * 带有媒体信息，发表时间和评论按钮的模板
 */

public class BaseMediaHeaderAndShareItem<T extends BaseMediaHeaderAndShareItem.ViewHolder> extends ArticleBaseItem<T> {

    /**
     * Fixed at construction. On each bind it decides whether the icon and name are shown; the
     * publish time stays visible either way.
     */
    boolean mediaVisible;

    public BaseMediaHeaderAndShareItem(TopicContentResult result, ItemEventListener listener, boolean mediaVisible) {
        super(result, listener);
        this.mediaVisible = mediaVisible;
    }

    public static class ViewHolder extends ArticleBaseItem.ViewHolder {
        public View mediaLayout;
        public SimpleDraweeView mediaIcon;
        public TextView mediaName;
        public TextView mediaTime;

        public ViewHolder(View rootView) {
            super(rootView);
            mediaLayout = rootView.findViewById(R.id.article_media);
            mediaIcon = (SimpleDraweeView) rootView.findViewById(R.id.media_image);
            mediaName = (TextView) rootView.findViewById(R.id.media_name);
            mediaTime = (TextView) rootView.findViewById(R.id.media_time);
        }
    }

    /**
     * Builds the label from an icon-font string plus text. The long-image check wins over the GIF
     * check, so an image flagged as both gets the long-image label. Returns null when the list is
     * empty or the image has neither flag.
     */
    public String getImageTypeLabel(int pos) {
        if (ListUtil.isEmpty(data.selectImages)) {
            return null;
        } else {
            return data.selectImages.get(pos).longPic ? ImageLoader2.getInstance().getContext().getString(R.string.iconf_genghuanjuzhao) + " 长图"
                    : (data.selectImages.get(pos).gifPic ? ImageLoader2.getInstance().getContext().getString(R.string.iconf_gif_icon) + " 动图" : null);
        }
    }

    public void showMedia(T holder) {
        // 媒体信息
        super.bindShareButtons(holder);
        // Icon and name are read from data.topic but are only written when data.type is non-null.
        if ((data.type != null)) {
            holder.mediaIcon.setUrl(data.topic.image);
            holder.mediaName.setText(data.topic.name);
        }

        holder.mediaTime.setText(DateUtil.formatTime(data.getPubTime().getTime()));

        if (mediaVisible) {
            holder.mediaIcon.setVisibility(View.VISIBLE);
            holder.mediaName.setVisibility(View.VISIBLE);
        } else {
            holder.mediaIcon.setVisibility(View.GONE);
            holder.mediaName.setVisibility(View.GONE);
        }

        // A tap anywhere on the row reports 102 with the whole data object. BaseExpandTextItem
        // sends the same event for a tap on the summary text.
        holder.itemView.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                onEvent(102, data);
            }
        });

        holder.mediaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the listener directly with data in both argument slots, instead of going
                // through onEvent.
                listener.onEvent(106, data, data);
            }
        });

        // The share button is hidden after bindShareButtons has attached its listener, so in this
        // template it is wired but not shown.
        holder.articleShareBtn.setVisibility(View.GONE);

        holder.articleHeader.setVisibility(View.GONE);
        setBottomLineVisible(holder, false);

        // The tag is "recommend." plus the item's index within its type; index 3 gives
        // "recommend.3".
        TrackUtil.setTrackTag(holder.itemView, "recommend." + getIndexOfType());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        showMedia((T) viewHolder);
    }

}
