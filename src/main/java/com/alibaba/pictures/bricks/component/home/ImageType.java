/*
 * Three image type constants, BIG, ONE and TWO, with no extra fields.
 */
package com.alibaba.pictures.bricks.component.home;

public enum ImageType {
    BIG, ONE, TWO
}
