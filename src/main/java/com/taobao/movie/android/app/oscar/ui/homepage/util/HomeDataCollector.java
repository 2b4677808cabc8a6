/*
 * Measures startup and reports it once: a page-load calculator watches the home root view's draw
 * progress, and past 80% the collector's run re-posts itself twice on the main thread before
 * stamping the main-show time and calling uploadStartTime, which turns StartupTimeRecorder
 * timestamps into offsets from app start and sends one custom tracking event.
 */
package com.taobao.movie.android.app.oscar.ui.homepage.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.taobao.monitor.impl.data.PageLoadCalculate;
import com.taobao.monitor.impl.data.a_2;

import java.lang.ref.WeakReference;

import unnamed.NumberFormatter;
import unnamed.StartupTimeRecorder;
import unnamed.UtTracker2;

public class HomeDataCollector implements Runnable {

    private float oldDrawPercent;
    /**
     * Never reset, so only the first two run calls defer.
     */
    private int count;
    
    @Override
    public void run() {
        // Calls 1 and 2 re-post after 16 ms (1000 / 60 in integer math), so the third call, about
        // two frames after the trigger, records the show time.
        if (++count > 2) {
            StartupTimeRecorder.mainShowTime = SystemClock.uptimeMillis();
            uploadStartTime();
        }else{
            Handler handler = new Handler(Looper.getMainLooper());
            // Removing first keeps at most one pending copy of this runnable on the main handler.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 1000 / 60);
        }
    }

    public void startRenderPage(View rootView, String moduleName) {
        final PageLoadCalculate calculator = new PageLoadCalculate(rootView, moduleName);
        calculator.setLifecycle(new PageLoadCalculate.IPageLoadPercent() {
            @Override
            public void pageRootViewChanged(View view) {

            }

            @Override
            public void pageLoadEndByTag(WeakReference<View> weakReference) {

            }

            @Override
            public void pageLoadPercent(float percent, long elapsedTime) {
                // From a stored 0.30, a report of 0.33 is ignored while 0.36 is stored; anything
                // above 0.8 always passes.
                if (Math.abs(percent - oldDrawPercent) > 0.05f || percent > 0.8f) {
                    if (percent > 0.8f) {
                        HomeDataCollector.this.run();
                        calculator.stop();
                    }
                    oldDrawPercent = percent;
                }
            }
        });
        calculator.execute();
    }

    public void uploadStartTime() {
        if (StartupTimeRecorder.needUpload) {
            long processStartTime = a_2.j;
            long appInitTime = StartupTimeRecorder.appInitTime;
            long splashInitTime = StartupTimeRecorder.splashInitTime;
            long adStartTime = StartupTimeRecorder.adStartTime;
            long adEndTime = StartupTimeRecorder.adEndTime;
            long mainInitTime = StartupTimeRecorder.mainInitTime;
            long mainShowTime = StartupTimeRecorder.mainShowTime;
            long adType = StartupTimeRecorder.adType;
            // An earlier, positive process start replaces the baseline used for every offset
            // below.
            if (processStartTime > 0 && processStartTime < StartupTimeRecorder.appStartTime)
                StartupTimeRecorder.appStartTime = processStartTime;
            // E.g. appStartTime 1000 and splashInitTime 1300 give 300; appInitTime and adType are
            // sent unchanged.
            splashInitTime = splashInitTime - StartupTimeRecorder.appStartTime;
            // With adType 0 the ad start is reported as 0 instead of an offset.
            adStartTime = StartupTimeRecorder.adType != 0 ? adStartTime - StartupTimeRecorder.appStartTime : 0;
            adEndTime = adEndTime - StartupTimeRecorder.appStartTime;
            mainInitTime = mainInitTime - StartupTimeRecorder.appStartTime;
            mainShowTime = mainShowTime - StartupTimeRecorder.appStartTime;
            UtTracker2.trackCustomEvent("movieStartTime",
                    "app_init_time", NumberFormatter.format(appInitTime, ""),
                    "splash_init_time", NumberFormatter.format(splashInitTime, ""),
                    "ad_start_time", NumberFormatter.format(adStartTime, ""),
                    "ad_end_time", NumberFormatter.format(adEndTime, ""),
                    "main_init_time", NumberFormatter.format(mainInitTime, ""),
                    "main_show_time", NumberFormatter.format(mainShowTime, ""),
                    "ad_type", NumberFormatter.format(adType, ""));
            // Ensures later calls, including later run calls, send nothing.
            StartupTimeRecorder.needUpload = false;
        }
    }
}
