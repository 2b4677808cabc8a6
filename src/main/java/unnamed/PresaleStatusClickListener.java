/*
 * Dialog button handler that reports a fixed presale status to the hint helper's status listener,
 * if one is set, and then cancels the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PresaleStatusClickListener implements DialogInterface.OnClickListener {
    final PresaleHintHelper.CouponQueryListener parent;
    final String status;
    private static transient ISurgeon $surgeonFlag;
    PresaleStatusClickListener(PresaleHintHelper.CouponQueryListener parent, String status) {
        this.parent = parent;
        this.status = status;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        // The status comes from construction, not from which button was pressed.
        if (PresaleHintHelper.getStatusListener(parent.hintHelper) != null) PresaleHintHelper.getStatusListener(parent.hintHelper).onPresaleStatusChanged(status);
        // The dialog is canceled whether or not a listener exists.
        dialog.cancel();
    }
}
