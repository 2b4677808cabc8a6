/*
 * Serializable payload of the lottery call, holding a single WantShowLotteryResult field.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.integration.oscar.model.WantShowLotteryResult;

import java.io.Serializable;

/**
 * 新的抽奖接口，对应mtop.film.mtopmindapi.newWantShowLottery
 */
public class NewWantShowLotteryResponse implements Serializable {

    public WantShowLotteryResult wantShowLotteryResult;

}
