/*
 * Touch listener that closes the fragment's dismissPopupWindow on any touch event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;

public class PopupTouchListener implements View.OnTouchListener{
    final FilmCommentEditFragment fragment;

    public PopupTouchListener(FilmCommentEditFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.dismissPopupWindow.dismiss();
        // Returning false leaves the touch unconsumed, so the view's normal touch and click
        // handling still run.
        return false;
    }
}
