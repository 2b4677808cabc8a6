/*
 * The two bottom bar layouts: buy alone, or the start-splice double action.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice;

public enum SpliceBottomBarStyle {
    // 单独购买
    BUY_NOW,
    // 开始拼单
    SPLICE_DOUBLE_ACTION
}
