/*
 * Whether a splice flow joins an existing order or starts a new one.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice;

public enum Type {
    JOIN_SPLICE,// 加入拼单
    NEW_SPLICE// 发起拼单
}
