/*
 * Describes a deprecated request for home page tips, whose reply is a map from integer keys to tip
 * items; callers fill cityCode and bizCodes.
 */
package com.taobao.movie.android.app.profile.biz.motp;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.TipMessageItemVo;

import java.util.Map;

@Deprecated
public class BogoTipRequest extends BaseRequest<Map<Integer, TipMessageItemVo>> {

    public String cityCode;
    public String bizCodes;

    /**
     * Fills the inherited endpoint, version and flag fields, with both the encryption and session
     * flags on.
     */
    public BogoTipRequest() {
        API_NAME = "mtop.film.MtopIntegrationAPI.getHomePageTips";
        VERSION = "8.9";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

}
