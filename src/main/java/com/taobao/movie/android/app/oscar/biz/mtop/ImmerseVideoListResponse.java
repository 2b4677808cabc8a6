/*
 * Serializable response whose returnValue holds the ImmerseVideoResponseVo returned for
 * ImmerseVideoListRequest.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.videos.model.ImmerseVideoResponseVo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

/**
 * mtop.film.MtopTinyVideoAPI.getRelatedVideo
 *
 */
public class ImmerseVideoListResponse extends BaseResponse implements Serializable {
    public ImmerseVideoResponseVo returnValue;
}
