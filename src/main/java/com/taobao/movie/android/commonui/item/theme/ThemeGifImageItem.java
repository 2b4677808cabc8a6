/*
 * Sizes the one image of a GIF topic entry so its long side fills a fixed width and its short side
 * keeps the source aspect ratio, then centre-crops the picture into that box. The shared
 * single-image binding calls bindExpandText on every bind and then relies on the imageWidth and
 * imageHeight fields set here.
 */
package com.taobao.movie.android.commonui.item.theme;

import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import com.taobao.movie.android.utils.DensityUtils;
import unnamed.ScaleTypes;
import unnamed.BaseListItem;

/**
 * 主题图片gif类型
 */
public class ThemeGifImageItem extends ThemeSingleImageItem<ThemeGifImageItem.ViewHolder> {

    public static class ViewHolder extends ThemeSingleImageItem.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ThemeGifImageItem(TopicContentResult data, BaseListItem.ItemEventListener eventListener,
                             boolean showShareMenu, boolean showDetailBtn) {
        super(data, eventListener, showShareMenu, showDetailBtn);
    }

    @Override
    public void bindExpandText(ViewHolder holder) {

        // The long-side target is 46/75 of the screen width in integer pixels, so a 1080px screen
        // gives 49680/75 = 662.
        int width = DensityUtils.getDisplayMetrics().widthPixels * 46 / 75;

        TopicContentResult.TopicImageMo imageInfo = ((TopicContentResult)data).selectImages.get(0);

        // 按原图宽高比缩放，长边取固定尺寸
        if(imageInfo.width != 0 && imageInfo.height != 0) {
            if(imageInfo.width > imageInfo.height) {
                imageWidth = width;
                // Multiplying before dividing keeps int precision: an 800x600 image gets 662 x
                // (662*600/800) = 662 x 496.
                imageHeight = width * imageInfo.height / imageInfo.width;
            } else {
                imageHeight = width;
                imageWidth = width * imageInfo.width / imageInfo.height;
            }
        } else {
            imageWidth = width;
            imageHeight = width;
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        holder.articleImage.setLayoutParams(params);
        holder.articleImage.getHierarchy().setActualImageScaleType(ScaleTypes.ScaleType.CENTER_CROP);

    }

}
