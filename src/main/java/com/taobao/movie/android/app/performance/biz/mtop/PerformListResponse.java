/*
 * Holds the PerformList returned by the perform-list call in returnValue, on top of BaseResponse.
 */
package com.taobao.movie.android.app.performance.biz.mtop;

import com.taobao.movie.android.integration.performance.model.PerformList;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class PerformListResponse extends BaseResponse {
    public PerformList returnValue;
}
