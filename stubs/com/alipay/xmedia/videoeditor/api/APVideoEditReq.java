package com.alipay.xmedia.videoeditor.api;

/** Stand-in for the wallet video editor SDK's cut request (see APVideoEditor). */
public class APVideoEditReq {
    public long startPositon;
    public long endPosition;
    public int filterId;
    public String videoPath;
}
