/*
 * Toggles the camera torch on click, with the activity's result-pending flag holding the torch
 * state.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

public class ScanCodeToggleClickListener implements View.OnClickListener {

    final ScanCodeActivity activity;

    public ScanCodeToggleClickListener(ScanCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Read before flipping: false turns the torch on, then the flag becomes true.
        ScanCodeActivity.getCameraManager(activity).setTorch(!ScanCodeActivity.isResultPending(activity));
        ScanCodeActivity.setResultPending(activity, !ScanCodeActivity.isResultPending(activity));
    }

}
