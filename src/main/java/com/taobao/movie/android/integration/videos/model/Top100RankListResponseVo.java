/*
 * BaseResponse subclass whose returnValue carries the Top100RankListMo payload.
 */
package com.taobao.movie.android.integration.videos.model;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

public class Top100RankListResponseVo extends BaseResponse implements Serializable {
    public Top100RankListMo returnValue;
}
