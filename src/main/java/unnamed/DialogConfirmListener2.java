/*
 * Positive-button listener for dialogs built by ShowDialogTask: it logs a tracking event chosen by
 * the message text, dispatches the task's positiveAction to its owner, then dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

class DialogConfirmListener2 implements DialogInterface.OnClickListener {

    final ShowDialogTask parent;

    DialogConfirmListener2(ShowDialogTask showDialogTask) {
        this.parent = showDialogTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Exist.b(Exist.a() ? 1 : 0);
        // Messages starting with either of the first two prefixes are tracked as exit
        // confirmations and the third as a network break; a null or other message is not tracked.
        if (this.parent.message != null && (this.parent.message.startsWith("确定退出支付") || this.parent.message.startsWith("是否放弃付款"))) {
            TrackLogger.logExitConfirm(MspConstants.trackSource, AppContext2.getInstance().getTrackInfo());
        } else if (this.parent.message != null && this.parent.message.startsWith("不能连接到网络")) {
            TrackLogger.logNetBreak(MspConstants.trackSource, AppContext2.getInstance().getTrackInfo());
        }
        BraletroWindow.dispatchAction(this.parent.owner, this.parent.positiveAction);
        dialog.dismiss();
    }
}
