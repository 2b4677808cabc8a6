/*
 * Message-box query request for biz type TBMOVIE_MSG with a fixed API name and version, ecode and
 * session on, and defaults msgType -1, logId "0" and size 200.
 */
package com.taobao.movie.android.common.message.model;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class GetMessageRequest extends BaseRequest {
    public String API_NAME = "mtop.tpp.msgbox.user.message.query";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String bizType = "TBMOVIE_MSG";
    public int msgType = -1;
    public String logId = "0";
    public int size = 200;

}
