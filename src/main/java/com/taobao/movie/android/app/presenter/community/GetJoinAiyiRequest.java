/*
 * Join request typed on YilianClubVO; unlike the other requests here it sets both NEED_SESSION and
 * NEED_ECODE to true.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.request.BaseRequest;

public final class GetJoinAiyiRequest extends BaseRequest<YilianClubVO> {

    public GetJoinAiyiRequest() {
        API_NAME = "mtop.film.MtopYilianAPI.joinYilianClub";
        VERSION = "9.0";
        NEED_SESSION = true;
        NEED_ECODE = true;
    }

}
