/*
 * Request bean for sending user feedback. The upper-case fields name the remote API, its version,
 * and whether it needs encoding and a session; the lower-case fields carry the feedback itself.
 */
package com.taobao.movie.android.app.settings.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

/**
 * 反馈请求bean
 */
public class FeedbackRequest extends BaseRequest {
    public String API_NAME = "com.taobao.client.user.feedback2";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String title;
    public String content;
    public String semanticCategory;
    public String apptype;
    public String appInfo;
    public String extra;
}
