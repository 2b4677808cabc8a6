package com.alibaba.pictures.videobase.player;

/**
 * zoom type
 */
public enum VideoAspectRatio {

    /**
     * default mode
     */
    DEFAULT,

    /**
     * centerCrop
     */
    CENTER_CROP
}
