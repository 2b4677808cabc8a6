package com.alipay.mobile.h5container.api;

import android.graphics.Bitmap;

/** Receives an image the web container asked the host app to load (null when it failed). */
public interface H5ImageListener {
    void onImage(Bitmap bitmap);
}
