/*
 * Variant of ThemeSingleImageItem that sizes its image from the first selected image. The longer
 * side is capped at 46/75 of the screen width and the shorter side keeps the source aspect ratio.
 * The result is written into the inherited imageWidth and imageHeight fields and drawn with
 * CENTER_CROP scaling.
 */
package com.taobao.movie.android.common.item.theme;

import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.pictures.moimage.MoImageView;
import com.taobao.movie.android.integration.oscar.model.TopicContentResult;

import unnamed.DensityUtil;

public class ThemeGifImageItem extends ThemeSingleImageItem<ThemeGifImageItem.ViewHolder> {

    public ThemeGifImageItem(TopicContentResult result, OnItemEventListener listener,
                             boolean showShareMenu, boolean isPlugin) {
        super(result, listener, showShareMenu, isPlugin);
    }

    @Override
    public void layoutImage(ThemeGifImageItem.ViewHolder holder) {
        int screenWidth = DensityUtil.getScreenWidth();
        // gif图将其限制到一定比例
        int initWidth = screenWidth * 46 / 75;
        // Only the first selected image is read, so selectImages must be non-null and non-empty
        // here.
        if (data.selectImages.get(0).width != 0 && data.selectImages.get(0).height != 0) {
            // Example with a 750px screen, where the cap is 460: a 400x200 source gives 460x230
            // and a 200x400 source gives 230x460. A square source takes the else branch and also
            // ends up 460x460.
            if (data.selectImages.get(0).width > data.selectImages.get(0).height) {
                imageWidth = initWidth;
                imageHeight = initWidth * (data.selectImages.get(0).height) / (data.selectImages.get(0).width);
            } else {
                imageHeight = initWidth;
                imageWidth = initWidth * data.selectImages.get(0).width / data.selectImages.get(0).height;
            }
        } else {
            // A missing width or height falls back to a square at the cap, which also keeps the
            // divisions above from seeing a zero.
            imageHeight = imageWidth = initWidth;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        holder.articleImage.setLayoutParams(lp);
        holder.articleImage.getHierarchy().setActualImageScaleType(MoImageView.GScaleType.CENTER_CROP);
    }

    public static class ViewHolder extends ThemeSingleImageItem.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
}
