/*
 * Dialog button handler that copies its text to the scan activity's clipboard, cancels the dialog
 * and re-enables scanning, leaving the activity open; the finishing counterpart is
 * ScanCodeSetTextFinishListener.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

public class ScanCodeSetTextCancelListener implements DialogInterface.OnClickListener {

    final ScanCodeActivity activity;

    final String text;

    public ScanCodeSetTextCancelListener(ScanCodeActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScanCodeActivity.getClipboardManager(activity).setText(text);
        dialog.cancel();
        ScanCodeActivity.setScanEnabled(activity, true);
    }

}
