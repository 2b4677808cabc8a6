/*
 * Hosts a screen whose behaviour comes from the ActivityAdapter of the trade that belongs to the
 * calling process. onCreate reads the caller's process id from the saved state or the launch
 * intent, looks up the trade through TradeManager and, if one is found, hands creation to its
 * adapter. If no trade is found, it reports an error to that caller and finishes. Key presses and
 * the resume, pause, restart, stop and destroy callbacks are forwarded to the same adapter, each
 * behind a null check, so without an adapter the activity only does its default handling.
 */
package com.alipay.android.app.settings;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;

import com.alipay.android.app.AbsActivity;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.msp.R;

import unnamed.ActivityAdapter;
import unnamed.TradeInfo;
import unnamed.TradeManager;
import unnamed.AppContext;
import unnamed.ErrorNotifier;
import unnamed.MspLogger;
import unnamed.StatusBarUtil;
import unnamed.StatisticCollector;

/**
 * Description: 展示本地Activity
 */
public class BraletroLocalViewActivity extends AbsActivity {

    /**
     * Set by initActivityAdapter. It stays null when no trade exists for the caller, and every
     * callback checks for that.
     */
    private ActivityAdapter activityAdapter;

    @Override
    protected void onCreate(Bundle bundle) {
        // requestWindowFeature must run before any content view is added, so it comes before
        // super.onCreate and the adapter's onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.mini_setting_line));

        MspLogger.log(4, "msp", "BraletroLocalViewActivity", "onCreate");

        try {
            int callingPid;

            // On recreation the saved bundle is read instead of the intent. getInt yields 0 when
            // the CallingPid key is absent.
            if (bundle != null)
                callingPid = bundle.getInt("CallingPid");
            else if (getIntent().getExtras() == null) {
                // Without extras there is no caller id, so the screen closes at once and no error
                // is reported to anyone.
                MspLogger.log(4, "msp", "BraletroLocalViewActivity",
                                   "onCreate finish");
                finish();

                return;
            } else
                callingPid = getIntent().getExtras().getInt("CallingPid");

            if (activityAdapter == null)
                initActivityAdapter(callingPid);

            // The saved bundle is passed on unchanged, so it is null on a fresh start.
            if (activityAdapter != null)
                activityAdapter.onCreate(bundle, this);
            else {
                // Reached only when no trade was found. In that case initActivityAdapter has
                // already notified the caller with code 5, and this adds a second notification
                // with code 3 before closing.
                String errTxt = AppContext.getContext().getString(R.string.mini_app_error);
                ErrorNotifier.notifyError(callingPid, new AppErrorException(ErrorNotifier.buildMessage(errTxt,
                        3)));

                MspLogger.log(4, "msp", "BraletroLocalViewActivity",
                                   "mActivityAdapter==null finish");
                finish();
            }
        } catch (Exception e) {
            // Any exception during setup is logged and ends the activity. It is also recorded for
            // statistics under the cs tag together with its class name.
            MspLogger.logException(e);
            finish();
            StatisticCollector.recordException("cs", e.getClass().getName(), e);
        }
    }

    /**
     * 初始化activityAdapter
     *
     * @param callingPid 调用方的进程id
     */
    private void initActivityAdapter(int callingPid) {
        // Trades are looked up by the calling process id, not by the id of this process.
        TradeInfo trade = TradeManager.getInstance().getTrade(callingPid);
        if (trade == null) {
            MspLogger.log(4, "msp", "BraletroLocalViewActivity",
                               "trade == null");
            String errTxt = AppContext.getContext().getString(R.string.mini_app_error);
            ErrorNotifier.notifyError(callingPid, new AppErrorException(ErrorNotifier.buildMessage(errTxt,
                    5)));
        } else
            activityAdapter = trade.getActivityAdapter();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // The adapter gets the first chance at each key, and a true result consumes it.
            // Anything the adapter throws is swallowed so the default handling still runs.
            if (activityAdapter != null && activityAdapter.onKeyDown(keyCode, event))
                return true;
        } catch (Throwable ignore) {
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Each lifecycle callback runs the framework handling first and then forwards to the
        // adapter, if there is one.
        super.onResume();
        if (activityAdapter != null)
            activityAdapter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (activityAdapter != null)
            activityAdapter.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (activityAdapter != null)
            activityAdapter.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (activityAdapter != null)
            activityAdapter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityAdapter != null)
            activityAdapter.onDestroy();
    }
}
