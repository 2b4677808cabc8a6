/*
 * Badge query request returning a RedPointMo list; only clientId is set by the caller, while API
 * name, version, session and ecode flags come from field initializers.
 */
package com.taobao.movie.android.common.redpoint.mtop.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.common.sync.model.RedPointMo;

import java.util.List;

public class GetWidgetMsgsRequest extends BaseRequest<List<RedPointMo>> {

    public String clientId;
    public String API_NAME = "mtop.damai.wireless.tpp.badge.query";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public void init() {
        // request settings are set by the field initializers above
    }
}
