/*
 * Runs one of three static FilmReviewActivity methods on the stored activity, chosen by the action
 * code. Code 0 tracks exposure, code 1 starts the rating bar animation, and any other value opens
 * the edit page.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.activity.FilmReviewActivity;

public final class FilmReviewRunnable implements Runnable {
    public final int action;
    public final FilmReviewActivity activity;

    public FilmReviewRunnable(FilmReviewActivity filmReviewActivity, int i) {
        this.action = i;
        this.activity = filmReviewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        if (i == 0) {
            FilmReviewActivity.trackExpose(this.activity);
        } else if (i != 1) {
            FilmReviewActivity.gotoEditPage(this.activity);
        } else {
            FilmReviewActivity.startRatingBarAnim(this.activity);
        }
    }
}
