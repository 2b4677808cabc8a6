/*
 * Request for the chat ackMessage API, version 8.0, carrying ackUserSeqId, which is null until
 * set; both NEED flags are true.
 */
package com.taobao.movie.android.app.im.biz.mtop.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ImAckMessageRequest extends BaseRequest {
    public Long ackUserSeqId = null;
    public String API_NAME = "mtop.film.MtopChatAPI.ackMessage";
    public String VERSION = "8.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
