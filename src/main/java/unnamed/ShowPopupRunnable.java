/*
 * Shows the fragment's popup just above the sync button, 44 dp from the left edge, then posts
 * DismissPopupRunnable to hide it after 2000 ms. Nothing happens once the fragment is detached.
 */
package unnamed;

import android.view.Gravity;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmCommentEditFragment;

public class ShowPopupRunnable implements Runnable{

    final FilmCommentEditFragment fragment;

    public ShowPopupRunnable(FilmCommentEditFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && fragment.isAdded()) {
            int[] location = new int[2];
            fragment.mSyncSinaBtn.getLocationOnScreen(location);
            // The y position is the button's top minus the popup's measured height, e.g. 900 minus
            // 120 gives 780.
            fragment.popupWindow.showAtLocation(fragment.mSyncSinaBtn, Gravity.NO_GRAVITY, (int) DensityUtil.dipToPx(44.0F), location[1] - fragment.popupWindow.getContentView().getMeasuredHeight());
            fragment.mSyncSinaBtn.postDelayed(new DismissPopupRunnable(this), 2000);
        }
    }
}
