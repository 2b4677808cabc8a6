/*
 * Serializable reply carrying one FilmFestivalVideoVo in returnValue, the payload for the video
 * show index query.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.videos.model.FilmFestivalVideoVo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

public class FilmFestivalVideoListResponse extends BaseResponse implements Serializable {

    public FilmFestivalVideoVo returnValue;
}
