package com.alibaba.pictures.accs;

import android.graphics.Bitmap;

/** Gets the decoded images of a notification (null when there are none). */
public interface DecodeOverListener {
    void onDecodeOver(Bitmap[] bitmaps);
}
