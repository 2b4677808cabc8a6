/*
 * Describes a lookup of one battle by id and cityCode, typed to a CommunityBattleModuleMo result.
 * The constructor fixes the API name and version and turns both inherited flags off.
 */
package com.taobao.movie.android.video.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;

public class QueryBattleDetailRequest extends BaseRequest<CommunityBattleModuleMo> {
    public String cityCode;
    public String id;

    public QueryBattleDetailRequest() {
        this.API_NAME = "mtop.film.MtopCommunityAPI.getBattleDetail";
        this.VERSION = "9.1";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }
}
