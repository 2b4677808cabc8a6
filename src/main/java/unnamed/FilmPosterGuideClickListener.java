package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.activity.FilmPosterGuideActivity;

/** A tap anywhere on the poster guide closes the guide page. */
public class FilmPosterGuideClickListener implements View.OnClickListener {
    final FilmPosterGuideActivity activity;

    public FilmPosterGuideClickListener(FilmPosterGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
