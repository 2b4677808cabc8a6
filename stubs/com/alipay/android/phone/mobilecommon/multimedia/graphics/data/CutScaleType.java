// Stand-in for the wallet multimedia SDK (com.alipay.android.phone.mobilecommon.multimedia): how an image is cut to
// its size.
package com.alipay.android.phone.mobilecommon.multimedia.graphics.data;

public enum CutScaleType {
    CENTER_CROP
}
