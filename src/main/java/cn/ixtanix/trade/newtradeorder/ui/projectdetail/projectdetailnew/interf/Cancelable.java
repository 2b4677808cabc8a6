package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

/**
 * 可取消接口
 */
public interface Cancelable {
    /**
     * 取消
     */
    void cancel();
}
