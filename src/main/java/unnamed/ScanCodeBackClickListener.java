/*
 * Click handler that treats a tap on its view as the back key, calling onBackPressed on the scan
 * activity it was built with.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

public class ScanCodeBackClickListener implements View.OnClickListener {

    final ScanCodeActivity activity;

    public ScanCodeBackClickListener(ScanCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }

}
