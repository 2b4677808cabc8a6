/*
 * Dialog button handler that hands the scanned code string to the app navigator to open as a URL,
 * then finishes the scan activity; scanning is not re-enabled here.
 */
package unnamed;

import com.taobao.movie.android.common.scheme.MovieNavigator;
import android.content.DialogInterface;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

public class ScanCodeClearFinishListener implements DialogInterface.OnClickListener {

    final ScanCodeActivity activity;

    final String code;

    public ScanCodeClearFinishListener(ScanCodeActivity activity, String code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MovieNavigator.openUrl(code);
        activity.finish();
    }

}
