package unnamed;

import android.view.View;

import com.taobao.movie.android.app.ui.cinema.view.CinemaLocaitonTipHkmoItem;

/**
 * The location tip row's taps: kind 0 (the refresh text) locates again, any other kind (the whole
 * row, when location is off) opens the location settings.
 */
public final class LocationTipClickListener implements View.OnClickListener {
    public final CinemaLocaitonTipHkmoItem item;
    public final CinemaLocaitonTipHkmoItem.ViewHolder holder;
    public final int kind;

    public LocationTipClickListener(CinemaLocaitonTipHkmoItem item, CinemaLocaitonTipHkmoItem.ViewHolder holder, int kind) {
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            CinemaLocaitonTipHkmoItem.onRefreshClick(item, holder, view);
        } else {
            CinemaLocaitonTipHkmoItem.onOpenLocationClick(item, holder, view);
        }
    }
}
