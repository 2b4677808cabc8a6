/*
 * Click listener that forwards a click to the fragment's activity as a back press; the fragment
 * must be attached, since getActivity() is used unchecked.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.common.fragment.PinterestFragment;

public class PinterestBackListener implements View.OnClickListener{
    final PinterestFragment fragment;

    public PinterestBackListener(PinterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
