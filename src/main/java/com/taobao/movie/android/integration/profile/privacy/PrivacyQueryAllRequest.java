/*
 * Describes a session-bound batch privacy query call, with API name and version fixed in the
 * constructor, whose reply is typed as a list of PrivacyQueryResponse entries.
 */
package com.taobao.movie.android.integration.profile.privacy;

import com.alibaba.pictures.request.BaseRequest;

import java.util.List;

public class PrivacyQueryAllRequest extends BaseRequest<List<PrivacyQueryResponse>> {
    public String bizTypeStr;

    public PrivacyQueryAllRequest() {
        this.API_NAME = "mtop.film.MtopMindAPI.batchQueryUserPrivacy";
        this.VERSION = "8.7";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
