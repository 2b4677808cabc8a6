// Stand-in for the UI-toolkit image plug-in's load result (com.taobao.power_image.loader).
package com.taobao.power_image.loader;

import android.graphics.Bitmap;

public class PowerImageResult {
    public final Bitmap bitmap;
    public final boolean success;
    public final String errMsg;
    public final Object extra;

    public PowerImageResult(Bitmap bitmap, boolean success, String errMsg, Object extra) {
        this.bitmap = bitmap;
        this.success = success;
        this.errMsg = errMsg;
        this.extra = extra;
    }
}
