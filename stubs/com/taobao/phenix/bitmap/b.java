// Stand-in for the image pipeline's bitmap-supplier accessor (com.taobao.phenix.bitmap).
package com.taobao.phenix.bitmap;

public final class b {
    private b() {
    }

    /** The shared bitmap supplier. */
    public static BitmapSupplier a() {
        return BitmapSupplier.getInstance();
    }
}
