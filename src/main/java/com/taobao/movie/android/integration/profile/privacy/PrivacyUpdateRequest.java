/*
 * Session-bound call that submits a status for one bizType; its reply is typed as a Boolean
 * through the generic parameter of BaseRequest.
 */
package com.taobao.movie.android.integration.profile.privacy;

import com.alibaba.pictures.request.BaseRequest;

public class PrivacyUpdateRequest extends BaseRequest<Boolean> {
    public Integer bizType;
    public Integer status;

    public PrivacyUpdateRequest() {
        this.API_NAME = "mtop.film.MtopMindAPI.modifyUserPrivacy";
        this.VERSION = "8.6";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
