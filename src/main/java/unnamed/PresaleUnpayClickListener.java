/*
 * Dialog button listener that opens the unpaid-ticket page, using the bind-result listener's
 * microContext as the context and passing no extras.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.taobao.movie.android.app.product.ui.listener.PresaleBindResultListener;

public class PresaleUnpayClickListener implements DialogInterface.OnClickListener {
    final PresaleBindResultListener listener;

    public PresaleUnpayClickListener(PresaleBindResultListener presaleBindResultListener) {
        this.listener = presaleBindResultListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // microContext must be a Context, or the cast throws; the dialog is not dismissed here.
        MovieNavigator.gotoAction((Context) this.listener.microContext, "unpayticket", (Bundle) null);
    }
}
