/*
 * Typed response that carries an EvaluateReplyVo payload through BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.cineamappraise.EvaluateReplyVo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CineamEvaluateReplyResponse extends BaseResponseT<EvaluateReplyVo> {
}
