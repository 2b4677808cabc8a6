/*
 * Response wrapper whose BaseResponseT payload is a RewardResultMo; it adds no fields or methods.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class RewardResultResponse extends BaseResponseT<RewardResultMo> {
}
