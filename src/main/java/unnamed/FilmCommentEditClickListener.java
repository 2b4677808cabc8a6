/*
 * Routes clicks from four buttons of the film comment editor fragment through one listener class.
 * caseIndex selects the static handler: 0 retry, 1 back, 2 publish.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditNewFragment;

public final class FilmCommentEditClickListener implements View.OnClickListener {
    public final int caseIndex;
    public final FilmCommentEditNewFragment fragment;

    public FilmCommentEditClickListener(FilmCommentEditNewFragment filmCommentEditNewFragment, int i) {
        this.caseIndex = i;
        this.fragment = filmCommentEditNewFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseIndex) {
            case 0:
                FilmCommentEditNewFragment.onRetryClick(this.fragment, view);
                return;
            case 1:
                FilmCommentEditNewFragment.onBackClick(this.fragment, view);
                return;
            case 2:
                FilmCommentEditNewFragment.onPublishClick(this.fragment, view);
                return;
            // Any other index, including negative values, goes to the guide handler.
            default:
                FilmCommentEditNewFragment.onGuideClick(this.fragment, view);
                return;
        }
    }
}
