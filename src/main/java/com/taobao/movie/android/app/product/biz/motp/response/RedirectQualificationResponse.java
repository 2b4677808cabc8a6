/*
 * Response type whose generic base is parameterized with RewardsMo and which adds no members.
 */
package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.RewardsMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class RedirectQualificationResponse extends BaseResponseT<RewardsMo> {
}
