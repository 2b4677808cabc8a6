/*
 * A dismiss listener that routes a dialog's dismissal to one of two WatchwordHelper callbacks,
 * passing along the helper and the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.alibaba.pictures.picturesbiz.watchword.WatchwordHelper;
import com.alibaba.pictures.picturesbiz.watchword.WatchwordHelper$showShareAssistTaskDialog$2;
import com.alibaba.pictures.picturesbiz.watchword.WatchwordHelper$showWatchwordDialog$2;

public final class WatchwordDismissListener implements DialogInterface.OnDismissListener {
    public final WatchwordHelper helper;
    public final int kind;

    public WatchwordDismissListener(WatchwordHelper watchwordHelper, int i) {
        this.kind = i;
        this.helper = watchwordHelper;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Kind 0 goes to the share-assist task dialog callback. Every other value, not only 1, is
        // handled as the watchword dialog.
        switch (this.kind) {
            case 0:
                WatchwordHelper$showShareAssistTaskDialog$2.onDialogDismiss(this.helper, dialogInterface);
                return;
            default:
                WatchwordHelper$showWatchwordDialog$2.onDialogDismiss(this.helper, dialogInterface);
                return;
        }
    }
}
