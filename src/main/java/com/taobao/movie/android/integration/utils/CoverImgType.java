/*
 * Kinds of cover image: animated GIF, WebP, or a single-frame image.
 */
package com.taobao.movie.android.integration.utils;

public enum CoverImgType {
    gif,
    webp,
    singleframe_img
}
