package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

/**
 * Response wrapper whose returnValue holds the ArtisteResponseMo that ArtistesByShowIdRequest also
 * declares as its result.
 */
public class ArtistesByShowIdResponse extends BaseResponse {
    public ArtisteResponseMo returnValue;
}
