/*
 * Fixes a single topic image to a square that is 46/75 of the screen width and centre-crops the
 * picture into it, ignoring the source dimensions. The shared single-image binding calls
 * bindExpandText on every bind.
 */
package com.taobao.movie.android.commonui.item.theme;

import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import com.taobao.movie.android.utils.DensityUtils;
import unnamed.ScaleTypes;
import unnamed.BaseListItem;

/**
 * 主题正方图片类型
 */
public class ThemeSquareImageItem extends ThemeSingleImageItem<ThemeSquareImageItem.ViewHolder> {

    public static class ViewHolder extends ThemeSingleImageItem.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ThemeSquareImageItem(TopicContentResult data, BaseListItem.ItemEventListener eventListener,
                                    boolean showShareMenu, boolean showDetailBtn) {
        super(data, eventListener, showShareMenu, showDetailBtn);
    }

    @Override
    public void bindExpandText(ViewHolder holder) {
        // On a 1080px screen this is 662px, the same base width used by the horizontal and GIF
        // types.
        imageWidth = DensityUtils.getDisplayMetrics().widthPixels * 46 / 75;
        imageHeight = imageWidth;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        holder.articleImage.setLayoutParams(params);
        holder.articleImage.getHierarchy().setActualImageScaleType(ScaleTypes.ScaleType.CENTER_CROP);
    }
}
