/*
 * Click handler that opens CinemaMainActivity for the given show. It passes the ShowMo and its id,
 * name, poster, duration and remark, along with the fragment's activity id, presale code and
 * coupon code, as extras.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.cinema.activity.CinemaMainActivity;
import com.taobao.movie.android.app.oscar.ui.film.fragment.NowPlayingFilmDetailFragment;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public class NowPlayingCinemaClickListener implements View.OnClickListener {

    final NowPlayingFilmDetailFragment fragment;
    final ShowMo showMo;

    public NowPlayingCinemaClickListener(NowPlayingFilmDetailFragment fragment, ShowMo showMo) {
        this.fragment = fragment;
        this.showMo = showMo;
    }

    @Override
    public void onClick(View v) {
        // All values are read when the click happens, so changes made to showMo or to the
        // fragment's codes before the click are carried in the intent.
        Intent intent = new Intent(fragment.getActivity(), CinemaMainActivity.class);
        intent.putExtra("KEY_SHOW_MO", showMo);
        intent.putExtra("KEY_MOVIE_ID", showMo.id);
        intent.putExtra("KEY_MOVIE_NAME", showMo.showName);
        intent.putExtra("KEY_MOVIE_POSTER", showMo.poster);
        intent.putExtra("KEY_MOVIE_DURATION", showMo.duration);
        intent.putExtra("KEY_OSCAR_MOVIE_REMARK", showMo.remark);
        intent.putExtra("KEY_ACTIVITY_ID", fragment.activityid);
        intent.putExtra("KEY_PRESALE_CODE", fragment.presaleCode);
        intent.putExtra("KEY_COUPON", fragment.couponCode);
        fragment.startActivity(intent);

    }
}
