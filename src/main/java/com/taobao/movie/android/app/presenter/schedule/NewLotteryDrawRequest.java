/*
 * Describes a request that performs a lottery draw and returns a LotteryDrawResultModel. Callers
 * set its six public fields directly, and the constructor requires ECODE and a session at version
 * 9.0. bizType is the only numeric parameter and defaults to 0.
 */
package com.taobao.movie.android.app.presenter.schedule;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;

public class NewLotteryDrawRequest extends BaseRequest<LotteryDrawResultModel> {
    public int bizType;
    public String cityCode;
    public String dataPoint;
    public String lotteryMixId;
    public String uniqueSeq;
    public String userPhone;

    public NewLotteryDrawRequest() {
        this.API_NAME = "mtop.film.MtopLuckyDrawAPI.newLotteryDraw";
        this.VERSION = "9.0";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
