/*
 * Click handler that routes a tap to the hosting activity's back handling, so the cinema list's
 * back control acts like the system back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.SuitableCinemaListFragment;

public class SuitableCinemaBackClickListener implements View.OnClickListener {

    final SuitableCinemaListFragment fragment;

    public SuitableCinemaBackClickListener(SuitableCinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getBaseActivity().onBackPressed();
    }
}
