/*
 * Request for the addGroupMessage API, version 8.0, carrying the target groupId, a sendSeqId
 * string, the message text and its type; both NEED flags are true.
 */
package com.taobao.movie.android.app.im.biz.mtop.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ImAddGroupMsgRequest extends BaseRequest {
    public Long groupId;
    public String sendSeqId;
    public String text;
    public String type;
    public String API_NAME = "mtop.film.MtopChatAPI.addGroupMessage";
    public String VERSION = "8.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
