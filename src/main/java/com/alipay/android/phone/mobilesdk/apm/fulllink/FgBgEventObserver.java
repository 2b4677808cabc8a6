/*
 * Relays app foreground and background callbacks to the full-link SDK driver, one second later on
 * the HandlerFactory handler. In the main process it also resumes or suspends MainTaskWatcher. On
 * foreground it asks for a config fetch, except while still within 5 s of startup. A lite process
 * only forwards foreground events.
 */
package com.alipay.android.phone.mobilesdk.apm.fulllink;

import android.content.Context;
import android.os.SystemClock;

import com.alipay.android.phone.fulllinktracker.api.FullLinkSdk;
import com.alipay.android.phone.mobilesdk.apm.diagnosis.MainTaskWatcher;
import com.alipay.android.phone.mobilesdk.apm.util.HandlerFactory;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.startup.StartupParam;
import com.alipay.tianyan.mobilesdk.TianyanMonitorDelegator;

public class FgBgEventObserver implements TianyanMonitorDelegator.ClientAutoEventDelegate {

    /**
     * Stays true until the first foreground event that arrives at least 5 s after startup.
     */
    private boolean firstForeground = true;

    /**
     * The same Runnable instances are reused for every delayed post.
     */
    private final Runnable goForegroundTask = new Runnable() {
        @Override
        public final void run() {
            FullLinkSdk.getDriverApi().goToForeground();
        }
    };
    private final Runnable goBackgroundTask = new Runnable() {
        @Override
        public final void run() {
            FullLinkSdk.getDriverApi().goToBackground();
        }
    };

    @Override
    public Object onMonitorForeground(final String uuid, final Context context, final String appInfo, final long elapsedTime) {
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            MainTaskWatcher.resume();

            // Posted even when the early return below skips the config fetch.
            HandlerFactory.getInstance().getHandler().postDelayed(goForegroundTask, 1000);

            if (firstForeground) {
                long currentElapsed = SystemClock.elapsedRealtime();
                // A startup timestamp of 0 also skips the fetch. Example: startup at 10000 and
                // foreground at 13000 gives 3000 < 5000, so there is no fetch and the flag stays
                // set; at 16000 it fetches and clears the flag.
                if (StartupParam.getInstance().getTimeStamp() == 0 ||
                        currentElapsed - StartupParam.getInstance().getTimeStamp() < 5000) {
                    return null;
                }
                // After this, every later foreground event in the main process triggers a fetch.
                firstForeground = false;
            }

            // 主进程回到前台时，触发拉配置。
            FullLinkSdk.getDriverApi().tryToFetchConfig(2);
        } else if (LoggerFactory.getProcessInfo().isLiteProcess()) {

            // A lite process skips the watcher resume and the config fetch.
            HandlerFactory.getInstance().getHandler().postDelayed(goForegroundTask, 1000);
        }
        return null;
    }

    @Override
    public Object onMonitorBackground(final String uuid, final Context context, final String appInfo, final long elapsedTime) {
        if (LoggerFactory.getProcessInfo().isMainProcess()) {
            MainTaskWatcher.suspend();

            // Only the main process reports background; lite processes never call goToBackground
            // from here.
            HandlerFactory.getInstance().getHandler().postDelayed(goBackgroundTask, 1000);
        }
        return null;
    }
}
