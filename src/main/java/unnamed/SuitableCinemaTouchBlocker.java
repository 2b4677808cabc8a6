/*
 * Touch listener that reports every touch as handled, so the view it is attached to consumes all
 * touch events and its own touch handling never runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.SuitableCinemaListFragment;

public class SuitableCinemaTouchBlocker implements View.OnTouchListener {

    final SuitableCinemaListFragment fragment;

    public SuitableCinemaTouchBlocker(SuitableCinemaListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
