/*
 * Typed response wrapper whose BaseResponseT payload is YouKuBenefitMo.YoukuPackageDrawResult; it
 * declares no members of its own.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.integration.product.model.YouKuBenefitMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public final class DrawSpringYouKuPacReponse extends BaseResponseT<YouKuBenefitMo.YoukuPackageDrawResult> {
}
