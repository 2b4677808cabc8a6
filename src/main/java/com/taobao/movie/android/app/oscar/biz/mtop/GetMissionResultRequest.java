/*
 * Describes the mission result query by type, returning MissionItemMo; the constructor fills the
 * inherited API name, version and flags, with both flags off.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.MissionItemMo;

public class GetMissionResultRequest extends BaseRequest<MissionItemMo> {

    public String playFrom;

    public String missionSubType;

    public GetMissionResultRequest() {
        API_NAME = "mtop.film.MtopMissionAPI.getMissionResultByType";
        VERSION = "9.2";
        NEED_ECODE = false;
        NEED_SESSION = false;
    }
}
