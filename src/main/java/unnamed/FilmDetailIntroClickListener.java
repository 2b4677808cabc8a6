/*
 * Forwards a view click to one of two static handlers on FilmDetailIntroductionViewHolderV2,
 * picked by the which code set at construction: 0 calls the egg-click handler and any other value
 * calls the watching-tip handler, each given the stored holder and the clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.filmdetail.v2.component.movieintroduction.FilmDetailIntroductionViewHolderV2;

public final class FilmDetailIntroClickListener implements View.OnClickListener {
    public final int which;
    public final FilmDetailIntroductionViewHolderV2 holder;

    public FilmDetailIntroClickListener(FilmDetailIntroductionViewHolderV2 filmDetailIntroductionViewHolderV2, int i) {
        this.which = i;
        this.holder = filmDetailIntroductionViewHolderV2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0:
                FilmDetailIntroductionViewHolderV2.onEggClick(this.holder, view);
                return;
            default:
                FilmDetailIntroductionViewHolderV2.onWatchingTipClick(this.holder, view);
                return;
        }
    }
}
