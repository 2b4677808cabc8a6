/*
 * Pairs an image URL with its CoverImgType in public, mutable fields that the constructor sets.
 */
package com.taobao.movie.android.integration.utils;

public class ImgUrlWithType {

    /**
     * 图片地址
     */
    public String mImgUrl;

    /**
     * 动画类型
     */
    public CoverImgType mType;

    public ImgUrlWithType(String imgUrl, CoverImgType type) {
        this.mImgUrl = imgUrl;
        this.mType = type;
    }

}
