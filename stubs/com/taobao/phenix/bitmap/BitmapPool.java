// Stand-in for the image pipeline's bitmap pool (com.taobao.phenix.bitmap).
package com.taobao.phenix.bitmap;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap getFromPool(int width, int height, Bitmap.Config config);

    boolean putIntoPool(Bitmap bitmap);
}
