/*
 * A Runnable that, when run, calls one of two delayed actions on the red packet dialog: showing
 * the take-ticket success state or dismissing the dialog.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.smartvideo.dialog.QuickLookRedPacketDialog;

public final class RedPacketDialogRunnable implements Runnable {
    public final int kind;
    public final QuickLookRedPacketDialog dialog;

    public RedPacketDialogRunnable(QuickLookRedPacketDialog quickLookRedPacketDialog, int i) {
        this.kind = i;
        this.dialog = quickLookRedPacketDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 shows the success state. Any other kind, not just 1, dismisses the dialog.
        switch (this.kind) {
            case 0:
                QuickLookRedPacketDialog.showTakeTicketSuccessDelayed(this.dialog);
                return;
            default:
                QuickLookRedPacketDialog.dismissDelayed(this.dialog);
                return;
        }
    }
}
