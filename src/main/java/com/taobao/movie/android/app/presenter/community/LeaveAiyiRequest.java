/*
 * Request whose constructor fixes the API name, version 9.0 and the session and ecode flags, and
 * which is typed to return a YilianClubVO.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.request.BaseRequest;

public final class LeaveAiyiRequest extends BaseRequest<YilianClubVO> {
    public LeaveAiyiRequest() {
        API_NAME = "mtop.film.MtopYilianAPI.leaveYilianClub";
        VERSION = "9.0";
        NEED_SESSION = true;
        NEED_ECODE = true;
    }
}
