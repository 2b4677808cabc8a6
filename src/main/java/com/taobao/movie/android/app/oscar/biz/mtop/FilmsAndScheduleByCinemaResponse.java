/*
 * Response whose returnValue is a CinemaMo, the cinema data this call returns.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class FilmsAndScheduleByCinemaResponse extends BaseResponse {

    public CinemaMo returnValue;

}
