/*
 * Three values choosing the bottom edge, the top edge or both edges for window insets.
 */
package com.alibaba.pictures.kit.utils;

public enum WindowInsetType {
    Bottom,
    Top,
    Both
}
