package com.taobao.movie.android.integration.order.model;

import com.taobao.movie.android.common.sync.model.SyncableMsg;

/**
 * 下单成功发放会员卡代金券接口对应的实体
 */

public class OrderSuccessMemCornMo extends SyncableMsg {
    public String bizId; //订单id,优惠卷批次,会员卡开通订单号
    public int bizType; // 业务类型 8-发放代金券 9-会员卡开卡 10-下单返积分11-会员卡handBook核销
    public String bizTag; //业务描述
    public int issuePoint;   //发积分数量
    public int memberFlag;  //是否会员 0:否；1:是
    public String receiveLink;  //领取地址
    /**
     * Boxed, so it may be null. Unboxing it without a check throws NullPointerException.
     */
    public Integer effectiveDays; //有效天数
}
