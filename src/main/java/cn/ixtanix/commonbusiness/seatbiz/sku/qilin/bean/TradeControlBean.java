package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean;

import java.io.Serializable;

/** Trade control of the SKU page. */
public class TradeControlBean implements Serializable {
}
