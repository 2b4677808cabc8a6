/*
 * Forwards download events from the download helper to the owning UpdateMode. A progress code goes
 * to onProgress, and a message goes to onDownloaded as the APK path. Any onEvent call closes the
 * progress dialog and opens the same URL in a browser. UpdateMode.startDownload builds it with the
 * URL it passes to the download call, so the fallback opens exactly the link being downloaded.
 */
package com.taobao.movie.android.common.update.mode;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.wrapper.MovieActivityResponsible;
import com.taobao.movie.appinfo.MovieAppInfo;

import unnamed.EventHandler2;

public class ApkDownloadCallback extends EventHandler2 {

    /**
     * Instrumentation hook checked first in every method. When it supports the given id, the call
     * is dispatched to it and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    final String url;
    final UpdateMode owner;

    ApkDownloadCallback(UpdateMode owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    /**
     * Closes the progress dialog on the current top activity. The cast assumes that activity is a
     * MovieActivityResponsible. Any exception, including a failed cast, is swallowed so the
     * callback never throws.
     */
    private void dismissProgress() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        try {
            if (MovieAppInfo.getInstance().getTopActivity() != null) {
                ((MovieActivityResponsible) MovieAppInfo.getInstance().getTopActivity()).dismissProgressDialog();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onEvent(int eventType, String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, eventType, message});
            return;
        }
        // The dialog is closed before the app hands the URL to a browser.
        dismissProgress();
        owner.openUrl(url);
    }

    @Override
    public void onMessage(String message) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, message});
            return;
        }
        // The message is taken as the local APK path. onDownloaded records it and starts
        // verification before the dismissal below runs.
        owner.onDownloaded(message);
        ISurgeon surgeon2 = $surgeonFlag;
        // This dispatch does not return, so dismissProgress still runs afterwards.
        if (InstrumentAPI.support(surgeon2, "5")) {
            surgeon2.surgeon$dispatch("5", new Object[]{this, Boolean.FALSE});
        }
        dismissProgress();
    }

    @Override
    public void onCode(int code) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, code});
            return;
        }
        // The code is passed on as a progress value. ForceUpdate draws it in its dialog, while the
        // base class only logs it.
        owner.onProgress(code);
    }
}
