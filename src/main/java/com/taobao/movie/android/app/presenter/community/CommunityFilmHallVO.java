/*
 * Serializable film hall block with a title, a count, an int hasMore and the long-video list.
 */
package com.taobao.movie.android.app.presenter.community;

import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.io.Serializable;
import java.util.List;

public class CommunityFilmHallVO implements Serializable {

    public String title;

    public int count;

    public int hasMore;

    public List<SmartVideoMo> longVideos;
}
