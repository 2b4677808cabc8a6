/*
 * Dismisses only the dialog, leaving the activity open, and records a "confirm" click at
 * responsepopup/retryclose. The constructor ignores its argument, and the class keeps no instance
 * state.
 */
package cn.ixtanix.ultron.utils;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.UtTracker;

public class RetryCloseListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    RetryCloseListener(DmUltronRequestErrorUtils utils) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // hot-patch dispatch
        ISurgeon surgeon = $surgeonFlag;
        // A true result hands the whole click to the surgeon, so neither the dismiss nor the
        // tracking runs.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        dialog.dismiss();
        //onclick confirm
        UtTracker.INSTANCE.clickBuilder()
                .controlName("confirm")
                .controlLocation("responsepopup", "retryclose")
                .uploadStatus(false)
                .send();
    }
}
