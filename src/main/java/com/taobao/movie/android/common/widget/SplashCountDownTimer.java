/*
 * A skip button for a splash screen that counts down a given number of milliseconds and shows the
 * remaining seconds. It reports a timeout through its listener when the count reaches zero or when
 * the user taps it. Both paths go through onTimeOut, which clears the listener so it fires at most
 * once per registration.
 */
package com.taobao.movie.android.common.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.movie.android.business.R;

import com.alibaba.pictures.bricks.view.SafeTouchListener;

public class SplashCountDownTimer extends RelativeLayout{

    private TextView timerView;

    private CountDownTimer mCdTimer;

    private void initd(Context context) {
        LayoutInflater.from(context).inflate(R.layout.splash_count_down_layout,this,true);
        timerView = findViewById(R.id.timer);

        setClickable(true);
        setOnTouchListener(new SafeTouchListener() {
            @Override
            public void onClick(View v) {
                // Stopping first keeps onFinish from calling onTimeOut a second time after the
                // tap.
                stopTimer();
                onTimeOut();
            }
        });
    }

    public SplashCountDownTimer(Context context) {
        super(context);
        initd(context);
    }

    public SplashCountDownTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initd(context);
    }

    public SplashCountDownTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initd(context);
    }

    private void onTimeOut() {
        if (mTimeoutListener != null){
            mTimeoutListener.onTimeout();
        }
        // Clearing here makes a later tap or finish a no-op until a new listener is set.
        mTimeoutListener = null;
    }


    public void doStartTimer(final long leftTime){
        if (leftTime > 0){
            // Integer division truncates, so 3500 ms first shows 3, while the first tick's ceiling
            // can show 4.
            timerView.setText((leftTime / 1000) + " 跳过");
        }
        // Cancels any running timer so only one countdown updates the text.
        stopTimer();
        mCdTimer = new CountDownTimer(leftTime,200){

            @Override
            public void onTick(long millisUntilFinished) {
                // Ceiling rounds partial seconds up, e.g. 1200 ms shows 2 and 200 ms shows 1, so 0
                // appears only from onFinish.
                int secondsLeft = (int) Math.ceil((double) millisUntilFinished / 1000);
                timerView.setText(secondsLeft + " 跳过");
            }

            @Override
            public void onFinish() {
                timerView.setText("0 跳过");
                onTimeOut();
            }
        };
        mCdTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this the timer would keep ticking and could fire the timeout after the view
        // leaves the screen.
        stopTimer();
    }

    public void setTimerText(String text){
        // Null or empty text leaves the current label unchanged.
        if (!TextUtils.isEmpty(text)){
            timerView.setText(text);
        }
    }

    public void stopTimer(){
        if (mCdTimer != null){
            mCdTimer.cancel();
            mCdTimer = null;
        }
    }


    private OnTimeoutListener mTimeoutListener;

    public interface OnTimeoutListener{

        public void onTimeout();
    }

    public void setOnTimeoutListener(OnTimeoutListener listener){
        mTimeoutListener = listener;
    }


}
