/*
 * Immutable wrapper around one Bitmap. It can be made only through the static bitmap factory and
 * is read back with getBitmap.
 */
package com.alibaba.pictures.subsamplingscaleimageview;

import android.graphics.Bitmap;

/** The picture a SubsamplingScaleImageView shows. */
public final class ImageSource {

    private final Bitmap bitmap;

    private ImageSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static ImageSource bitmap(Bitmap bitmap) {
        return new ImageSource(bitmap);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
