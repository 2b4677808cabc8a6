/*
 * Parameters for a membership-card purchase order, typed to return an OrderResponseBaseMo, plus a
 * static helper that appends a channel parameter to a query-style string.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import android.text.TextUtils;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.OrderResponseBaseMo;

/**
 * 会员卡购买请求
 */
public class CreateMCardOrderRequest extends BaseRequest<OrderResponseBaseMo> {
    private static transient ISurgeon $surgeonFlag;

    public String API_NAME = "mtop.film.MtopMCardAPI.createMCardOrder";
    public String VERSION = "5.8";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String activityId;
    public String bizVersion;
    public String channel;
    public String cinemaId;
    public int cinemaPrice;
    public String cityCode;
    public String coupon;
    public String dmtr;
    public String extCardId;
    public String extMcardId;
    public String mcardId;
    public String orderExtInfo;
    public int orderType;
    public String partnerCode;
    /**
     * price and cinemaPrice are ints, so they read as 0 when the caller leaves them unset.
     */
    public int price;
    public String userPhone;
    public String subCardType;
    public int useChargeCardFlag;
    public int useChargeCardAmount;

    /**
     * Appends "&channel=" and the channel to json only when both are non-empty; for example, "a=1"
     * and "app" give "a=1&channel=app". If either is null or empty, it returns an empty string,
     * not the input, so a caller passing a valid json with no channel gets "" back.
     */
    public static String appendChannel(String json, String channel) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (String) $surgeonFlag.surgeon$dispatch("1", new Object[]{json, channel});
        }
        if (!TextUtils.isEmpty(json) && !TextUtils.isEmpty(channel)) {
            json += "&channel=" + channel;
            return json;
        }return "";
    }
}
