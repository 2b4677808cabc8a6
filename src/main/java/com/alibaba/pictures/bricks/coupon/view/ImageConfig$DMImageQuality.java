/*
 * Enumerates image quality settings q90 down to q30, plus non.
 */
package com.alibaba.pictures.bricks.coupon.view;

public enum ImageConfig$DMImageQuality {
    q90,
    q75,
    q60,
    q50,
    q30,
    non
}
