/*
 * Sets up a request to the mtop getUserMissionRule API, version 9.2, with the response typed as
 * MissionModuleVO and both the ecode and session flags on.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.MissionModuleVO;

public class UserMissionRequest extends BaseRequest<MissionModuleVO> {
    /**
     * These are boxed types, so each field can stay null when it is not set.
     */
    public Integer cityCode;
    public Boolean needStepTask;
    public String pageCode;

    public UserMissionRequest() {
        this.API_NAME = "mtop.film.MtopMissionAPI.getUserMissionRule";
        this.VERSION = "9.2";
        this.NEED_ECODE = true;
        this.NEED_SESSION = true;
    }
}
