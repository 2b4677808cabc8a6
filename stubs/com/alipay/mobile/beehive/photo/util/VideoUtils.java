package com.alipay.mobile.beehive.photo.util;

import com.alipay.mobile.beehive.photo.data.VideoEditInfo;

/** Stand-in for the Beehive photo library's video helpers. */
public class VideoUtils {
    public static String getVideoAbsPath(VideoEditInfo info) {
        return info.path;
    }

    /** The shown width and height: swapped when the video is turned a quarter (90 or 270 degrees). */
    public static int[] getWidthAndHeightConsiderRotation(int width, int height, int rotation) {
        return rotation % 180 == 90 ? new int[]{height, width} : new int[]{width, height};
    }
}
