/*
 * Enumerates the two crop type values, cy500 and cy100.
 */
package com.alibaba.pictures.bricks.coupon.view;

public enum ImageConfig$DMImageCropType {
    cy500,
    cy100
}
