package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.elapsed.bean;

/** The session (perform) picked in the SKU panel; the seat-map timers are kept per performId. */
public class SkuPerform extends SkuPerformBase {
}
