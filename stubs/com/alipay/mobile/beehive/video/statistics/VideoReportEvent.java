package com.alipay.mobile.beehive.video.statistics;

/** Stand-in for the Beehive video library's play report: what a play used. */
public class VideoReportEvent {
    public String playUrl;
    public String protocol;
    public String sourceType;
    public String decodeType;
    public String loadFromCache;

    public void markRealStart() {
    }
}
