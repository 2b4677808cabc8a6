/*
 * Dialog button listener that forwards the dialog and the clicked button index to the stored
 * behavior's positive or negative handler, picked by a kind fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.app.permission.PermissionRationalBehavior;

public final class PermissionRationaleClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final PermissionRationalBehavior behavior;

    public PermissionRationaleClickListener(PermissionRationalBehavior permissionRationalBehavior, int i) {
        this.kind = i;
        this.behavior = permissionRationalBehavior;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is passed through unchanged. The choice rests on kind alone: 0 goes
        // to positive and anything else to negative.
        switch (this.kind) {
            case 0:
                PermissionRationalBehavior.onPositiveClick(this.behavior, dialogInterface, i);
                return;
            default:
                PermissionRationalBehavior.onNegativeClick(this.behavior, dialogInterface, i);
                return;
        }
    }
}
