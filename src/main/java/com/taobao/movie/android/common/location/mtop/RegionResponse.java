/*
 * Response wrapper extending BaseResponse whose returnValue field carries the RegionMo payload.
 */
package com.taobao.movie.android.common.location.mtop;

import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class RegionResponse extends BaseResponse {
    /**
     * 地域信息数据源
     */
    public RegionMo returnValue;
}
