package com.alipay.android.phone.mobilecommon.multimedia.video.data;

/** Stand-in for the wallet multimedia SDK's thumbnail request: the frame's time and target size. */
public class APVideoThumbnailReq {
    public long position;
    public int targetWidth;
    public int targetHeight;
}
