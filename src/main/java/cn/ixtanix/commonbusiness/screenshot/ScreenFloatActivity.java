/*
 * Shows a floating screenshot prompt built from a ScreenShotBean in the launching intent. It
 * closes itself when the root view is touched, after about five seconds, or when login is
 * declined. An auto-close loop posts a check on the handler each second, and releaseHandler
 * cancels it. The feedback click cancels it first, then passes the bean to the detector's
 * callback, or starts login with request code 100001 and resumes in onActivityResult. onStart and
 * onDestroy toggle the detector's shared isActive flag, which the loop reads to decide whether to
 * keep running.
 */
package cn.ixtanix.commonbusiness.screenshot;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.pictures.ut.MovieShowUTHelper;

import unnamed.AppEnvironment;
import unnamed.LoginManagerProxy;
import unnamed.ScreenFloatTracker;
import unnamed.StatusBarUtil;
import unnamed.UtTracker;

public class ScreenFloatActivity extends Activity {
    private ScreenShotBean shotBean;
    private Handler handler;
    /**
     * Holds the most recently posted check; each reschedule replaces it, so removeCallbacks in
     * releaseHandler cancels the one still queued.
     */
    private Runnable hideTask;
    /**
     * Baseline taken from elapsedRealtime, which counts from boot and ignores wall-clock changes.
     */
    private long startTime = 0;
    MovieShowUTHelper utHelper;
    private View.OnClickListener feedbackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stops auto-close first so the float stays up while login or the feedback callback
            // runs.
            ScreenFloatActivity.releaseHandler(ScreenFloatActivity.this);
            UtTracker.instance.builder()
                    .click("scrot4help", "scrot4helpbtn")
                    .enable(true)
                    .send();

            ScreenFloatTracker.getInstance().trackScreenFloatClick();

            if (!LoginManagerProxy.instance.isLogin()) {
                LoginManagerProxy.instance.doLoginForResult(ScreenFloatActivity.this, new Intent(), 100001);
            } else {
                if (ScreenShotDetector.getDetector().getCallback() != null) {
                    ScreenShotDetector.getDetector().getCallback().onFeedbackClick(shotBean, ScreenFloatActivity.this);
                }
            }
        }
    };

    /**
     * Repeated calls do nothing: the first call nulls handler, so later calls skip the removal.
     */
    static void releaseHandler(ScreenFloatActivity activity) {
        if (activity.handler != null) {
            if (activity.hideTask != null) {
                activity.handler.removeCallbacks(activity.hideTask);
            }
            activity.handler = null;
        }
    }

    // Checks once per second and closes the float after 5 seconds while the detector is active
    private void scheduleAutoFinish() {
        this.hideTask = new Runnable() {

            @Override
            public void run() {
                // When the detector is inactive the task returns without reposting, which ends the
                // loop.
                if (!ScreenShotDetector.getDetector().isActive) {
                    return;
                }
                // Each post waits at least 1000 ms, so by the fifth check at the latest the
                // elapsed time is 5000 ms or more and the float closes.
                if (SystemClock.elapsedRealtime() - startTime >= 5000) {
                    ScreenFloatActivity.releaseHandler(ScreenFloatActivity.this);
                    finish();
                } else {
                    scheduleAutoFinish();
                }
            }
        };
        this.handler.postDelayed(hideTask, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100001 matches the request code passed to doLoginForResult in the click handler, where
        // the auto-close task was already cancelled.
        if (requestCode == 100001) {
            if (LoginManagerProxy.instance.isLogin()) {
                if (ScreenShotDetector.getDetector().getCallback() != null) {
                    ScreenShotDetector.getDetector().getCallback().onFeedbackClick(shotBean, this);
                }
            } else {
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        UtTracker.instance.trackPage("page_scrot4help", "scrot4help");
        if (AppEnvironment.instance.getAppConfigProvider() != null && AppEnvironment.instance.getAppConfigProvider().getIsPioneerOpen()) {
            // The theme is applied before super.onCreate and setContentView so the inflated layout
            // picks it up.
            setTheme(R.style.ThemeFeedBackPioneer);
        } else {
            setTheme(R.style.ThemeFeedBack);
        }
        super.onCreate(savedInstanceState);
        utHelper = new MovieShowUTHelper(this);
        utHelper.setUTPageName("page_scrot4help");
        utHelper.setUTPageEnable(true);

        setContentView(R.layout.activity_screen_shot);

        handler = new Handler();
        Intent intent = getIntent();
        // A missing intent or bean finishes the activity before any auto-close check is scheduled.
        if (intent == null) {
            finish();
            return;
        }
        shotBean = (ScreenShotBean) intent.getSerializableExtra("screen_shot_info");
        if (shotBean == null) {
            finish();
            return;
        }

        View statusBarGap = findViewById(R.id.status_bar_gap);
        // On API 23 and later the gap view is sized to the status bar height and dark status bar
        // text is enabled; older versions hide the gap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (statusBarGap != null) {
                statusBarGap.getLayoutParams().height = StatusBarUtil.getStatusBarHeight(this);
                statusBarGap.setVisibility(View.VISIBLE);
            }
            StatusBarUtil.setStatusBarColor(this, true, R.color.black);
            StatusBarUtil.setStatusBarDarkText(true, this);
        } else {
            StatusBarUtil.setStatusBarColor(this, false, R.color.black);
            if (statusBarGap != null) {
                statusBarGap.setVisibility(View.GONE);
            }
        }

        findViewById(R.id.ll_feedback).setOnClickListener(feedbackClickListener);

        findViewById(R.id.root_rl).setOnTouchListener(new FinishOnTouchListener(this));

        // Recorded just before the first post so the five-second window starts here.
        startTime = SystemClock.elapsedRealtime();
        scheduleAutoFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScreenFloatActivity.releaseHandler(this);
        // Removes this float's queued check and marks the detector inactive.
        ScreenShotDetector.getDetector().isActive = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        utHelper.pageDisappear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        utHelper.pageAppear();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Cleared only in onDestroy, so the flag stays true from start until this float is
        // destroyed.
        ScreenShotDetector.getDetector().isActive = true;
    }

}
