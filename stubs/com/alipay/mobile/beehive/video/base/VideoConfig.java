package com.alipay.mobile.beehive.video.base;

/** Stands in for the video SDK's playback settings: the video id, the business, the mode and the fit. */
public class VideoConfig {
    public String videoId;
    public String businessId;
    public String playMode;
    public boolean needCenterCrop;
}
