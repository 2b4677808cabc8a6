/*
 * Response shape whose returnValue is a list of BannerMo entries from an advertise query.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.util.List;

public class QueryAdvertiseResponse extends BaseResponse {
    public List<BannerMo> returnValue;
}
