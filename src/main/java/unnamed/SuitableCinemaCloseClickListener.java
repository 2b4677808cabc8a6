/*
 * Clears the active filter tag by hiding it and starts a new search, the same steps the area
 * filter takes for its catch-all choice.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.SuitableCinemaListFragment;

public class SuitableCinemaCloseClickListener implements View.OnClickListener {

    final SuitableCinemaListFragment fragment;

    public SuitableCinemaCloseClickListener(SuitableCinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.filterTagView.setVisibility(View.GONE);
        fragment.startResearch();
    }
}
