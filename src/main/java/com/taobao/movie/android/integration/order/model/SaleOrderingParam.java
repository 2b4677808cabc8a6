package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;

/**
 * Sale ordering inputs. The same six fields reappear, with the same meanings, in
 * SalesOrderingStateMo.
 */
public class SaleOrderingParam implements Serializable {
    public String saleCoupons;//String 可为空。选中的优惠券
    public String salePreSaleCodes;//String 选中的购物车商品记录ID，可为空。多个记录id以英文逗号分隔
    public String saleUnionCardParamStr;//String 可为空。融合卡参数
    public Integer useChargeCardFlag;//Integer 必填。是否使用储值卡(0:否，1:是)
    public Integer useChargeCardAmount;//Integer 必填。储值卡使用额度
    public String saleActivity;//JSONArray  可为空。营销活动信息

}
