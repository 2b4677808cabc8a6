/*
 * Carries the extended show lookup reply as a single ShowMo in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class FilmDetailResponse extends BaseResponse {

    public ShowMo returnValue;
}
