/*
 * Download callback that stores each finished image in a seat theme helper's bitmap cache, under
 * the key it was created with; failures are ignored.
 */
package com.taobao.movie.android.common.theme;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageLoadException;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;

public class ImageDownloadListener implements DownloadImgListener{
    private static transient ISurgeon $surgeonFlag;
    final SeatThemeMtopHelper helper;
    final String key;
    ImageDownloadListener(SeatThemeMtopHelper helper, String key){
        this.helper = helper;
        this.key = key;
    }
    @Override
    public void onDownloaded(@Nullable String url, Object o) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, url, o});
            return;
        }
        // The downloaded object is cast to Bitmap and put under this key, replacing any earlier
        // entry. The helper creates one listener per effect URL, so the key is that URL and
        // nextEffectBitmaps can find it there.
        Bitmap bitmap = (Bitmap) o;
        HashMap<String, Bitmap> bitmapCache = SeatThemeMtopHelper.getBitmapCache(helper);
        bitmapCache.put(this.key, bitmap);
    }

    @Override
    public void onFail(@NonNull MoImageLoadException e, @Nullable String url) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, e, url});
            return;
        }
    }
}
