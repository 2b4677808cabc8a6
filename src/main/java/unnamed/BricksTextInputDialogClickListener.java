/*
 * Routes a click to one of two static handlers on a BricksTextInputDialog, chosen by the mode
 * given when the listener was built.
 */
package unnamed;

import android.view.View;

import com.alibaba.pictures.bricks.orderconfirm.view.BricksTextInputDialog;

public final class BricksTextInputDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final BricksTextInputDialog dialog;

    public BricksTextInputDialogClickListener(BricksTextInputDialog bricksTextInputDialog, int mode) {
        this.mode = mode;
        this.dialog = bricksTextInputDialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls a; any other value, not only 1, falls to b. The clicked view is passed
        // through.
        switch (mode) {
            case 0:
                BricksTextInputDialog.a(dialog, view);
                return;
            default:
                BricksTextInputDialog.b(dialog, view);
                return;
        }
    }
}
