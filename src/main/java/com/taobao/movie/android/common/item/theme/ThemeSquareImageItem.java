/*
 * Single-image theme row whose picture is a center-cropped square sized from the screen width. It
 * keeps no state of its own. All binding comes from ThemeSingleImageItem, which calls layoutImage
 * on each bind.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.DensityUtil;

public class ThemeSquareImageItem extends ThemeSingleImageItem<ThemeSquareImageItem.ViewHolder> {


    public ThemeSquareImageItem(TopicContentResult data, RecyclerExtDataItem.OnItemEventListener parent, boolean showShareMenu, boolean canExpand) {
        super(data, parent, showShareMenu, canExpand);
    }


    @Override
    public void layoutImage(ThemeSquareImageItem.ViewHolder holder) {
        // Width is 46/75 of the screen, multiplied before dividing to keep integer precision. For
        // example, a 1080 px screen gives 1080*46/75 = 662 px, and the height equals the width.
        imageWidth = DensityUtil.getScreenWidth() * 46 / 75;
        imageHeight = imageWidth;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        holder.articleImage.setLayoutParams(params);
        holder.articleImage.getHierarchy().setActualImageScaleType(MoImageView.GScaleType.CENTER_CROP);
    }

    public static class ViewHolder extends ThemeSingleImageItem.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
