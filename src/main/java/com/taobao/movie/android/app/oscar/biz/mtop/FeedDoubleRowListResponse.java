/*
 * Serializable response wrapping a FeedDoubleRowListInfoResponseVo, with its feedData and topData
 * lists, in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

public class FeedDoubleRowListResponse extends BaseResponse implements Serializable {
    public FeedDoubleRowListInfoResponseVo returnValue;
}
