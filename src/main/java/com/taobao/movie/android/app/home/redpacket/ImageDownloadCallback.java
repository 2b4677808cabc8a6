/*
 * Receives a downloaded image for TinyRedPacketActivity and hands it to
 * TinyRedPacketActivity.adaptImageBitmap for the ImageView it was created with. Failed downloads
 * are ignored, so the view keeps what it already shows.
 */
package com.taobao.movie.android.app.home.redpacket;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.pictures.moimage.DownloadImgListener;
import com.alibaba.pictures.moimage.MoImageLoadException;

public class ImageDownloadCallback implements DownloadImgListener {
    final TinyRedPacketActivity activity;
    final ImageView imageView;

    ImageDownloadCallback(TinyRedPacketActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onDownloaded(@Nullable String uri, Object bitmap) {
        Bitmap sourceBitmap = (Bitmap) bitmap;
        // post runs the adaptation on the UI thread that owns the view, whichever thread delivered
        // the download.
        imageView.post(() -> TinyRedPacketActivity.adaptImageBitmap(activity, imageView, sourceBitmap));
    }

    @Override
    public void onFail(@NonNull MoImageLoadException e, @Nullable String uri) {

    }

}
