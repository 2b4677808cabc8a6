/*
 * Describes the request for the mtop.film.user.sms.get API, version 1.0, whose result is typed as
 * PushChannelStatusModel. The constructor alone fixes the API name, the version and the two flags.
 */
package com.taobao.movie.android.app.settings.privacy.request;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.common.push.model.PushChannelStatusModel;

@StabilityInferred(parameters = 0)
public final class SmsPushStatusGetRequest extends BaseRequest<PushChannelStatusModel> {
    public static final int $stable = 0;

    public SmsPushStatusGetRequest() {
        this.API_NAME = "mtop.film.user.sms.get";
        this.NEED_ECODE = true;
        this.NEED_SESSION = false;
        this.VERSION = "1.0";
    }
}
