/*
 * Sends a click, with the fragment and the clicked view, to one of four static handlers on
 * FilmListModeFragment, chosen by the action code captured at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListModeFragment;

public final class FilmListModeClickListener implements View.OnClickListener {
    public final int action;

    /**
     * Held for the listener's whole life, so the fragment stays reachable while the listener is
     * attached.
     */
    public final FilmListModeFragment fragment;

    public FilmListModeClickListener(FilmListModeFragment filmListModeFragment, int i) {
        this.action = i;
        this.fragment = filmListModeFragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                FilmListModeFragment.onFirstViewClick(this.fragment, view);
                return;
            case 1:
                FilmListModeFragment.onSecondViewClick(this.fragment, view);
                return;
            case 2:
                FilmListModeFragment.onThirdViewClick(this.fragment, view);
                return;
            // Codes outside 0 to 2 reach the fourth handler.
            default:
                FilmListModeFragment.onFourthViewClick(this.fragment, view);
                return;
        }
    }
}
