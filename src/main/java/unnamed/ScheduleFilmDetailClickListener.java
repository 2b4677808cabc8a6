/*
 * Opens the film detail screen for the show selected in the schedule fragment, passing that show
 * model and a showing flag as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.fragment.ScheduleListFragment;
import com.taobao.movie.android.app.ui.filmdetail.FilmDetailActivity;

public class ScheduleFilmDetailClickListener implements View.OnClickListener {

    final ScheduleListFragment fragment;

    public ScheduleFilmDetailClickListener(ScheduleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getBaseActivity(), FilmDetailActivity.class);
        intent.putExtra("KEY_SHOWING", true);
        // Read at click time, so the detail screen gets whichever show is selected when the tap
        // happens.
        intent.putExtra("KEY_SHOW_MO", fragment.selectedShowMo);
        intent.putExtra("KEY_FILM_LIST_TYPE", 3);
        fragment.getBaseActivity().startActivity(intent);
    }
}
