/*
 * Serializable wrapper whose returnValue holds the same LotteryDrawResultModel type that
 * NewLotteryDrawRequest is declared with.
 */
package com.taobao.movie.android.app.presenter.schedule.model;

import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;

import java.io.Serializable;

public class NewLotteryDrawResponse implements Serializable {
    public LotteryDrawResultModel returnValue;
}
