/*
 * Serializable response whose returnValue holds the VideoThemeResponseVo returned for the hot
 * preview video list.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.videos.model.VideoThemeResponseVo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

/**
 * mtop.film.MtopTinyVideoAPI.getHotPreviewVideos
 *
 */
public class HotVideoListResponse extends BaseResponse implements Serializable {
    public VideoThemeResponseVo returnValue;
}
