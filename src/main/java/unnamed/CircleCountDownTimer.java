package unnamed;

import com.taobao.taolive.gift.view.CountDownCircleView;
import com.taobao.taolive.utils.TCountDownTimer;

/**
 * The free gift ring's timer: each tick grows the arc by one degree and every updateInterval ticks
 * the seconds shown drop by one; at the end the ring starts over and its listener is told.
 */
public class CircleCountDownTimer extends TCountDownTimer {
    private final CountDownCircleView view;

    public CircleCountDownTimer(CountDownCircleView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.sweepAngle++;
        if (--view.updateInterval <= 0) {
            view.updateInterval = view.initialInterval;
            view.countDownSeconds--;
            view.setText("" + view.countDownSeconds);
        }
        view.invalidate();
    }

    @Override
    public void onFinish() {
        view.sweepAngle = 0;
        view.countDownSeconds = view.initialSeconds;
        view.updateInterval = view.initialInterval;
        view.setText("" + view.initialSeconds);
        view.invalidate();
        if (view.timeUpListener != null) {
            view.timeUpListener.onTimeUp();
        }
    }
}
