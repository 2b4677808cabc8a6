/*
 * Click handler that asks the scan activity, through its static helper, to open its album picker.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.common.scan.ScanCodeActivity;

public class ScanCodeOpenClickListener implements View.OnClickListener {

    final ScanCodeActivity activity;

    public ScanCodeOpenClickListener(ScanCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ScanCodeActivity.launchAlbumPicker(activity);
    }

}
