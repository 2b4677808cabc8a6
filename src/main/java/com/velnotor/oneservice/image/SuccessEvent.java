package com.velnotor.oneservice.image;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * A finished download: the drawable, and its bitmap when it is a bitmap drawable.
 */
public class SuccessEvent {

    public Drawable drawable;

    public Bitmap bitmap;
}
