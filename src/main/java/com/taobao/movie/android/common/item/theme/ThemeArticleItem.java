/*
 * Binds a topic article entry into a list row built on BaseExpandTextItem. The superclass bind
 * runs first; this class then toggles the share button and sizes the article image to a fixed box
 * computed once per item. The title is shown only when it is non-empty, and the poster field is
 * supplied as the item's special image.
 */
package com.taobao.movie.android.common.item.theme;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.DensityUtil;

public class ThemeArticleItem extends BaseExpandTextItem<ThemeArticleItem.ViewHolder> {

    private boolean showShareMenu;
    /**
     * Width is the screen width less 20dp on each side, and height follows at a 69:37 ratio, so a
     * 690px width gives a 370px height. Both are computed when the item is created, so a later
     * change in screen width is not picked up.
     */
    private int width = DensityUtil.getScreenWidth() - DensityUtil.dip2px(20f) * 2;
    private int height = width * 37 / 69;

    public ThemeArticleItem(TopicContentResult result, OnItemEventListener listener, boolean showShareMenu, boolean isPlugin) {
        super(result, listener, isPlugin);
        int headerHeight = DensityUtil.dip2px(15f);
        this.showShareMenu = showShareMenu;
    }

    @Override
    public String getSpecialImage() {
        return data.poster;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder) {
        super.onBindViewHolder(holder);
        //分享按钮显示和隐藏
        holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, height);
        holder.articleImage.setLayoutParams(lp);
        holder.articleTitle.setText(data.title);
        // Title color and visibility are set on every bind, so a recycled row never keeps these
        // from the item it showed before.
        holder.articleTitle.setTextColor(holder.articleTitle.getResources().getColor(R.color.color_tpp_primary_main_title));
        holder.articleTitle.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_article_item;
    }

    public static class ViewHolder extends BaseExpandTextItem.ViewHolder {
        public View imageContainer;
        public TextView articleTitle;

        public ViewHolder(View v) {
            super(v);
            imageContainer = v.findViewById(R.id.theme_image_container);
            articleTitle = v.findViewById(R.id.theme_article_text);
        }
    }
}
