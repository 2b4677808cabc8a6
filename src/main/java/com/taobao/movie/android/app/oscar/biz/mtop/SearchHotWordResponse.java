/*
 * Hot-word response whose typed return value, through the generic base class, is a
 * HotSearchWordMo.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.cineaste.model.HotSearchWordMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class SearchHotWordResponse extends BaseResponseT<HotSearchWordMo> {

}
