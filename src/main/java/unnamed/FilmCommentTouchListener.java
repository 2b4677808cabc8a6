/*
 * Routes touch events in the comment editor to one of two static handlers on the fragment, chosen
 * by the index fixed at construction. An index of 0 goes to onContentTouch and any other value
 * goes to onTouchHideKeyboard. The handler's return value decides whether the touch is consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditNewFragment;

public final class FilmCommentTouchListener implements View.OnTouchListener {
    public final int index;
    public final FilmCommentEditNewFragment fragment;

    public FilmCommentTouchListener(FilmCommentEditNewFragment filmCommentEditNewFragment, int i) {
        this.index = i;
        this.fragment = filmCommentEditNewFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.index) {
            case 0:
                return FilmCommentEditNewFragment.onContentTouch(this.fragment, view, motionEvent);
            default:
                return FilmCommentEditNewFragment.onTouchHideKeyboard(this.fragment, view, motionEvent);
        }
    }
}
