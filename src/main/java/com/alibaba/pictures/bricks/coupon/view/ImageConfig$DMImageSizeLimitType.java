/*
 * Enumerates where a size limit applies: width, height, or all.
 */
package com.alibaba.pictures.bricks.coupon.view;

public enum ImageConfig$DMImageSizeLimitType {
    WIDTH_LIMIT,
    HEIGHT_LIMIT,
    ALL_LIMIT
}
