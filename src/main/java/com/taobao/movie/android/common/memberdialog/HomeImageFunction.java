package com.taobao.movie.android.common.memberdialog;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.functions.Function;

/**
 * Loads the picture of the member dialog from its URL, off the main thread.
 */
public class HomeImageFunction implements Function<String, Bitmap> {

    private final Context context;

    public HomeImageFunction(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap apply(String url) throws Exception {
        return MemberDialog11.loadHomeBitmap(context, url);
    }
}
