/*
 * Serializable response carrying the recommended feed list as a FeedListInfoResponseVo in
 * returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.feed.model.FeedListInfoResponseVo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

public class FeedInfoListResponse extends BaseResponse implements Serializable {
    public FeedListInfoResponseVo returnValue;
}
