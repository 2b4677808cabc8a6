/*
 * Requests a single lottery draw by lotteryMixId, with promotion type and data point as extra
 * parameters; the encryption and session flags are on.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class LotteryDrawQueryRequest extends BaseRequest{
	public String API_NAME = "mtop.film.MtopLuckyDrawAPI.newLotteryDraw";
	public String VERSION = "9.0";
	public boolean NEED_ECODE = true;
	public boolean NEED_SESSION = true;
	
	public String lotteryMixId;
	public String promotionType;
	public String dataPoint;
}
