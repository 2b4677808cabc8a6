package com.taobao.movie.android.common.memberdialog;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.taobao.movie.android.utils.ImageHelper;

/**
 * Puts a downloaded image of the member dialog into its ImageView; a failed download leaves the
 * view as it was.
 */
class RequestCallbackListener implements ImageHelper.DownloadImgListener<Bitmap> {
    final MemberDialogView view;
    final ImageView imageView;

    RequestCallbackListener(MemberDialogView view, ImageView imageView) {
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public void onDownloaded(String id, Bitmap bitmap) {
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onFail(int errorCode, String msg) {
    }
}
