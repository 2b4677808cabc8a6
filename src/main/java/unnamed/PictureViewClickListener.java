/*
 * Click listener for the left and right buttons of a FilmCommentPictureViewFragment, which chooses
 * the handler by the stored index.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.common.fragment.FilmCommentPictureViewFragment;

public final class PictureViewClickListener implements View.OnClickListener {
    public final int index;

    public final FilmCommentPictureViewFragment fragment;

    public PictureViewClickListener(FilmCommentPictureViewFragment filmCommentPictureViewFragment, int i) {
        this.index = i;
        this.fragment = filmCommentPictureViewFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects the left-button handler, and every other index, for example 1, selects the
        // right-button handler.
        switch (this.index) {
            case 0:
                FilmCommentPictureViewFragment.onLeftButtonClick(this.fragment, view);
                return;
            default:
                FilmCommentPictureViewFragment.onRightButtonClick(this.fragment, view);
                return;
        }
    }
}
