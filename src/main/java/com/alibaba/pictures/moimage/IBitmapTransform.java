/*
 * Maps one bitmap to another, where both the input and the result may be null.
 */
package com.alibaba.pictures.moimage;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public interface IBitmapTransform {

    @Nullable
    Bitmap transform(@Nullable Bitmap bitmap);

}
