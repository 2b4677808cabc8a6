/*
 * Pairs an image URL with a boolean flag, set from the constructor's selected argument.
 */
package com.taobao.movie.android.common.picturepreviewer;

import java.io.Serializable;

public class ImageUrlEntity implements Serializable {

    public String imgUrl;
    public boolean add;

    public ImageUrlEntity(String s, boolean selected) {
        this.imgUrl = s;
        this.add = selected;
    }
}
