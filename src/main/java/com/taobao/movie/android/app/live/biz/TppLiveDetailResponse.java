/*
 * Response type that extends BaseResponse and carries a TppLiveDetailMo as its returnValue
 * payload.
 */
package com.taobao.movie.android.app.live.biz;

import com.taobao.movie.android.integration.common.mtop.response.BaseResponse;
import com.taobao.movie.android.integration.oscar.model.TppLiveDetailMo;

public class TppLiveDetailResponse extends BaseResponse {
    public TppLiveDetailMo returnValue;
}
