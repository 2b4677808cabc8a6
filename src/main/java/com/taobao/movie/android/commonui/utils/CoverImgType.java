/*
 * Three kinds of cover placeholder image: gif, webp and single-frame.
 */
package com.taobao.movie.android.commonui.utils;

/**
 * 封面展位图类型
 */
public enum CoverImgType {
    gif,
    webp,
    singleframe_img,
}
