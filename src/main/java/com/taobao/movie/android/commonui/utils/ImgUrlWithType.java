package com.taobao.movie.android.commonui.utils;

import com.alibaba.pictures.moimage.MoImageView;

/**
 * Image url together with its view type.
 */
public class ImgUrlWithType {
    public MoImageView.ImageViewType type;
    public String url;

    /**
     * No checks; either argument may be stored as null.
     */
    public ImgUrlWithType(String url, MoImageView.ImageViewType type) {
        this.url = url;
        this.type = type;
    }
}
