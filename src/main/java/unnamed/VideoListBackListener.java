/*
 * Click listener that sends a back press to the list fragment's activity; the fragment must be
 * attached, since getActivity() is used unchecked.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.common.fragment.VideoListFragment;

public class VideoListBackListener implements View.OnClickListener{
    final VideoListFragment fragment;

    public VideoListBackListener(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
