/*
 * Dialog button handler that reports a chosen presale status to the controller's status listener,
 * if one is set, and then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class PresaleClickListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    final PresaleController.CouponQueryListener this$0;
    final String presaleStatus;

    PresaleClickListener(PresaleController.CouponQueryListener couponQueryListener, String str) {
        this.this$0 = couponQueryListener;
        this.presaleStatus = str;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ISurgeon surgeon = $surgeonFlag;
        // A supported patch for id "1" takes over the whole click.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialogInterface, i});
            return;
        }
        // The listener is looked up again for the call, after the null check.
        if (PresaleController.getStatusListener(this.this$0.hintHelper) != null) {
            PresaleController.getStatusListener(this.this$0.hintHelper).onPresaleStatusChanged(this.presaleStatus);
        }
        // Cancels even when no listener is set, so the dialog always closes.
        dialogInterface.cancel();
    }
}
