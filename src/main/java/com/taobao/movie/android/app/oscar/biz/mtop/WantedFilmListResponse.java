/*
 * Response holder whose returnValue carries the WantedFilmListMo answering a wanted-film list
 * query.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.WantedFilmListMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class WantedFilmListResponse extends BaseResponse {
    public WantedFilmListMo returnValue;
}
