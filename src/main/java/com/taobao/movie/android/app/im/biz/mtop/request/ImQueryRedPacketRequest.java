/*
 * Request for the queryRedPacketList API of MtopMovieDateAPI, version 8.0, keyed by a flowId that
 * is 0 until set; both NEED flags are true.
 */
package com.taobao.movie.android.app.im.biz.mtop.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ImQueryRedPacketRequest extends BaseRequest {
    public String VERSION = "8.0";
    public String API_NAME = "mtop.film.MtopMovieDateAPI.queryRedPacketList";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public long flowId = 0;
}
