/*
 * Holds the favor-status reply as a FavorStatus in returnValue.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.FavorStatus;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

public class QueryFavorStatusReponse extends BaseResponse {
    public FavorStatus returnValue;
}
