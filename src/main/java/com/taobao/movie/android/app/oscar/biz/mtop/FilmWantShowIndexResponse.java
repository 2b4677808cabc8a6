/*
 * Typed reply whose payload, through BaseResponseT, is one WantShowIndexMo.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class FilmWantShowIndexResponse extends BaseResponseT<WantShowIndexMo> {
}
