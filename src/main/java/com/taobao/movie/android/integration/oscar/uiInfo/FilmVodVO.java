/*
 * Serializable entry pairing a title and a recommendation comment with one SmartVideoMo long
 * video.
 */
package com.taobao.movie.android.integration.oscar.uiInfo;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.io.Serializable;

public class FilmVodVO implements Serializable {

    public String title;
    public SmartVideoMo longVideo;
    public String recommendComment;

}
