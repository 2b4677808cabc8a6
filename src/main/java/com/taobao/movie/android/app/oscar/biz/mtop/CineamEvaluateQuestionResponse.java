/*
 * Typed response that carries an EvaluateQuestionVO payload through BaseResponseT.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.cineamappraise.EvaluateQuestionVO;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class CineamEvaluateQuestionResponse extends BaseResponseT<EvaluateQuestionVO> {
}
