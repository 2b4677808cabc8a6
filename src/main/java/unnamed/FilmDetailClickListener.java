/*
 * One listener class serves four click targets on FilmDetailBaseInfoViewHolder, and the index
 * given at construction picks which static handler gets the click.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.filmdetail.v2.component.filmheadinfo.FilmDetailBaseInfoViewHolder;

public final class FilmDetailClickListener implements View.OnClickListener {
    public final int index;
    public final FilmDetailBaseInfoViewHolder holder;

    public FilmDetailClickListener(FilmDetailBaseInfoViewHolder filmDetailBaseInfoViewHolder, int index) {
        this.index = index;
        this.holder = filmDetailBaseInfoViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The mapping is 0 to poster, 1 to watched button and 2 to watched-no-score. Because of
        // the inverted test below, 3 or any other value, including negatives, goes to
        // watched-have-score.
        int i = this.index;
        if (i == 0) {
            FilmDetailBaseInfoViewHolder.onPosterClick(this.holder, view);
        } else if (i == 1) {
            FilmDetailBaseInfoViewHolder.onWatchedButtonClick(this.holder, view);
        } else if (i != 2) {
            FilmDetailBaseInfoViewHolder.onWatchedHaveScoreClick(this.holder, view);
        } else {
            FilmDetailBaseInfoViewHolder.onWatchedNoScoreClick(this.holder, view);
        }
    }
}
