package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper;

/**
 * A countdown: set its length, start it, cancel it.
 */
public interface ITimeCountDownManager {

    /** Length of the countdown in milliseconds; takes effect at the next start. */
    void setCountDownMillis(long ms);

    void startCountDown();

    void cancelCountDown();
}
