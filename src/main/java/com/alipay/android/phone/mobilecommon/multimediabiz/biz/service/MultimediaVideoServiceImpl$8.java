/*
 * Displays a downloaded thumbnail by drawing its bitmap onto a video play view. It logs the call
 * and returns early when checkViewReused reports reuse for the wrapped view. It draws only a
 * BitmapDrawable, and only onto a playView that is a SightVideoPlayView or a VideoPlayView; any
 * other drawable or view type is left untouched.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.android.phone.mobilecommon.multimedia.widget.SightVideoPlayView;
import com.alipay.android.phone.mobilecommon.multimedia.widget.VideoPlayView;
import com.alipay.android.phone.mobilecommon.multimediabiz.biz.image.assist.ViewWrapper;

/**
 * APDisplayer for display thumb.
 */
class MultimediaVideoServiceImpl$8 implements APDisplayer {
    final ViewWrapper viewWrapper;

    final View playView;

    final MultimediaVideoServiceImpl service;

    MultimediaVideoServiceImpl$8(MultimediaVideoServiceImpl service, View playView, ViewWrapper viewWrapper) {
        this.service = service;
        this.playView = playView;
        this.viewWrapper = viewWrapper;
    }

    @Override
    public void display(View view, Drawable drawable, String path) {

        // The view argument is not used: both the log and the drawing target the captured
        // playView.
        MultimediaVideoServiceImpl.mLogger.p(
                new StringBuilder(
                        "loadVideoThumb display called### path: ").append(path).append(
                        ", drawable: ").append(drawable).append(", view: ").append(playView).toString());
        // When the wrapper is reported as reused, nothing is drawn, so the thumbnail does not land
        // on a view that now belongs to another request.
        if (service.checkViewReused(this.viewWrapper)) {
            return;
        }
        if (drawable instanceof BitmapDrawable) {
            MultimediaVideoServiceImpl.mLogger.d("drawBitmap");
            if (this.playView instanceof SightVideoPlayView) {
                ((SightVideoPlayView) this.playView).drawBitmap(((BitmapDrawable) drawable).getBitmap());
            } else if (this.playView instanceof VideoPlayView) {
                ((VideoPlayView) this.playView).drawBitmap(((BitmapDrawable) drawable)
                        .getBitmap());
            }
        }
    }
}
