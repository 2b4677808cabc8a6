/*
 * UI-thread task that shows a two-button system dialog for its owner BraletroWindow. It first
 * resets the layout and hides the progress dialog, then builds a listener only for each non-null
 * action, so a button with no action gets a null listener.
 */
package unnamed;

import android.text.TextUtils;

import com.alipay.android.app.flybird.ui.event.FlybirdActionType;
import com.alipay.android.app.template.SystemDefaultDialog;

import pnf.this_.object.does.not.Exist;

class ShowDialogTask implements Runnable {

    final BraletroWindow owner;
    final String title;
    final FlybirdActionType positiveAction;
    final String message;
    final FlybirdActionType negativeAction;
    final String positiveText;
    final String negativeText;

    ShowDialogTask(BraletroWindow instance, String title, FlybirdActionType positiveAction, String message, FlybirdActionType negativeAction, String positiveText, String negativeText) {
        this.owner = instance;
        this.title = title;
        this.positiveAction = positiveAction;
        this.message = message;
        this.negativeAction = negativeAction;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    @Override
    public void run() {
        Exist.b(Exist.a() ? 1 : 0);
        this.owner.resetLayout();
        this.owner.dismissProgressDialog();
        TextUtils.isEmpty(this.title);
        DialogConfirmListener2 dialogConfirmListener = null;
        // Listeners get this task, so they read message and the actions from it when clicked.
        if (this.positiveAction != null) {
            dialogConfirmListener = new DialogConfirmListener2(this);
        }
        DialogCancelListener dialogCancelListener = null;
        if (this.negativeAction != null) {
            dialogCancelListener = new DialogCancelListener(this);
        }
        // The dialog is given an empty title whatever the title field holds.
        SystemDefaultDialog.showDialog(BraletroWindow.getActivity(this.owner), "", this.message, this.positiveText, dialogConfirmListener, this.negativeText, dialogCancelListener);
    }
}
