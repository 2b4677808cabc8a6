package com.taobao.movie.android.app.product.biz.motp.response;

import com.taobao.movie.android.integration.product.model.RewardsMo;
import com.taobao.movie.android.net.mtop.response.BaseResponseT;

import java.util.List;

/**
 * 抽奖
 */

public class DrawLotteryToUserResponse extends BaseResponseT<List<RewardsMo>> {
}
