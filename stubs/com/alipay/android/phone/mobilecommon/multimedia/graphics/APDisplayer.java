// Stand-in for the wallet multimedia SDK (com.alipay.android.phone.mobilecommon.multimedia): shows a loaded image.
package com.alipay.android.phone.mobilecommon.multimedia.graphics;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface APDisplayer {
    void display(View view, Drawable drawable, String path);
}
