/*
 * Turns a loaded billboard image into a background for a feed billboard container item. When the
 * resource is a Bitmap and the item has data, the bitmap and the data's coverUrl go to
 * BackgroundManager.loadBackground. Its success callback sets the returned Drawable on
 * contentBgCover and the original bitmap on contentBg. Every callback first defers to a static
 * ISurgeon hook when it reports support for its key.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.item;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.utils.BackgroundManager;
import com.taobao.movie.android.integration.feed.model.FeedBillBoardMo;

public class FeedBillboardImageListener implements MoImageView.SimpleRequestListener {
    private static transient ISurgeon $surgeonFlag;
    final FeedBillboardContainerItem feedBillboardContainerItem;
    final FeedBillboardContainerItem.ViewHolder viewHolder;

    FeedBillboardImageListener(FeedBillboardContainerItem FeedBillboardContainerItem, FeedBillboardContainerItem.ViewHolder viewHolder) {
        this.feedBillboardContainerItem = FeedBillboardContainerItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public boolean onLoadFailed(@Nullable Exception e, String model) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, e, model});
        }
        // Failures return false and change no views.
        return false;
    }

    @Override
    public boolean onResourceReady(final Object resource, String model, int width, int height) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, resource, model, width, height});
        }
        // Both checks must hold; any other resource type or missing data leaves the views
        // untouched and returns false.
        if (resource instanceof Bitmap && feedBillboardContainerItem.data != null) {
            // Final so the anonymous callback below can set the same bitmap on contentBg after
            // BackgroundManager finishes.
            final Bitmap bitmap = (Bitmap) resource;
            BackgroundManager.getInstance().loadBackground(((FeedBillBoardMo) feedBillboardContainerItem.data).coverUrl,
                    bitmap, new BackgroundManager.CallBack() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void onSuccess(Object result) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, result});
                                return;
                            }
                            // Only a Drawable result is applied, and only if the holder exists;
                            // any other result is ignored.
                            if (result instanceof Drawable && viewHolder != null) {
                                viewHolder.contentBgCover.setImageDrawable((Drawable) result);
                                viewHolder.contentBg.setImageBitmap(bitmap);
                            }
                        }

                        @Override
                        public void onFail() {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "2")) {
                                surgeon.surgeon$dispatch("2", new Object[]{this});
                            }
                        }
                    });
            // True is returned as soon as the load is handed off, before BackgroundManager reports
            // success or failure.
            return true;
        }
        return false;
    }
}
