/*
 * Click handler that hands a tapped view's click to the cinema detail activity's back handling, so
 * the view acts like the Back key.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaDetailActivity;

public class CinemaDetailBackClickListener implements View.OnClickListener {
    final CinemaDetailActivity activity;

    public CinemaDetailBackClickListener(CinemaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
