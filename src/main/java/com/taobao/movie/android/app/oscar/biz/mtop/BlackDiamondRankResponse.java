/*
 * Typed response that carries a BlackDiamondRankMo payload through BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.BlackDiamondRankMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class BlackDiamondRankResponse extends BaseResponseT<BlackDiamondRankMo> {
}
