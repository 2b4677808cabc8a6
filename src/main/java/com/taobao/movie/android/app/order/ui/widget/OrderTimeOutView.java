/*
 * Vertical layout that inflates its own timer layout and passes each call straight to the
 * TimerTextView inside, so callers set the hint, listener and remaining time on this view.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.StringRes;

import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.trade.R;

public class OrderTimeOutView extends LinearLayout {

    private TimerTextView timerTextView;

    public OrderTimeOutView(Context context) {
        super(context);
        init(context);
    }



    public OrderTimeOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderTimeOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here; inflating with attach true adds the layout's children to this
     * view, so findViewById finds the timer right away, and the time color is set once per
     * instance.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.order_time_out_view, this, true);
        timerTextView = findViewById(R.id.timer_text_view);
        timerTextView.setTimeColor(0xff50505a);
    }

    public long getRemainTime() {
        return timerTextView.getRemainTime();
    }

    public void setOnTimeoutListener(TimerTextView.OnTimeoutListener listener) {
        timerTextView.setOnTimeoutListener(listener);
    }

    public void setTimerHint(@StringRes int hintResId) {
        timerTextView.setTimerHint(hintResId);
    }

    public void startTimer(long serverTime) {
        timerTextView.startTimer(serverTime);
    }


}
