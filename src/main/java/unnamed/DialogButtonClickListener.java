/*
 * Adapts a plain View click into a DialogInterface button callback for a MessageDialog. On click
 * it first dismisses the dialog when its autoDismiss flag is set, and then, if a listener was
 * given, calls that listener with the dialog and -2, the platform value of
 * DialogInterface.BUTTON_NEGATIVE. A null listener is allowed, and in that case only the dismiss
 * step runs.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DialogButtonClickListener implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    final MessageDialog messageDialog;

    final DialogInterface.OnClickListener onClickListener;

    DialogButtonClickListener(MessageDialog messageDialog, DialogInterface.OnClickListener onClickListener) {
        this.messageDialog = messageDialog;
        this.onClickListener = onClickListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        if (this.messageDialog.autoDismiss) {
            this.messageDialog.dismiss();
        }
        DialogInterface.OnClickListener onClickListener = this.onClickListener;
        if (onClickListener != null) {
            onClickListener.onClick(this.messageDialog, -2);
        }
    }
}
