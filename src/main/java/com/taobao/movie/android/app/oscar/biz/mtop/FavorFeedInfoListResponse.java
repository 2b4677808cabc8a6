/*
 * Serializable response whose payload sits in returnValue as a FavorFeedListInfoResponseVo.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.feed.model.FavorFeedListInfoResponseVo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

public class FavorFeedInfoListResponse extends BaseResponse implements Serializable {
    public FavorFeedListInfoResponseVo returnValue;
}
