package com.taobao.pha.core.screen;

/**
 * An info bundle of a screen capture.
 */
public class ScreenCaptureInfo {

    /**
     * Timestamp of the screen capture.
     */
    public long timestamp;

    /**
     * File path of the screen capture.
     */
    public String filePath;

    /**
     * The type of the screen capture.
     */
    public int type;
}
