/*
 * Response wrapper whose BaseResponseT payload is a YouKuBenefitMo, declaring no members of its
 * own.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.integration.product.model.YouKuBenefitMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public final class QuerySpringYouKuPacReponse extends BaseResponseT<YouKuBenefitMo> {
}
