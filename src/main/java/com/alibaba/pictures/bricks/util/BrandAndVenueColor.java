/*
 * Four named colour choices, listed red, green, blue, purple.
 */
package com.alibaba.pictures.bricks.util;

public enum BrandAndVenueColor {
    RED,
    GREEN,
    BLUE,
    PURPLE
}
