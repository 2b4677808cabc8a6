package com.alipay.android.phone.mobilecommon.multimedia.video.data;

/** Stand-in for the wallet multimedia SDK's video cut result: a negative code is a failure. */
public class APVideoCutRsp {
    public int errCode;
    public String id;
    public long duration;
    public long size;
    public int targetWidht;
    public int targetHeight;
    public int rotation;
    public int progress;
}
