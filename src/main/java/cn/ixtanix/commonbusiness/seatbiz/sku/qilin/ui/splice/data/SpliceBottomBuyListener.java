/*
 * Callback that refreshes the bottom bar and shows or hides loading.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.data;

public interface SpliceBottomBuyListener {


    void updateBottomBar();

    void showLoading(boolean show);
}
