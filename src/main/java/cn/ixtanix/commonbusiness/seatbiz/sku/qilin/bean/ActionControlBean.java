/*
 * Serializable container grouping the price-calculation, rendering and trade control beans with a
 * src verification flag, with no behaviour of its own.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

public class ActionControlBean implements Serializable {
    private static final long serialVersionUID = -7251297171930504059L;

    public CalculatePriceControlBean calculatePriceControl;
    public RenderingControlBean renderingControl;
    public TradeControlBean tradeControl;
    public int srcVerify; // 是否需要src 参数校验 1 表示需要
}
