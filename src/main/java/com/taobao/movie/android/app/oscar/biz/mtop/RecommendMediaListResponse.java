/*
 * Serializable response holding a return code, a message and a RecommendMediaListResponseVo value.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.feed.model.RecommendMediaListResponseVo;

import java.io.Serializable;

public class RecommendMediaListResponse implements Serializable {
    /**
     * Starts at -1, so an instance whose code was never filled reads -1 rather than 0.
     */
    public int returnCode = -1;
    public String returnMessage;
    public RecommendMediaListResponseVo returnValue;
}
