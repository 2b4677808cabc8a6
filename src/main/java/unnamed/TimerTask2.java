package unnamed;

import com.taobao.android.dinamicx.timer.DXTimerListener;

/**
 * One timer of TimerDispatcher: its listener, period, start time and how many periods it has
 * already been called for.
 */
class TimerTask2 {
    DXTimerListener listener;
    long interval;
    long startTime;
    int callbackCount;
}
