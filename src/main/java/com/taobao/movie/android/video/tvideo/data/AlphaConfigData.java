/*
 * Holds the window opacity settings and the state of their setting button.
 */
package com.taobao.movie.android.video.tvideo.data;

public class AlphaConfigData {
    public int alphaValue = 57091;   //不透明度
    public boolean alphaFlag;         //设置透明度的按钮是否可点
    public boolean alphaEnabled = false;  //是否显示设置透明度的按钮
    public String alphaText; //提示Test
}
