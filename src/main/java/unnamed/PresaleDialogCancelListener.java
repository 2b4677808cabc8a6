/*
 * Dialog button listener that only cancels the dialog it is attached to; the bind-result listener
 * passed in is kept as a final field.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.product.ui.listener.PresaleBindResultListener;

public class PresaleDialogCancelListener implements DialogInterface.OnClickListener {
    final PresaleBindResultListener listener;

    public PresaleDialogCancelListener(PresaleBindResultListener presaleBindResultListener) {
        this.listener = presaleBindResultListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
