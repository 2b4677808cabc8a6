/*
 * Maps an image URL to a Bitmap through a pluggable loader.
 */
package com.youku.insightvision.sdk.openadsdk;

import android.graphics.Bitmap;

public interface IImageLoadProxy {
    Bitmap getBitmap(String url);
}
