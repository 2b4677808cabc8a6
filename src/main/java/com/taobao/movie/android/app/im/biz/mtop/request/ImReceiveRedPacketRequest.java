/*
 * Request for the drawAward API of MtopMovieDateAPI, version 8.0, keyed by a flowId that is 0
 * until set; both NEED flags are true.
 */
package com.taobao.movie.android.app.im.biz.mtop.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ImReceiveRedPacketRequest extends BaseRequest {
    public String VERSION = "8.0";
    public String API_NAME = "mtop.film.MtopMovieDateAPI.drawAward";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public long flowId = 0;
}
