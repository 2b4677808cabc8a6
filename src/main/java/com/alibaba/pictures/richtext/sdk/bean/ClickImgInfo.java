/*
 * Holds a click position and a list of picture details in final fields, serializable so both can
 * be passed along together.
 */
package com.alibaba.pictures.richtext.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ClickImgInfo implements Serializable {

    public final int pos;
    public final ArrayList<PicInfo> picInfo;

    public ClickImgInfo(int pos, ArrayList<PicInfo> picInfo) {
        this.pos = pos;
        this.picInfo = picInfo;
    }
}
