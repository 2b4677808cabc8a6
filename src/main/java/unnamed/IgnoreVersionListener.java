/*
 * Dialog button listener that records the version from the owning OptionalUpdateDialog's update
 * info as ignored; it does not dismiss the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import pnf.this_.object.does.not.Exist;

class IgnoreVersionListener implements DialogInterface.OnClickListener {

    final OptionalUpdateDialog dialog;

    IgnoreVersionListener(OptionalUpdateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Exist.b(Exist.a() ? 1 : 0);
        UpdateHelper.setIgnoredVersion(dialog.updateInfo.version);
    }
}
