/*
 * Hands callers the current Bitmap through one getter.
 */
package com.taobao.movie.android.app.common.impl;

import android.graphics.Bitmap;

public interface SaveImageInterface {
    Bitmap getCurrentBmp();
}
