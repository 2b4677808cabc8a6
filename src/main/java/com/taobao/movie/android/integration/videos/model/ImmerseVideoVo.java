/*
 * Serializable holder pairing one video with a list of related videos; both fields are public and
 * may be null.
 */
package com.taobao.movie.android.integration.videos.model;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.io.Serializable;
import java.util.ArrayList;

public class ImmerseVideoVo implements Serializable {
    public SmartVideoMo video;
    public ArrayList<SmartVideoMo> relatedVideos;
}
