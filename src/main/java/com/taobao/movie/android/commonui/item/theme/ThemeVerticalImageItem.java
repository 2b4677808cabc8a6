/*
 * Gives a portrait topic image a fixed 35:46 box that is 35/75 of the screen width wide, and crops
 * the picture toward its top-left corner. The shared single-image binding calls bindExpandText on
 * every bind.
 */
package com.taobao.movie.android.commonui.item.theme;

import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import com.taobao.movie.android.utils.DensityUtils;
import unnamed.ScaleTypes;
import unnamed.BaseListItem;

/**
 * 主题图片竖图类型
 */
public class ThemeVerticalImageItem extends ThemeSingleImageItem<ThemeVerticalImageItem.ViewHolder> {

    public static class ViewHolder extends ThemeSingleImageItem.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ThemeVerticalImageItem(TopicContentResult data, BaseListItem.ItemEventListener eventListener,
                                  boolean showShareMenu, boolean showDetailBtn) {
        super(data, eventListener, showShareMenu, showDetailBtn);
    }

    @Override
    public void bindExpandText(ViewHolder holder) {

        imageWidth = DensityUtils.getDisplayMetrics().widthPixels * 35 / 75;
        // On a 1080px screen the width is 504 and the height is 504*46/35 = 662.
        imageHeight = imageWidth * 46 / 35;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        holder.articleImage.setLayoutParams(params);
        holder.articleImage.getHierarchy().setActualImageScaleType(ScaleTypes.ScaleType.FOCUS_CROP);
        // A focus point of (0,0) is the top-left corner in relative coordinates, so cropping keeps
        // the top and left of the picture.
        holder.articleImage.getHierarchy().setActualImageFocusPoint(new PointF(0.0f, 0.0f));
    }
}
