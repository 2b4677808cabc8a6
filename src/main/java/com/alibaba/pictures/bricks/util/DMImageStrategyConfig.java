/*
 * Mutable options for image loading. Public flags switch resizing, sharpening, cropping, format
 * conversion and quality on; all are off by default. Nested enums name the quality, crop and
 * size-limit choices.
 */
package com.alibaba.pictures.bricks.util;

public class DMImageStrategyConfig {

    public enum DMImageQuality {
        q90, q75, q60, q50, q30, non
    }

    public enum DMImageCropType {
        cy500, cy100
    }

    public enum DMImageSizeLimitType {
        WIDTH_LIMIT, HEIGHT_LIMIT, ALL_LIMIT
    }

    public boolean enableResize = false;
    /**
     * Width and height both start at -1 until a caller sets them.
     */
    public int width = -1;
    public int height = -1;
    public int sizeLimit;

    public boolean enableSharpen = false;

    public boolean enableCrop = false;
    public DMImageCropType cropType;
    public boolean enableFormatConvert = false;
    public boolean enableQuality = false;

}
