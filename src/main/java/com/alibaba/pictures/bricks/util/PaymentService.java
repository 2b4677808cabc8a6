package com.alibaba.pictures.bricks.util;

import com.alibaba.pictures.bricks.orderconfirm.bean.CouponSubmitOrderBean;

import org.jetbrains.annotations.NotNull;

/**
 * 支付服务
 */
public interface PaymentService {

    /**
     * 开始支付
     * @param submitOrderBean 提交订单数据
     */
    void startPay(@NotNull CouponSubmitOrderBean submitOrderBean);
}
