/*
 * Response typed through BaseResponseT, so its payload is a ShowResultIndexMo, matching the
 * want-status request.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class ChangeShowWantStatusResponse extends BaseResponseT<ShowResultIndexMo> {
}
