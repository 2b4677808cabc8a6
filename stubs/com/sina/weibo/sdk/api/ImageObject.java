// Stand-in for the Weibo share/sign-in SDK (no package registry serves it): the Weibo app is reported as not installed, sign-in never completes, nothing is sent.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    public transient Bitmap imageBitmap;

    public void setImageObject(Bitmap bitmap) {
        this.imageBitmap = bitmap;
    }
}
