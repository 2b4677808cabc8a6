/*
 * Binds a video topic entry. After the base bind, it sizes the poster image and the cover overlay
 * to the same box and toggles the share button. The formatted video duration is shown only when
 * the entry has a video with a positive duration. Tapping the image dispatches event 100 with the
 * whole TopicContentResult, and the poster is supplied as the item's special image.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;
import com.taobao.movie.android.utils.DateUtils;

import unnamed.DensityUtil;

public class ThemeMediaItem extends BaseExpandTextItem<ThemeMediaItem.ViewHolder> {

    private boolean showShareMenu;
    /**
     * Width is the screen width less 20dp in total, not per side, and height keeps a 690:368
     * ratio, so 690px wide gives 368px tall.
     */
    private int imageWidth = DensityUtil.getScreenWidth() - DensityUtil.dip2px(20f);
    private int imageHeight = imageWidth * 368 / 690;

    public ThemeMediaItem(TopicContentResult result, OnItemEventListener listener, boolean showShareMenu, boolean isPlugin) {
        super(result, listener, isPlugin);
        this.showShareMenu = showShareMenu;
    }

    @Override
    public String getSpecialImage() {
        return data.poster;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder) {
        super.onBindViewHolder(holder);

        //设置图片宽高
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        holder.articleImage.setLayoutParams(lp);
        // Visibility is set explicitly on every bind so a recycled row does not keep a hidden
        // image.
        holder.articleImage.setVisibility(View.VISIBLE);

        // The cover gets its own params of the same size so it lies exactly over the image.
        holder.imageCover.setLayoutParams(new RelativeLayout.LayoutParams(imageWidth, imageHeight));
        //分享按钮显示和隐藏
        holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);

        if (data.selectVideo != null && data.selectVideo.duration > 0) {
            holder.mediaDuration.setVisibility(View.VISIBLE);
            holder.mediaDuration.setText(DateUtils.formatDuration(data.selectVideo.duration));
            // The existing params are reused and changed in place, so the other rules from the
            // layout keep applying.
            RelativeLayout.LayoutParams flp = (RelativeLayout.LayoutParams) holder.mediaDuration.getLayoutParams();
            // The label goes at the bottom edge of a 35dp-tall band centred in the image: at
            // density 2 a 368px image gives skipSpace = (368 - 70) / 2 = 149 and topMargin = 149 +
            // 70 = 219.
            int skipSpace = (imageHeight - DensityUtil.dip2px(35f)) / 2;
            flp.topMargin = skipSpace + DensityUtil.dip2px(35f);
            holder.mediaDuration.setLayoutParams(flp);
        } else {
            holder.mediaDuration.setVisibility(View.GONE);
        }
        // The listener is replaced on each bind and captures this item's data, so the event always
        // carries the entry currently shown.
        holder.articleImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchEvent(100, data);
                    }
                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_media_item;
    }

    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {
        public View mediaContainer;
        public ImageView mediaIcon;
        public View imageCover;
        public TextView mediaDuration;

        public ViewHolder(View v) {
            super(v);
            mediaContainer = v.findViewById(R.id.theme_media_container);
            mediaIcon = v.findViewById(R.id.article_theme_media_play_icon);
            imageCover = v.findViewById(R.id.article_image_cover);
            mediaDuration = v.findViewById(R.id.article_theme_media_duration);
        }
    }
}
