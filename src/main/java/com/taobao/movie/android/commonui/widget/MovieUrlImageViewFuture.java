/*
 * Declares an image view that loads from a URL. It covers the URL, the requested load size, size
 * changes, success and failure callbacks, and a nested listener that receives the URL and bitmap
 * on success.
 */
package com.taobao.movie.android.commonui.widget;

import android.graphics.Bitmap;

public interface MovieUrlImageViewFuture {

    public interface LoadSuccessListener {
        void onLoadSuccess(String str, Bitmap bitmap);
    }

    String getUrl();

    void init();

    void onLoadFail();

    void onLoadSuccess(String str, Bitmap bitmap);

    void onSizeChanged(int i, int i2, int i3, int i4);

    void setLoadImageSize(int i);

    void setLoadImageSize(int i, int i2);

    void setLoadSuccessListener(LoadSuccessListener loadSuccessListener);

    void setUrl(String str);
}
