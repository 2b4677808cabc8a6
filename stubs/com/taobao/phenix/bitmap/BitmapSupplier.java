// Stand-in for the image pipeline's bitmap supplier (com.taobao.phenix.bitmap): new bitmaps from the platform, no pool.
package com.taobao.phenix.bitmap;

import android.graphics.Bitmap;

public class BitmapSupplier implements BitmapProcessor.BitmapSupplier {
    private static final BitmapSupplier INSTANCE = new BitmapSupplier();

    public static BitmapSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), config != null ? config : Bitmap.Config.ARGB_8888);
    }
}
