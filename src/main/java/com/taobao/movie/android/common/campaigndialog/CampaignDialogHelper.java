/*
 * Shows a campaign dialog by posting a task to the main thread that, half a second later, opens
 * CampaignDialogActivity with the six given strings over whatever activity is then on top.
 */
package com.taobao.movie.android.common.campaigndialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

public class CampaignDialogHelper {
    private static transient ISurgeon $surgeonFlag;

    public static void showCampaignDialog(String title, String content, String userInfo, String icon, String buttonText, String url) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{title, content, userInfo, icon, buttonText, url});
            return;
        }
        // Binding the handler to the main looper lets this be called from any thread, while the
        // posted task always runs on the UI thread.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void run() {
                ISurgeon runSurgeon = $surgeonFlag;
                if (InstrumentAPI.support(runSurgeon, "1")) {
                    runSurgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // The top activity is read when the task runs, after the 500 ms delay; if none is
                // available at that moment, the dialog is dropped with no retry.
                Activity activity = MovieAppInfo.getInstance().getTopActivity();
                if(activity != null) {
                    CampaignDialogActivity.start(activity, title, content, userInfo, icon, buttonText, url);
                }
            }
        }, 500);
    }
}
