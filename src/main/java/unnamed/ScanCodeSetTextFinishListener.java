/*
 * Dialog button handler that copies its text to the clipboard, re-enables scanning and then
 * finishes the scan activity; unlike the cancel variant it does not cancel the dialog itself.
 */
package unnamed;

import android.content.DialogInterface;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

public class ScanCodeSetTextFinishListener implements DialogInterface.OnClickListener {

    final ScanCodeActivity activity;

    final String text;

    public ScanCodeSetTextFinishListener(ScanCodeActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ScanCodeActivity.getClipboardManager(activity).setText(text);
        ScanCodeActivity.setScanEnabled(activity, true);
        activity.finish();
    }

}
