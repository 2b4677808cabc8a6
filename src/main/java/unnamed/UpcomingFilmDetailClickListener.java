/*
 * Click handler that launches CinemaMainActivity from an UpcomingFilmDetailFragment, with the show
 * and fragment fixed at construction. Each click packs the whole ShowMo and its id, name, poster,
 * duration and remark into intent extras. The fragment's activityid, presaleCode and couponCode
 * are added too, then the fragment starts the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmDetailFragment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

/**
 * Opens the cinema list for the given show.
 */
public class UpcomingFilmDetailClickListener implements View.OnClickListener {
    final UpcomingFilmDetailFragment fragment;
    final ShowMo show;

    public UpcomingFilmDetailClickListener(UpcomingFilmDetailFragment fragment, ShowMo show) {
        this.fragment = fragment;
        this.show = show;
    }

    @Override
    public void onClick(View v) {
        // Both the intent's context and the launch come from the fragment, so this relies on the
        // fragment being attached when the click arrives.
        Intent intent = new Intent(fragment.getActivity(), CinemaMainActivity.class);
        intent.putExtra("KEY_SHOW_MO", show);
        intent.putExtra("KEY_MOVIE_ID", show.id);
        intent.putExtra("KEY_MOVIE_NAME", show.showName);
        intent.putExtra("KEY_MOVIE_POSTER", show.poster);
        intent.putExtra("KEY_MOVIE_DURATION", show.duration);
        intent.putExtra("KEY_OSCAR_MOVIE_REMARK", show.remark);
        intent.putExtra("KEY_ACTIVITY_ID", fragment.activityid);
        intent.putExtra("KEY_PRESALE_CODE", fragment.presaleCode);
        intent.putExtra("KEY_COUPON", fragment.couponCode);
        fragment.startActivity(intent);
    }
}
