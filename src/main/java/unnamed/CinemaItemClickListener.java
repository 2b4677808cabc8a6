/*
 * Click listener bound to one cinema: each click passes the stored activity and that CinemaMo to
 * CinemaListAmapActivity.openCinemaInMap.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaListAmapActivity;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;

import pnf.this_.object.does.not.Exist;

public class CinemaItemClickListener implements View.OnClickListener {
    final CinemaListAmapActivity activity;
    /**
     * Fixed at construction, so each list item needs its own listener to open its own cinema.
     */
    final CinemaMo cinema;

    public CinemaItemClickListener(CinemaListAmapActivity activity, CinemaMo cinema) {
        this.activity = activity;
        this.cinema = cinema;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        CinemaListAmapActivity.openCinemaInMap(this.activity, this.cinema);
    }
}
