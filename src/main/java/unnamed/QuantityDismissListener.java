/*
 * Dismiss handler for QuantityEditDialog that hides the soft keyboard from the activity window
 * only when the user has tapped the quantity input. It then clears that flag, so the next showing
 * starts unset.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;

import pnf.this_.object.does.not.Exist;

class QuantityDismissListener implements DialogInterface.OnDismissListener {
    final QuantityEditDialog dialog;

    QuantityDismissListener(QuantityEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Exist.b(Exist.a() ? 1 : 0);
        InputMethodManager manager = (InputMethodManager) this.dialog.activity
            .getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (this.dialog.keyboardPending) {
            manager.hideSoftInputFromWindow(((Activity) this.dialog.activity).getWindow().getDecorView()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        this.dialog.keyboardPending = false;
    }
}
