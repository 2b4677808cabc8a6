/*
 * Click handler for the quantity input that sets the dialog's keyboardPending flag, so that
 * QuantityDismissListener hides the soft keyboard on dismiss.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class EditClickListener implements View.OnClickListener {
    final QuantityEditDialog dialog;

    EditClickListener(QuantityEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        dialog.keyboardPending = true;
    }
}
