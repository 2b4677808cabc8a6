/*
 * Handles the check-orders button of the locking alert by opening the unpaid-ticket page from the
 * manager's activity, with the action name also put in the bundle under "action". It neither calls
 * the presale callback nor cancels the dialog.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.DialogInterface;
import android.os.Bundle;

class PresaleUnpayDialogListener implements DialogInterface.OnClickListener {
    final PresaleCodeManager.FCodeQueryCallback queryCallback;

    PresaleUnpayDialogListener(PresaleCodeManager.FCodeQueryCallback fCodeQueryCallback) {
        this.queryCallback = fCodeQueryCallback;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "unpayticket");
        MovieNavigator.gotoAction(this.queryCallback.getManager().activity, "unpayticket", bundle);
    }
}
