/*
 * Calls useredirectqualification at version 6.6 with no parameters of its own, returning one
 * RewardsMo; NEED_ECODE is false while NEED_SESSION is true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.RewardsMo;

public class RedirectQualificationRequest extends BaseRequest<RewardsMo> {

    public String API_NAME = "mtop.film.mtopphonelotteryflowapi.useredirectqualification";
    public String VERSION = "6.6";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

}
