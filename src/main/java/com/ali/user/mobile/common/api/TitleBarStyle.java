/*
 * Public height and background values for the login title bar; unset fields stay zero.
 */
package com.ali.user.mobile.common.api;

/**
 * 定义标题栏样式
 *
 */
public class TitleBarStyle {
    public int height;
    public int background;
}
