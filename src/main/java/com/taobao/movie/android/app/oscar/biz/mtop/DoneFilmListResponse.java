/*
 * Response type whose payload is typed as WatchedShowMo through the generic parameter of
 * BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.WatchedShowMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class DoneFilmListResponse extends BaseResponseT<WatchedShowMo> {
}
