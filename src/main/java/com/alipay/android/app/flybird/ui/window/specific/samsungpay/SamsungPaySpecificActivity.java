/*
 * Shows a loading screen whose circular progress bar moves through a runnable that re-posts itself
 * every 30 ms while loading. The activity registers itself with SamsungPayLoadingHolder so other
 * code can call exitLoading, and it clears that registration in onDestroy.
 */
package com.alipay.android.app.flybird.ui.window.specific.samsungpay;

import android.os.Bundle;
import android.os.Handler;

import com.alipay.android.app.AbsActivity;
import com.alipay.android.app.msp.R;

import unnamed.SamsungPayLoadingHolder;
import unnamed.MspLogger;

public class SamsungPaySpecificActivity extends AbsActivity {
    private CircleProgressBar mProgressBar;
    private boolean mIsLoading;
    private Handler mCircleProgressHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MspLogger.logDetail(15, "phonecashiermsp#samsungPay","SamsungPaySpecificActivity", "onCreate");
        setContentView(R.layout.specific_samsungpay_loading_layout);
        mProgressBar = findViewById(R.id.specific_samsungpay_circle_progressbar);
        mIsLoading = true;
        mCircleProgressHandler = new Handler();
        // Each tick reschedules itself, and the loop stops once mIsLoading is false or the handler
        // is null.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // The cast applies before the division, so the millisecond clock is truncated
                    // to int and then divided by 4; one 30 ms tick moves the start by about 7 or
                    // 8.
                    int degree = (int) System.currentTimeMillis() / 4;
                    mProgressBar.setmStart(degree);
                    if (mIsLoading == true && mCircleProgressHandler != null) {
                        mCircleProgressHandler.postDelayed(this, 30);
                    }
                }
                catch (Exception e) {
                    MspLogger.logDetail(8, "phonecashiermsp#samsungPay","SamsungPaySpecificActivity", e.getMessage());
                }
            }
        };
        mCircleProgressHandler.postDelayed(r, 30);
        SamsungPayLoadingHolder.getInstance().setActivity(this);
    }
    
    /**
     * Stops the loading animation and finishes the activity on the handler's thread.
     */
    public void exitLoading(){
        MspLogger.logDetail(15, "phonecashiermsp#samsungPay","SamsungPaySpecificActivity", "exitLoading");
        // Does nothing once the handler is null, so a second call after the exit has run is
        // ignored.
        if (mCircleProgressHandler != null) {
            mCircleProgressHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Clearing the flag and the handler stops any tick already queued from
                    // rescheduling itself.
                    mIsLoading = false;
                    mCircleProgressHandler = null;
                    finish();
                    overridePendingTransition(-1, -1);
                }
            });
        }
    }
    
    @Override
    protected void onDestroy() {
    	super.onDestroy();
    	mIsLoading = false;
    	// Drops queued ticks and any pending exit runnable before the holder's reference is
    	// cleared.
    	if (mCircleProgressHandler != null) {
    		mCircleProgressHandler.removeCallbacksAndMessages(null);
    	}
    	SamsungPayLoadingHolder.getInstance().setActivity(null);
    }
    
}
