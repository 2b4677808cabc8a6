/*
 * Lottery result response; the result itself arrives in returnValue as a LotteryRewardDTO.
 */
package com.taobao.movie.android.common.message.model;

import com.taobao.movie.android.net.mtop.response.BaseResponse;

import java.io.Serializable;

/**
 * description：中奖结果返回值
 */
public class LotteryRewardResponse extends BaseResponse implements Serializable {
    public LotteryRewardDTO returnValue;
}
