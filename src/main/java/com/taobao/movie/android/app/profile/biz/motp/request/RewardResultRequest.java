/*
 * Draws a lottery for one lotteryMixId through the lotteryDraw endpoint at version 4.0, and types
 * the reply as RewardResultMo.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.RewardResultMo;

public class RewardResultRequest extends BaseRequest<RewardResultMo> {

    public String API_NAME = "mtop.film.MtopLuckyDrawAPI.lotteryDraw";
    public String VERSION = "4.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String lotteryMixId;

}
