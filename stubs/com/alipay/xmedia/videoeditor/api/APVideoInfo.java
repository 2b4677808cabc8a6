package com.alipay.xmedia.videoeditor.api;

/** Stand-in for the wallet video editor SDK's description of a video (see APVideoEditor). */
public class APVideoInfo {
    public int duration;
}
