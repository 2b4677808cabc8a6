/*
 * Forwards focus changes to a static handler of FilmCommentEditNewFragment, picked by a type code
 * set once in the constructor, passing the fragment, view and focus flag along.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditNewFragment;

public final class FilmCommentFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final FilmCommentEditNewFragment fragment;

    public FilmCommentFocusListener(FilmCommentEditNewFragment filmCommentEditNewFragment, int i) {
        this.type = i;
        this.fragment = filmCommentEditNewFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // Type 0 selects the content handler; every other value selects the title handler.
        switch (this.type) {
            case 0:
                FilmCommentEditNewFragment.onContentFocusChange(this.fragment, view, z);
                return;
            default:
                FilmCommentEditNewFragment.onTitleFocusChange(this.fragment, view, z);
                return;
        }
    }
}
