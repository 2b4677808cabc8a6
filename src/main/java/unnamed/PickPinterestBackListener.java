/*
 * Click listener that makes the fragment's activity handle a back press; the fragment must still
 * be attached, since getActivity() is used unchecked.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.common.fragment.PickPinterestFragment;

public class PickPinterestBackListener implements View.OnClickListener {
    final PickPinterestFragment fragment;
    public PickPinterestBackListener(PickPinterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
