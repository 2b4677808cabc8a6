/*
 * Typed response wrapper whose BaseResponseT payload is a LotteryDrawResultModel; it declares no
 * members.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public class LotteryDrawQueryResponse extends BaseResponseT<LotteryDrawResultModel> {
}
