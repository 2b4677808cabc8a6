/*
 * Lists three alignment choices: centered, top-aligned or bottom-aligned.
 */
package com.alibaba.pictures.bricks.component.home.moviecard;

public enum AlignmentType {
    CENTER,
    TOP,
    BOTTOM,
}
