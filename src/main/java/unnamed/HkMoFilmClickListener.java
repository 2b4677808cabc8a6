/*
 * Click handler for a film item. Each click is routed to one of two static navigation actions on
 * HkMoFilmView, chosen by the type fixed at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.search.v2.component.film.hkmo.HkMoFilmBean;
import com.taobao.movie.android.app.search.v2.component.film.hkmo.HkMoFilmView;

public final class HkMoFilmClickListener implements View.OnClickListener {
    /**
     * 0 selects the film-detail jump; every other value selects the action-link jump.
     */
    public final int type;
    public final HkMoFilmView view;
    public final HkMoFilmBean.OverseaFilmInfo filmInfo;

    public HkMoFilmClickListener(HkMoFilmView hkMoFilmView, HkMoFilmBean.OverseaFilmInfo overseaFilmInfo, int i) {
        this.type = i;
        this.view = hkMoFilmView;
        this.filmInfo = overseaFilmInfo;
    }


    @Override
    public final void onClick(View view) {
        // Both branches get the stored film view and film info plus the clicked view, so one
        // listener class serves both targets.
        switch (this.type) {
            case 0:
                HkMoFilmView.jumpToFilmDetail(this.view, this.filmInfo, view);
                return;
            default:
                HkMoFilmView.jumpToActionLink(this.view, this.filmInfo, view);
                return;
        }
    }
}
