package unnamed;

import android.content.DialogInterface;
import android.view.View;

/**
 * The confirm button of a MessageDialog: dismisses it when autoDismiss is set, then reports
 * BUTTON_POSITIVE (-1) to the listener, if any.
 */
public class ConfirmButtonClickListener implements View.OnClickListener {
    final MessageDialog messageDialog;
    final DialogInterface.OnClickListener onClickListener;

    ConfirmButtonClickListener(MessageDialog messageDialog, DialogInterface.OnClickListener onClickListener) {
        this.messageDialog = messageDialog;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View view) {
        if (this.messageDialog.autoDismiss) {
            this.messageDialog.dismiss();
        }
        if (this.onClickListener != null) {
            this.onClickListener.onClick(this.messageDialog, DialogInterface.BUTTON_POSITIVE);
        }
    }
}
