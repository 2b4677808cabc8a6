/*
 * Generic single-method callback that receives one finished result of type T.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

public interface BizListener<T> {
    void bizFinish(T t);
}
