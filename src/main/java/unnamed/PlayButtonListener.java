package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.cinema.view.CinemaHkMoInPageItem;
import com.taobao.movie.android.app.ui.cinema.view.CinemaLocaitonTipItem;
import com.taobao.movie.android.app.ui.filmcomment.view.FilmCommentItemV2;

/**
 * One click listener for several list items; the constructor used fixes which handler of the
 * item runs. An item that is itself a click listener gets the click.
 */
public final class PlayButtonListener implements View.OnClickListener {

    private final int kind;
    private final Object target;

    public PlayButtonListener(CinemaHkMoInPageItem item) {
        this.kind = 0;
        this.target = item;
    }

    /** The row of the open-location state, which leads to the location settings. */
    public PlayButtonListener(CinemaLocaitonTipItem item) {
        this.kind = 1;
        this.target = item;
    }

    public PlayButtonListener(FilmCommentItemV2 item) {
        this.kind = 2;
        this.target = item;
    }

    public PlayButtonListener(WantedListItem item) {
        this.kind = 3;
        this.target = item;
    }

    public PlayButtonListener(View.OnClickListener item) {
        this.kind = 4;
        this.target = item;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                CinemaHkMoInPageItem.onItemClick((CinemaHkMoInPageItem) target, v);
                return;
            case 1:
                CinemaLocaitonTipItem.onDismissClick((CinemaLocaitonTipItem) target, v);
                return;
            case 2:
                FilmCommentItemV2.onCardClick((FilmCommentItemV2) target, v);
                return;
            case 3:
                WantedListItem.onPlayFilmClick((WantedListItem) target, v);
                return;
            default:
                ((View.OnClickListener) target).onClick(v);
        }
    }
}
