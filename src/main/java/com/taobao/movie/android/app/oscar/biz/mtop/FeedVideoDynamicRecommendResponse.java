/*
 * Serializable response carrying a FeedListInfoResponseVo in returnValue, the same payload type
 * that FeedInfoListResponse uses.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.feed.model.FeedListInfoResponseVo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

public class FeedVideoDynamicRecommendResponse extends BaseResponse implements Serializable {
    public FeedListInfoResponseVo returnValue;
}
