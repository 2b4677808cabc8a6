/*
 * Public style values for the login back button; unset fields stay zero.
 */
package com.ali.user.mobile.common.api;

/**
 * 定义返回按钮样式
 *
 */
public class BackButtonStyle {
    public int textColor;
    public float textSize;
    public int background;
    public int paddingLeft;
    public int layoutHeight;
}
