/*
 * Runnable carrying all six dialog values; run launches CampaignDialogActivity on whichever
 * activity MovieAppInfo reports as resumed at that moment.
 */
package com.taobao.movie.android.common.campaigndialog;

import android.app.Activity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.appinfo.MovieAppInfo;

public class CampaignDialogHelper$1 implements Runnable{
    private static transient ISurgeon $surgeonFlag;

    /**
     * Final fields set once in the constructor, in the same order as start's parameters; url
     * becomes the picture extra.
     */
    final String title;
    final String content;

    final String user88;
    final String button;
    final String buttonAction;
    final String url;

    CampaignDialogHelper$1(String title, String content, String user88, String button, String buttonAction, String url) {
        super();
        this.title = title;
        this.content = content;
        this.user88 = user88;
        this.button = button;
        this.buttonAction = buttonAction;
        this.url = url;
    }


    @Override
    public void run() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        Activity activity = MovieAppInfo.getInstance().getResumedActivity();
        // With no resumed activity the dialog is dropped, not queued or retried.
        if (activity != null) {
            CampaignDialogActivity.start(activity, title, content, user88, button, buttonAction, url);
        }
    }
}
