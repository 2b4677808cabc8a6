/*
 * Hosts the settings screens for a trade whose ActivityAdapter drives the screen. Setup follows
 * the same steps as BraletroLocalViewActivity: the caller's process id comes from the saved state
 * or the intent, and TradeManager supplies the trade and its adapter. A missing trade reports an
 * error to the caller and finishes the activity. It also declares the two callback interfaces the
 * settings fragments use. Resume, pause, stop and back are forwarded to the adapter, and back
 * skips the default handling, so closing is left to the adapter.
 */
package com.alipay.android.app.settings.view;

import android.os.Bundle;
import android.view.Window;

import com.alipay.android.app.AbsActivity;
import com.alipay.android.app.exception.AppErrorException;
import com.alipay.android.app.msp.R;

import unnamed.ActivityAdapter;
import unnamed.TradeInfo;
import unnamed.TradeManager;
import unnamed.AppContext;
import unnamed.StatisticCollector;
import unnamed.ErrorNotifier;
import unnamed.MspLogger;
import unnamed.StatusBarUtil;

public class MspSettingsActivity extends AbsActivity {
    private ActivityAdapter activityAdapter;

    /**
     * Implemented by MspBaseFragment. It returns whether the back press was consumed.
     */
    public static interface BackPressedListener {
        boolean onBackPressed();
    }

    /**
     * Receives progress from the settings fragments: the fragment that was shown or resumed, the
     * start of a channel request and the end of the settings flow.
     */
    public static interface NextActionListener {
        void onResultCode(int resultCode);
        void onFragmentSelected(com.alipay.android.app.settings.view.MspBaseFragment fragment);
        void onChannelSettingsStarted();
        void onSettingsFinished();
    }

    public int status = 0;

    @Override
    protected void onCreate(Bundle bundle) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);

        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.mini_setting_line));

        MspLogger.log(4, "msp", "MspSettingsActivity", "onCreate");
        try {
            int callingPid;

            // Saved state is read before the intent, so a recreated activity keeps its original
            // caller. A missing key reads as 0.
            if (bundle != null) {
                callingPid = bundle.getInt("CallingPid");
            } else if (getIntent().getExtras() == null) {
                MspLogger.log(4, "msp", "MspSettingsActivity",
                        "onCreate finish");
                finish();
                return;
            } else {
                callingPid = getIntent().getExtras().getInt("CallingPid");
            }

            if (activityAdapter == null) {
                initActivityAdapter(callingPid);
            }

            if (activityAdapter != null) {
                activityAdapter.onCreate(bundle, this);
            } else {
                // Reached when no trade was found. initActivityAdapter has then already notified
                // the caller with code 5, and this adds code 3 before finishing.
                String errTxt = AppContext.getContext().getString(R.string.mini_app_error);
                ErrorNotifier.notifyError(callingPid, new AppErrorException(ErrorNotifier.buildMessage(errTxt,
                        3)));

                MspLogger.log(4, "msp", "MspSettingsActivity",
                        "mActivityAdapter==null finish");
                finish();
            }
        } catch (Exception e) {
            // Setup failures are logged, close the activity and are recorded under the cs tag.
            MspLogger.logException(e);
            finish();
            StatisticCollector.recordException("cs", e.getClass().getName(), e);
        }
    }

    private void initActivityAdapter(int callingPid) {
        TradeInfo trade = TradeManager.getInstance().getTrade(callingPid);
        if (trade == null) {
            MspLogger.log(4, "msp", "MspSettingsActivity",
                    "trade == null");
            String errTxt = AppContext.getContext().getString(R.string.mini_app_error);
            ErrorNotifier.notifyError(callingPid, new AppErrorException(ErrorNotifier.buildMessage(errTxt,
                    5)));
        } else {
            activityAdapter = trade.getActivityAdapter();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (activityAdapter != null) {
            activityAdapter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (activityAdapter != null) {
            activityAdapter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (activityAdapter != null) {
            activityAdapter.onStop();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so when there is no adapter the back key does
        // nothing.
        if (activityAdapter != null) {
            activityAdapter.onBackPressed();
        }
    }
}
