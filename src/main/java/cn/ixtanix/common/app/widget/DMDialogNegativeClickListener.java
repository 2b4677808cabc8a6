/*
 * Click handler for the negative button: it dismisses the owning dialog first when autoDismiss is
 * set, then passes the dialog and BUTTON_NEGATIVE to the caller's listener, if one was given.
 */
package cn.ixtanix.common.app.widget;

import android.content.DialogInterface;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DMDialogNegativeClickListener implements android.view.View.OnClickListener{
    private static transient  ISurgeon $surgeonFlag;
    final  DMDialog dialog;
    final  DialogInterface.OnClickListener listener;

    DMDialogNegativeClickListener(DMDialog dialog, DialogInterface.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, v});

            return;
        }
        // Dismissing comes first, so the caller's listener sees the dialog already closed.
        if (dialog.autoDismiss) {
            dialog.dismiss();
        }
        if (listener != null) {
            listener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
