/*
 * Dialog button listener for a PicturePermissionDialog; the stored index picks the positive or
 * negative handler on SearchBaseFragment.SearchPageLoader, which receives the dialog, the
 * DialogInterface and the clicked button value.
 */
package unnamed;

import android.content.DialogInterface;

import com.alibaba.pictures.bricks.search.SearchBaseFragment;
import com.alibaba.pictures.bricks.util.permissiondialog.PicturePermissionDialog;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    public final int index;

    public final PicturePermissionDialog dialog;

    public PermissionDialogClickListener(PicturePermissionDialog picturePermissionDialog, int i) {
        this.index = i;
        this.dialog = picturePermissionDialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Index 0 runs the positive handler, and any other value, such as 1, runs the negative
        // one.
        switch (this.index) {
            case 0:
                SearchBaseFragment.SearchPageLoader.onPositiveClick(this.dialog, dialogInterface, i);
                return;
            default:
                SearchBaseFragment.SearchPageLoader.onNegativeClick(this.dialog, dialogInterface, i);
                return;
        }
    }
}
