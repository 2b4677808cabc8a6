/*
 * Builds a request whose result is a MemberProfitResultVO, fixing the API name, version, ecode and
 * session flags, with page type and city code as fields.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.MemberProfitResultVO;

/**
 * mtop.film.MtopMemberAPI.getHappyCoinExchangeModuleByPage 币兑换采购权益包接口
 *
 */
public class HappyCoinExchangeRequest extends BaseRequest<MemberProfitResultVO> {
    public HappyCoinExchangeRequest(){
        API_NAME = "mtop.film.MtopMemberAPI.getHappyCoinExchangeModuleByPage";
        VERSION = "9.2";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }
    /**
     * Boxed Integers stay null until the caller assigns them.
     */
    public Integer pageType;
    public Integer cityCode;
}
