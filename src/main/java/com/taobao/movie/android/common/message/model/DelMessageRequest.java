/*
 * Delete-message request with a fixed mtop API name, version 1.0, ecode and session flags on, and
 * messageId defaulting to "0".
 */
package com.taobao.movie.android.common.message.model;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class DelMessageRequest extends BaseRequest {
    public String API_NAME = "mtop.tpp.msgbox.user.message.del";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String messageId = "0";
}
