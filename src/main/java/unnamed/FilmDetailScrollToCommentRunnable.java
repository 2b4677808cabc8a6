/*
 * Runnable that smoothly scrolls the film detail combo list so the comment block lands just below
 * the action bar and the status bar padding.
 */
package unnamed;

import android.content.res.TypedArray;

import com.taobao.movie.android.R;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmDetailBaseFragment;

public class FilmDetailScrollToCommentRunnable implements Runnable {

    final FilmDetailBaseFragment fragment;

    public FilmDetailScrollToCommentRunnable(FilmDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Uses the comment item's current Y position, so it gives the right target only after
        // layout has placed that view.
        int top = (int)fragment.commentBlock.viewHolder.itemView.getY();

        // actionBarColor holds the action bar height in pixels and keeps 200 when the theme
        // defines no actionBarSize.
        int actionBarColor = 200;
        TypedArray arr = fragment.getActivity().obtainStyledAttributes(new int[]
                {R.attr.actionBarSize});
        actionBarColor = arr.getDimensionPixelSize(0, actionBarColor);
        // Example target: top 900, bar height 168 and status padding 63 give a scroll to y 669.
        arr.recycle();

        ((ComboListFragment)fragment.getComboList()).getScrollView().smoothScrollTo(0, top - actionBarColor- DisplayUtils.getStatusBarPadding());
    }
}
