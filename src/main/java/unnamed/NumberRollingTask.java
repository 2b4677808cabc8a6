/*
 * A Runnable that calls one of two static NumberRollingTimerDigitalClockView methods on the view
 * it holds. The type fixed at construction picks which one.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.widget.numberrollingview.NumberRollingTimerDigitalClockView;

public final class NumberRollingTask implements Runnable {
    public final int type;
    public final NumberRollingTimerDigitalClockView view;

    public NumberRollingTask(NumberRollingTimerDigitalClockView numberRollingTimerDigitalClockView, int i) {
        this.type = i;
        this.view = numberRollingTimerDigitalClockView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            // Type 0 runs runStartTimerLambda1. Every other value falls to the default branch and
            // runs runStartTimerLambda0.
            case 0:
                NumberRollingTimerDigitalClockView.runStartTimerLambda1(this.view);
                return;
            default:
                NumberRollingTimerDigitalClockView.runStartTimerLambda0(this.view);
                return;
        }
    }
}
