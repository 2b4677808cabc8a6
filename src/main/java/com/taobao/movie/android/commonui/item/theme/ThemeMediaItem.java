/*
 * Binds a video entry of a topic list: a poster image sized to the row width at a fixed 690:368
 * ratio, a cover view of the same size, an optional share menu and a duration label.
 * bindShareButtons, bindExpandContent and onBindViewHolder all lead into bindMediaView, so the row
 * is bound the same way whichever one the list calls. Tapping the image raises event 100 carrying
 * the topic data.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.BaseListItem;
import unnamed.DateUtil;
import com.taobao.movie.android.utils.DensityUtils;

/**
 * 主题视频
 */
public class ThemeMediaItem extends BaseExpandTextItem {
    private boolean showShareMenu;
    private int imageWidth;
    private int imageHeight;

    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {
        public View mediaContainer;
        public View imageCover;
        public ImageView mediaIcon;
        public TextView mediaDuration;

        public ViewHolder(View itemView) {
            super(itemView);
            mediaContainer = itemView.findViewById(R.id.theme_media_container);
            mediaIcon = (ImageView) itemView.findViewById(R.id.article_theme_media_play_icon);
            imageCover = itemView.findViewById(R.id.article_image_cover);
            mediaDuration = (TextView) itemView.findViewById(R.id.article_theme_media_duration);
        }
    }

    public ThemeMediaItem(TopicContentResult data, BaseListItem.ItemEventListener eventListener,
                          boolean showShareMenu, boolean showDetailBtn) {
        super(data, eventListener, showDetailBtn);
        // Computed once per item from the current display metrics. With a 1080px screen and 20dp
        // at 60px, the width is 1020 and the height is 1020*368/690 = 544.
        this.imageWidth = DensityUtils.getDisplayMetrics().widthPixels - DensityUtils.dipToPx(20.0F);
        this.imageHeight = imageWidth * 368 / 690;
        this.showShareMenu = showShareMenu;
    }

    @Override
    public String getSpecialImage() {
        // The special image is the video poster, not an entry from selectImages.
        return ((TopicContentResult) data).poster;
    }

    @Override
    public void bindShareButtons(BaseMediaHeaderAndShareItem.ViewHolder holder) {
        bindMediaView((ViewHolder) holder);
    }

    @Override
    public void bindExpandContent(BaseExpandTextItem.ViewHolder holder) {
        bindMediaView((ViewHolder) holder);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder) {
        bindMediaView((ViewHolder) holder);
    }

    public void bindMediaView(ViewHolder holder) {
        // Calls the parent's bindExpandContent directly, because this class's override comes back
        // here and would recurse without end.
        super.bindExpandContent(holder);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        holder.articleImage.setLayoutParams(layoutParams);
        holder.articleImage.setVisibility(View.VISIBLE);
        holder.imageCover.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
        holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);
        if (((TopicContentResult) data).selectVideo != null && ((TopicContentResult) data).selectVideo.duration > 0) {
            holder.mediaDuration.setVisibility(View.VISIBLE);
            holder.mediaDuration.setText(DateUtil.formatDuration(((TopicContentResult) data).selectVideo.duration));
            // This cast needs the label's parent to be a RelativeLayout. The existing params are
            // edited, so the other rules from the layout file are kept.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mediaDuration.getLayoutParams();
            // Puts the label's top just under a 35dp band centred vertically in the image. With a
            // height of 544 and 35dp at 105px, this gives (544-105)/2 + 105 = 324.
            params.topMargin = (imageHeight - DensityUtils.dipToPx(35.0F)) / 2 + DensityUtils.dipToPx(35.0F);
            holder.mediaDuration.setLayoutParams(params);
        } else {
            holder.mediaDuration.setVisibility(View.GONE);
        }
        holder.articleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEvent(100, data);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_media_item;
    }
}
