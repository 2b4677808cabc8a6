/*
 * Response typed through BaseResponseT to carry a ShowRankMo payload.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.ShowRankMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class RankingResponse extends BaseResponseT<ShowRankMo> {
}
