/*
 * Bottom-buy listener that can also be told to refresh the selection bar.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.data;

public interface FullBuyListener extends SpliceBottomBuyListener {

    void updateSelectBar();

}
