/*
 * Gives an image's size, URL and validity, and for video material its duration.
 */
package com.youku.oneadsdkbase;

public interface IImageInfo {
    int getWidth();

    int getHeight();

    /**
     * @return double
     * 可以获取视频的duration
     */
    double getDuration();

    String getImageUrl();

    boolean isValid();
}
