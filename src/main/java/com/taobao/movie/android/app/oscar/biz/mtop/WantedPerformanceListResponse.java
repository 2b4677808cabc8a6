/*
 * Response holder whose returnValue carries the PerformanceModuleVO for a wanted-performance list
 * query.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class WantedPerformanceListResponse extends BaseResponse {
    public PerformanceModuleVO returnValue;

}
