/*
 * Tap listener for a page in the pager viewer. It reaches the enclosing fragment through the
 * adapter's this$0 field, records "Closeview_Click" there and sends a back press to that
 * fragment's activity.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.common.fragment.PictureViewPagerFragment;

public class PictureViewPagerCloseListener implements ImageViewAttacher.OnViewTapListener {
    final PictureViewPagerFragment.PictureAdapter holder;

    public PictureViewPagerCloseListener(PictureViewPagerFragment.PictureAdapter holder) {
        this.holder = holder;
    }

    @Override
    public void onViewTap(View view, float v, float v1) {
        holder.this$0.onUTButtonClick("Closeview_Click");
        holder.this$0.getActivity().onBackPressed();
    }
}
