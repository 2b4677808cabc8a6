/*
 * Schedule tag with an image url, jump url, tip text and int width and height.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class SpecialScheduleTag implements Serializable {
    public int tagHeight;
    public String tagJumpUrl;
    public String tagTip;
    public String tagUrl;
    public int tagWidth;
}
