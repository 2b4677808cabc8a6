/*
 * Response body of the show keyword search, whose returnValue holds the search result info.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.cineaste.info.ShowsByKeywordInfo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class ShowsByKeywordResponse extends BaseResponse {
    public ShowsByKeywordInfo returnValue;

}
