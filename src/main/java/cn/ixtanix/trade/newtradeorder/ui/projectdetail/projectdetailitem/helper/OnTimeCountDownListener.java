package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.helper;

/**
 * Receives a countdown as two-digit day, hour, minute and second strings.
 */
public interface OnTimeCountDownListener {

    /** The countdown started, showing its full length. */
    void onCountDownStart(String day, String hour, String minute, String second);

    /** One second passed; {@code secondsLeft} is the time still to go. */
    void onCountDownTip(long secondsLeft, String day, String hour, String minute, String second);

    /** The countdown reached zero; {@code timestamp} is the local time then (ms). */
    void onCountDownFinished(long timestamp);
}
