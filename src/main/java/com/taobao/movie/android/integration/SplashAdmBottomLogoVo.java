/*
 * Serializable pairing of a device model with its splash bottom-logo height ratio.
 */
package com.taobao.movie.android.integration;

import java.io.Serializable;

public class SplashAdmBottomLogoVo implements Serializable {
    public float splashPageBottomRadio;// 底部logo所占高度比例
    public String model;                 // 上述比例对应机型
}
