/*
 * Describes drawing a mission reward for one user mission id, returning DrawRewardDTO; the
 * constructor turns on encode and session in the inherited fields.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.DrawRewardDTO;

public class GetMissionRewardRequest extends BaseRequest<DrawRewardDTO> {
    public long userMissionId;

    public GetMissionRewardRequest() {
        API_NAME = "mtop.film.MtopMissionAPI.drawMissionReward";
        VERSION = "9.2";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
}
