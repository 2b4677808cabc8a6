// Stand-in for the image pipeline's bitmap processor (com.taobao.phenix.bitmap).
package com.taobao.phenix.bitmap;

import android.graphics.Bitmap;

public interface BitmapProcessor {
    String getId();

    Bitmap process(String url, BitmapSupplier supplier, Bitmap source);

    interface BitmapSupplier {
        Bitmap get(int width, int height, Bitmap.Config config);
    }
}
