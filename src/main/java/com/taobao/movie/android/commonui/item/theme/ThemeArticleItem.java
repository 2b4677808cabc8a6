/*
 * Single-image article template built on the expand-text item. After the parent binds media, time,
 * share controls and summary, it toggles the share menu, sizes the article image to a fixed aspect
 * ratio and shows the article title when there is one. The image dimensions are computed once per
 * item from the screen width.
 */
package com.taobao.movie.android.commonui.item.theme;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.component.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import com.taobao.movie.android.utils.DensityUtils;

/**
 * 带有媒体信息，时间，评论，一张或无图标题，带有媒体的模板item
 */

public class ThemeArticleItem extends BaseExpandTextItem<ThemeArticleItem.ViewHolder> {

    /**
     * Screen width minus 20dp on each side, with height at a ratio of 37:69. On a 1080px screen at
     * density 3, the width is 1080 - 120 = 960 and the height is 960 * 37 / 69 = 514 after integer
     * division.
     */
    private int contentWidth = DensityUtils.getDisplayMetrics().widthPixels - DensityUtils.dp2pxInt(20) * 2;
    private int imageHeight = contentWidth * 37 / 69;
    private int paddingPx = DensityUtils.dp2pxInt(15);
    private boolean showShareMenu;

    public ThemeArticleItem(TopicContentResult result, ItemEventListener listener, boolean showShareMenu, boolean mediaVisible) {
        super(result, listener, mediaVisible);
        this.showShareMenu = showShareMenu;
    }

    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {

        public View imageContainer;
        public TextView articleTitle;

        public ViewHolder(View rootView) {
            super(rootView);
            imageContainer = rootView.findViewById(R.id.theme_image_container);
            articleTitle = (TextView) rootView.findViewById(R.id.theme_article_text);
        }
    }

    /**
     * Supplies the poster URL as the special image for the base article item.
     */
    @Override
    public String getSpecialImage() {
        return data.poster;
    }

    @Override
    public void showMedia(ThemeArticleItem.ViewHolder holder) {
        super.showMedia(holder);
        holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(contentWidth, imageHeight);
        holder.articleImage.setLayoutParams(params);


        holder.articleTitle.setText(data.title);
        int color = holder.articleTitle.getResources().getColor(R.color.common_color_1000);
        holder.articleTitle.setTextColor(color);
        // The title text and color are set even when the title is empty; only the visibility
        // depends on whether it is empty.
        holder.articleTitle.setVisibility(!TextUtils.isEmpty(data.title) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_article_item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        showMedia((ThemeArticleItem.ViewHolder) viewHolder);
    }
}
