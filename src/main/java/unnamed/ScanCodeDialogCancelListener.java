/*
 * Dialog button handler that cancels the dialog it belongs to and re-enables scanning on the scan
 * activity, so scanning can resume after the choice.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

public class ScanCodeDialogCancelListener implements DialogInterface.OnClickListener {

    final ScanCodeActivity activity;

    public ScanCodeDialogCancelListener(ScanCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        ScanCodeActivity.setScanEnabled(activity, true);
    }

}
