package com.alipay.android.phone.mobilecommon.multimedia.video.data;

import android.graphics.Bitmap;

/** Stand-in for the wallet multimedia SDK's thumbnail result. */
public class APVideoThumbnailRsp {
    public Bitmap bitmap;
}
