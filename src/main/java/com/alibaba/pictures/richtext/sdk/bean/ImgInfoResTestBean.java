/*
 * Records a requested image URL with the width and height returned for it.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import java.io.Serializable;

public class ImgInfoResTestBean implements Serializable {

    public String reqImgUrl;
    public int resWidth;
    public int resHeight;

}
