/*
 * Read request for notification channel settings; the constructor sets API name and version,
 * requires a session but no ecode, and the result is a PushChannelStatusModel.
 */
package com.taobao.movie.android.common.push.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.common.push.model.PushChannelStatusModel;

public final class PushChannelStatusGetRequest extends BaseRequest<PushChannelStatusModel> {
    public PushChannelStatusGetRequest(){
        API_NAME = "mtop.film.user.notifyconfig.get";
        VERSION = "1.0";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }
}
