package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

/**
 * Sale order state. Amounts such as totalPrice are in fen. Integer and Boolean fields stay null
 * unless set, so an unset value differs from 0 or false.
 */
public class SalesOrderingStateMo implements Serializable {
    public String dmtr; //String 非必传，推广人
    public String mobile;//String 必传，购票用户手机号
    public Integer totalPrice;//Integer 必传，总价，以分为单位
    public String extMCardId;//String 必传，影城会员ID
    public Integer useMCardFlag;//Integer 必传，是否使用会员卡
    public String mCardId;//String 必传，若用会员卡传具体卡号，若选择不使用传999999
    public Boolean userConfirm;//Boolean 会员卡确认标志
    public String validDate;//String 会员卡有效期，格式 yyyy-MM-dd HH:mm:ss，若用会员卡可为空
    public String bizVersion;//String 选填，轮询返回后再上传 订单的版本号 bizVersion
    public String orderExtInfo;//String 非必传，订单扩展字段，json形式
    public String payOptionType;//String  非必传，记录客户使用账户支付的类型
    public Boolean bizRefundable;//Boolean 非必传，是否支持订单退款
    public Boolean autoRefundable;//Boolean 非必传，是否支持订单自动退款
    public String cinemaId;//String 非必传，影院ID
    public String cashierOrderNo;//String 收银台流水号
    public String saleInfos;//String 商品信息 JSONArray
    public String salePreSaleCodes;//String 选中的购物车商品记录ID，可为空。多个记录id以英文逗号分隔
    public String saleUnionCardParamStr;//String 可为空。融合卡参数
    public Integer useChargeCardFlag;//Integer 必填。是否使用储值卡(0:否，1:是)
    public Integer useChargeCardAmount;//Integer 必填。储值卡使用额度
    public String saleActivity;//JSONArray  可为空。营销活动信息
    public String saleCoupons;//String 可为空。选中的优惠券
}
