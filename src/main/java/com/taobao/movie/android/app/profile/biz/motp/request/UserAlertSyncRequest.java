/*
 * Fetches message alerts for the user from the message box endpoint, with the encryption and
 * session flags both on.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class UserAlertSyncRequest extends BaseRequest {

    public String API_NAME = "mtop.tpp.msgbox.user.message.alert";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * 消息返回条数
     */
    public int size = 1;

}
