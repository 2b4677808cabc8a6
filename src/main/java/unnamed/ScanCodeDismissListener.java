/*
 * Re-enables scanning on the scan activity whenever the dialog it is set on is dismissed, however
 * the dismissal happens.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

public class ScanCodeDismissListener implements DialogInterface.OnDismissListener {

    final ScanCodeActivity activity;

    public ScanCodeDismissListener(ScanCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ScanCodeActivity.setScanEnabled(activity, true);
    }

}
