/*
 * Mark-as-read request for TBMOVIE_MSG with a fixed API name and version, carrying maxLogId
 * (default 0), msgType (default -1) and a deprecated logIds list that is null by default.
 */
package com.taobao.movie.android.common.message.model;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

import java.util.List;

public class UpdateMessageRequest extends BaseRequest {
    public String API_NAME = "mtop.tpp.msgbox.user.message.read";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String bizType = "TBMOVIE_MSG";
    public long maxLogId = 0;
    public int msgType = -1;
    @Deprecated
    public List<Integer> logIds = null;

}
