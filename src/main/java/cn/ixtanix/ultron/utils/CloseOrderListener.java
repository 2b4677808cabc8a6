/*
 * Finishes the order screen when a dialog button is pressed, then records a "confirm" click at
 * location responsepopup/back. The constructor takes a DmUltronRequestErrorUtils but keeps only
 * the activity.
 */
package cn.ixtanix.ultron.utils;

import android.content.DialogInterface;

import cn.ixtanix.ultron.view.activity.DmOrderActivity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.UtTracker;

public class CloseOrderListener implements DialogInterface.OnClickListener {
    /**
     * Static, so one value is shared by every instance; it is only read here.
     */
    private static transient ISurgeon $surgeonFlag;
    final DmOrderActivity activity;

    CloseOrderListener(DmUltronRequestErrorUtils utils, DmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // hot-patch dispatch
        ISurgeon surgeon = $surgeonFlag;
        // When support reports true for key "1", the click goes to surgeon$dispatch with this,
        // dialog and which, and the rest of the method is skipped.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        // The click event is still sent after finish, because finish does not stop the current
        // method.
        activity.finish();
        //onclick confirm
        UtTracker.INSTANCE.clickBuilder()
                .controlName("confirm")
                .controlLocation("responsepopup", "back")
                .uploadStatus(false)
                .send();
    }
}
