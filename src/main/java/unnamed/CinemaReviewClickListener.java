/*
 * Forwards a click, with the CinemaReviewView and the clicked view, to one of three static option
 * selectors, picked by the action code given at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.common.filmreviewdialog.CinemaReviewView;

public final class CinemaReviewClickListener implements View.OnClickListener {
    public final int action;

    public final CinemaReviewView reviewView;

    public CinemaReviewClickListener(CinemaReviewView cinemaReviewView, int i) {
        this.action = i;
        this.reviewView = cinemaReviewView;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                CinemaReviewView.selectFirstOption(this.reviewView, view);
                return;
            case 1:
                CinemaReviewView.selectSecondOption(this.reviewView, view);
                return;
            // Any code other than 0 or 1, such as 2 or -1, selects the third option.
            default:
                CinemaReviewView.selectThirdOption(this.reviewView, view);
                return;
        }
    }
}
