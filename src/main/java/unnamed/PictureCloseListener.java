/*
 * Tap listener for the picture view. Any tap, wherever it lands, records a "Closeview_Click" event
 * and then sends a back press to the fragment's activity.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.common.fragment.PictureViewFragment;

public class PictureCloseListener implements ImageViewAttacher.OnViewTapListener {
    final PictureViewFragment fragment;
    public PictureCloseListener(PictureViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onViewTap(View view, float v, float v1) {
        fragment.onUTButtonClick("Closeview_Click");
        fragment.getActivity().onBackPressed();
    }
}
