/*
 * Dialog button handler that cancels the dialog and then turns scanning back on for the scan
 * activity; its body is the same as ScanCodeDialogCancelListener's.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

public class ScanCodeDialogCancelAltListener implements DialogInterface.OnClickListener {

    final ScanCodeActivity activity;

    public ScanCodeDialogCancelAltListener(ScanCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        ScanCodeActivity.setScanEnabled(activity, true);
    }

}
