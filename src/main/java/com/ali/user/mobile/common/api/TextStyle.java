/*
 * Public color, size and background values for a text element; unset fields stay zero.
 */
package com.ali.user.mobile.common.api;

/**
 * 定义文字样式
 *
 */
public class TextStyle {
    public int textColor;
    public int textSize;
    public int textBackground;
}
