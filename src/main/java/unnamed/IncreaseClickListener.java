/*
 * Click handler for the increase button that forwards each click to QuantityEditDialog.increase on
 * the dialog it was built with.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class IncreaseClickListener implements View.OnClickListener {
    final QuantityEditDialog dialog;

    IncreaseClickListener(QuantityEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        dialog.increase();
    }
}
