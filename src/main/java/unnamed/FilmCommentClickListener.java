/*
 * Forwards a click to one of two static handlers on FilmNewCommentDetailFragment, handing over the
 * stored fragment and the clicked view. The action type given to the constructor decides which
 * handler runs.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.filmcomment.fragment.FilmNewCommentDetailFragment;

public final class FilmCommentClickListener implements View.OnClickListener {
    public final int actionType;
    public final FilmNewCommentDetailFragment fragment;

    public FilmCommentClickListener(FilmNewCommentDetailFragment filmNewCommentDetailFragment, int i) {
        this.actionType = i;
        this.fragment = filmNewCommentDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks onPrimaryClick; any other value, negative ones included, goes to
        // onSecondaryClick.
        switch (actionType) {
            case 0:
                FilmNewCommentDetailFragment.onPrimaryClick(fragment, view);
                return;
            default:
                FilmNewCommentDetailFragment.onSecondaryClick(fragment, view);
                return;
        }
    }
}
