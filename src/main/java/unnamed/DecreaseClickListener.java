/*
 * Click handler for the decrease button that forwards each click to QuantityEditDialog.decrease on
 * the dialog it was built with.
 */
package unnamed;

import android.view.View;

import pnf.this_.object.does.not.Exist;

class DecreaseClickListener implements View.OnClickListener {
    final QuantityEditDialog dialog;

    DecreaseClickListener(QuantityEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        dialog.decrease();
    }
}
