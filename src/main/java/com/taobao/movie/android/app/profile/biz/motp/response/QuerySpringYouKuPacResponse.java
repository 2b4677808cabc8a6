/*
 * Final response wrapper with a YouKuBenefitMo payload through BaseResponseT, adding no fields or
 * methods.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.integration.product.model.YouKuBenefitMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public final class QuerySpringYouKuPacResponse extends BaseResponseT<YouKuBenefitMo> {
}
