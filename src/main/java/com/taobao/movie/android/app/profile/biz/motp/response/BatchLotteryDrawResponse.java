/*
 * Typed response wrapper whose BaseResponseT payload is a BatchLotteryDrawResult; it adds no
 * members.
 */
package com.taobao.movie.android.app.profile.biz.motp.response;

import com.taobao.movie.android.integration.profile.model.BatchLotteryDrawResult;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

public final class BatchLotteryDrawResponse extends BaseResponseT<BatchLotteryDrawResult> {
}
