/*
 * Public text color and background values for the login button; unset fields stay zero.
 */
package com.ali.user.mobile.common.api;

/**
 * 定义登录按钮样式
 *
 */
public class ButtonStyle {
    public int textColor;
    public int background;
}
