/*
 * Forwards rating changes from a MovieRatingBar and evaluate-option selections from a
 * CinemaReviewView to static handlers on FilmCommentEditNewFragment, passing the stored fragment
 * first.
 */
package unnamed;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditNewFragment;
import com.taobao.movie.android.app.oscar.ui.widget.MovieRatingBar;
import com.taobao.movie.android.common.filmreviewdialog.CinemaReviewView;
import com.taobao.movie.android.integration.cineamappraise.EvaluateOptionVO;

public final class FilmCommentEditListener implements MovieRatingBar.RatingChangeListener, CinemaReviewView.CineamAppraiseListener {
    public final FilmCommentEditNewFragment fragment;

    /**
     * The int argument is ignored; every instance forwards both callbacks the same way.
     */
    public FilmCommentEditListener(FilmCommentEditNewFragment fragment, int i) {
        this.fragment = fragment;
    }

    @Override
    public void onRatingChange(float f, boolean z) {
        // The rating value and flag reach the fragment unchanged.
        FilmCommentEditNewFragment.onRatingChanged(this.fragment, f, z);
    }

    @Override
    public void selectedQuestion(EvaluateOptionVO evaluateOptionVO) {
        FilmCommentEditNewFragment.onEvaluateOptionChanged(this.fragment, evaluateOptionVO);
    }
}
