/*
 * Image-load callback that CommunityFilmHallRecommendItem attaches to a poster view. When the
 * poster arrives as a Bitmap, it fills the card's group background either with a blurred copy or,
 * through RecommendPosterColorTask, with a color taken from the image. The group and mask given at
 * construction are kept for that callback; the item argument is not stored.
 */
package com.taobao.movie.android.app.oscar.ui.community.item;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.WidgetUtil;

import unnamed.BitmapUtils;
import unnamed.EventBus2;

public class RecommendPosterRequestListener implements MoImageView.SimpleRequestListener {
    private static transient ISurgeon $surgeonFlag;
    final View mask;
    final ViewGroup group;

    RecommendPosterRequestListener(CommunityFilmHallRecommendItem item, View mask, ViewGroup group) {
        this.mask = mask;
        this.group = group;
    }

    @Override
    public boolean onResourceReady(Object picResource, String url, int loadedFrom, int loadResult) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, picResource, url, loadedFrom, loadResult});
        }
        // Resources that are not a Bitmap leave the background unchanged.
        if (picResource instanceof Bitmap) {
            // without a mask the blurred poster becomes the background, otherwise the background is tinted from the poster
            if (mask == null) {
                // Blur radius 50. A null result leaves the background as it was.
                Bitmap map = BitmapUtils.blur(((Bitmap) picResource), 50);
                if(map != null){
                    BitmapDrawable drawable = new BitmapDrawable(map);
                    WidgetUtil.setBackgroundOnMainThread(group, drawable);
                }
            } else {
                // Color extraction is handed to the background; the task then posts the view
                // changes back to the main thread.
                EventBus2.getInstance().postBackground(new RecommendPosterColorTask(this, picResource));
            }
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable Exception exception, String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, exception, url});
        }
        // A failed load leaves the background as it was.
        return false;
    }
}
