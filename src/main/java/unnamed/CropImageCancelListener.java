/*
 * Cancel button of the crop screen: it finishes CropImageActivity without setting a result, so the
 * caller receives RESULT_CANCELED.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.profile.ui.CropImageActivity;

public class CropImageCancelListener implements View.OnClickListener {
    final CropImageActivity activity;

    public CropImageCancelListener(CropImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
