/*
 * Variant of ThemeSingleImageItem for landscape images. The image box is always 46/75 of the
 * screen width wide with a 46:35 width-to-height ratio, whatever the source size, and the picture
 * is center-cropped into it.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.DensityUtil;

public class ThemeHorizontalImageItem extends ThemeSingleImageItem<ThemeHorizontalImageItem.ViewHolder> {

    public ThemeHorizontalImageItem(TopicContentResult result, OnItemEventListener listener,
                                    boolean showShareMenu, boolean isPlugin) {
        super(result, listener, showShareMenu, isPlugin);
    }

    @Override
    public void layoutImage(ThemeHorizontalImageItem.ViewHolder holder) {
        int screenWidth = DensityUtil.getScreenWidth();
        int initwidth = screenWidth * 46 / 75;
        imageWidth = initwidth; // 宽
        // On a 750px screen the width is 460 and the height 460*35/46 = 350; integer division
        // drops any fraction.
        imageHeight = imageWidth * 35 / 46; // 高

        // 设置图片的布局
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageWidth,
                imageHeight);
        holder.articleImage.setLayoutParams(lp);
        holder.articleImage.getHierarchy().setActualImageScaleType(MoImageView.GScaleType.CENTER_CROP);

    }

    public static class ViewHolder extends ThemeSingleImageItem.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
}
