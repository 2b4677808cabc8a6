/*
 * Sends a click on the film detail reputation block to one of four static dispatch methods of
 * FilmDetailReputationViewHolder, chosen by a type code fixed at construction, passing the holder
 * and clicked view.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.filmdetail.v2.component.reputation.FilmDetailReputationViewHolder;

public final class ReputationClickListener implements View.OnClickListener {
    public final int type;
    public final FilmDetailReputationViewHolder holder;

    public ReputationClickListener(FilmDetailReputationViewHolder holder, int i) {
        this.type = i;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // 0 is the award, 1 the score title, 2 the score icon; any other value reaches the score
        // count handler.
        switch (this.type) {
            case 0:
                FilmDetailReputationViewHolder.dispatchAwardClick(this.holder, view);
                return;
            case 1:
                FilmDetailReputationViewHolder.dispatchScoreTitleClick(this.holder, view);
                return;
            case 2:
                FilmDetailReputationViewHolder.dispatchScoreIconClick(this.holder, view);
                return;
            default:
                FilmDetailReputationViewHolder.dispatchScoreCountClick(this.holder, view);
                return;
        }
    }
}
