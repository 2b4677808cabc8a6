/*
 * Captures the arguments of a thumbnail load, so the service's loadVideoThumbInner can run later
 * as a Runnable on whichever thread executes it.
 */
package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;

class MultimediaVideoServiceImpl$7 implements Runnable {
    final Drawable defDrawable;

    final String business;

    final Integer width;

    final String id;

    final View playView;

    final APImageDownLoadCallback callback;

    final Integer height;

    final MultimediaVideoServiceImpl service;

    MultimediaVideoServiceImpl$7(MultimediaVideoServiceImpl service, String id, View playView,
                                 Integer width, Integer height, Drawable defDrawable,
                                 APImageDownLoadCallback callback, String business) {
        this.service = service;
        this.id = id;
        this.playView = playView;
        this.width = width;
        this.height = height;
        this.defDrawable = defDrawable;
        this.callback = callback;
        this.business = business;
    }

    /**
     * Forwards the captured values unchanged; width and height are boxed Integers, so null values
     * pass through as they are.
     */
    public void run() {
        service.loadVideoThumbInner(id, playView, width, height,
                defDrawable, callback, business);
    }
}
