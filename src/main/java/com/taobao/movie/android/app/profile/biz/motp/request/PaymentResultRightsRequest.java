/*
 * Queries the tiny red packet shown after payment, typed as TinyRedPacketMo, and carries cinema,
 * show, page, city and order context. It names the same API as RedPacketRequest at version 8.2
 * rather than 8.1, and the boxed hasFlash may stay null.
 */
package com.taobao.movie.android.app.profile.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;

public class PaymentResultRightsRequest extends BaseRequest<TinyRedPacketMo> {

    public String API_NAME = "mtop.film.MtopInteractionAPI.queryTinyRedPacket";
    public String VERSION = "8.2";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String cinemaId;
    public String showId;
    public String pageCode;
    public String pageName;
    public String cityCode;
    public String tbOrderId;
    public String sqm;
    public String orderType;
    public Boolean hasFlash;

}
