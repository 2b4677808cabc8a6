package com.taobao.movie.android.common.memberdialog;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

/**
 * Hands the loaded picture to the member dialog, which then shows.
 */
public class HomeImageConsumer implements Consumer<Bitmap> {

    private final MemberDialog11 dialog;

    public HomeImageConsumer(MemberDialog11 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Bitmap bitmap) throws Exception {
        dialog.onHomeBitmapLoaded(bitmap);
    }
}
