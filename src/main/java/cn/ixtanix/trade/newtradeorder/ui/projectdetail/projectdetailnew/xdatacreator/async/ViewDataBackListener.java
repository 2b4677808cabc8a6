/*
 * Callback that receives produced data along with an isTop flag.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xdatacreator.async;

public interface ViewDataBackListener<T> {

    void updateSublist(T list, boolean isTop);
}
