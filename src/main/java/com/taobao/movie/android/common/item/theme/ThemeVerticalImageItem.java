/*
 * Single-image theme row with a portrait picture sized from the screen width and cropped toward
 * its top-left corner. Binding is inherited from ThemeSingleImageItem, which calls layoutImage
 * each time a holder is bound.
 */
package com.taobao.movie.android.common.item.theme;

import android.graphics.PointF;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.DensityUtil;

public class ThemeVerticalImageItem extends ThemeSingleImageItem<ThemeVerticalImageItem.ViewHolder> {


    public ThemeVerticalImageItem(TopicContentResult data, RecyclerExtDataItem.OnItemEventListener parent, boolean showShareMenu, boolean canExpand) {
        super(data, parent, showShareMenu, canExpand);
    }


    @Override
    public void layoutImage(ThemeVerticalImageItem.ViewHolder holder) {
        // Width is 35/75 of the screen, and height scales the width by 46/35. On a 1080 px screen
        // that gives 504 px wide and 504*46/35 = 662 px tall.
        imageWidth = DensityUtil.getScreenWidth() * 35 / 75;
        imageHeight = imageWidth * 46 / 35;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        holder.articleImage.setLayoutParams(params);
        // FOCUS_CROP with focus point (0,0) keeps the image's top-left corner in view when it is
        // cropped.
        holder.articleImage.getHierarchy().setActualImageScaleType(MoImageView.GScaleType.FOCUS_CROP);
        holder.articleImage.getHierarchy().setActualImageFocusPoint(new PointF(0,0));

    }

    public static class ViewHolder extends ThemeSingleImageItem.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
