/*
 * Gives a landscape topic image a fixed 46:35 box that is 46/75 of the screen width wide, whatever
 * the source dimensions, and centre-crops the picture into it. The shared single-image binding
 * calls bindExpandText on every bind.
 */
package com.taobao.movie.android.commonui.item.theme;

import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import com.taobao.movie.android.utils.DensityUtils;
import unnamed.ScaleTypes;
import unnamed.BaseListItem;

/**
 * 主题图片横图类型
 */
public class ThemeHorizontalImageItem extends ThemeSingleImageItem<ThemeHorizontalImageItem.ViewHolder> {

    public static class ViewHolder extends ThemeSingleImageItem.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ThemeHorizontalImageItem(TopicContentResult data, BaseListItem.ItemEventListener eventListener,
                                    boolean showShareMenu, boolean showDetailBtn) {
        super(data, eventListener, showShareMenu, showDetailBtn);
    }

    @Override
    public void bindExpandText(ViewHolder holder) {

        imageWidth = DensityUtils.getDisplayMetrics().widthPixels * 46 / 75;
        // On a 1080px screen the width is 662 and the height is 662*35/46 = 503 after integer
        // truncation.
        imageHeight = imageWidth * 35 / 46;

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        holder.articleImage.setLayoutParams(params);
        holder.articleImage.getHierarchy().setActualImageScaleType(ScaleTypes.ScaleType.CENTER_CROP);

    }
}
