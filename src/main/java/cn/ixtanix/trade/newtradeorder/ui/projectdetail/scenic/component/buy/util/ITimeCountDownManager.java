package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.buy.util;

/**
 * 倒计时管理接口类
 */
public interface ITimeCountDownManager {

    /**
     * 设置倒计时时间
     * @param ms 毫秒
     */
    void setCountDownMillis(long ms);

    /**
     * 开启倒计时
     */
    void startCountDown();

    /**
     * 关闭倒计时
     */
    void cancelCountDown();
}
