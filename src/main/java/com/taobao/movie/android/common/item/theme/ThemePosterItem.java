/*
 * Binds a poster topic entry on top of BaseMediaHeaderAndShareItem. The image is sized as a square
 * as wide as the screen less 20dp per side, and the share button follows the constructor flag. The
 * detail button is hidden but still gets the inherited detailClickListener. Tapping the image
 * dispatches event 101 with the whole entry.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.movie.android.business.R;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.DensityUtil;

/**
 * 海报
 */
public class ThemePosterItem extends BaseMediaHeaderAndShareItem<ThemePosterItem.ViewHolder> {

    private boolean showShareMenu;
    /**
     * A 1080px screen at density 3 gives a square of 1080 - 120 = 960px.
     */
    private int imageSize = DensityUtil.getScreenWidth() - DensityUtil.dip2px(20f) * 2;

    public ThemePosterItem(TopicContentResult result, OnItemEventListener listener, boolean showShareMenu, boolean isPlugin) {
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
        //设置图片宽高
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageSize, imageSize);
        holder.articleImage.setLayoutParams(lp);
        holder.articleImage.setVisibility(View.VISIBLE);

        //分享按钮显示和隐藏
        holder.shareMenu.setVisibility(showShareMenu ? View.VISIBLE : View.GONE);
        //查看详情按钮隐藏
        holder.referDetailBtn.setVisibility(View.GONE);
        // The listener is attached although the button is GONE, so it takes effect only if
        // something later makes the button visible.
        holder.referDetailBtn.setOnClickListener(detailClickListener);
        holder.articleImage.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatchEvent(101, data);
                    }
                }
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.oscar_article_theme_poster_item;
    }

    public static class ViewHolder extends BaseMediaHeaderAndShareItem.ViewHolder{
        public ViewHolder(View v) {
            super(v);
        }
    }
}
