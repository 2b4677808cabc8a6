/*
 * Base click listener that lets through at most one click per 500 ms for each instance. An
 * accepted click stores its time, resets the view's spm through the shared UtTracker, then calls
 * the subclass's onClicked.
 */
package com.taobao.movie.android.sdk.infrastructure.usertrack;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.UtTracker;

public abstract class DebounceClickListener implements View.OnClickListener {
    /**
     * Whenever InstrumentAPI.support accepts a method's key for this flag, that method passes its
     * arguments to surgeon$dispatch and skips its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    private long lastClickTime;

    protected abstract void onClicked(View v);

    public static final void resetSpm(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            UtTracker utTracker = UtTracker.INSTANCE;
            String spm = utTracker.getSpmFromView(v);
            // Views with a null or empty spm are left alone, so the tracker is not cleared or told
            // of a click.
            if (!TextUtils.isEmpty(spm)) {
                utTracker.clearSpm(spm);
                utTracker.recordClick(spm);
            }
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{v});
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            // Ignore clicks arriving within 500 ms of the previous accepted one
            if (SystemClock.elapsedRealtime() - this.lastClickTime >= 500) {
                // Example: after a click accepted at 10000 ms, a click at 10300 is dropped (300 <
                // 500) and one at 10500 passes. lastClickTime starts at 0, so the first click
                // passes once uptime reaches 500 ms.
                this.lastClickTime = SystemClock.elapsedRealtime();
                resetSpm(v);
                onClicked(v);
            }
        } else {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});
        }
    }
}
