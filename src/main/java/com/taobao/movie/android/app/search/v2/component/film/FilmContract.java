/*
 * Declares the film search card's roles: Model exposes the card type, keyword, origin and ShowMo;
 * Presenter handles navigation, favorites and the all-tab check; View renders a ShowMo and updates
 * its favorite state.
 */
package com.taobao.movie.android.app.search.v2.component.film;

import com.taobao.movie.android.app.search.v2.SearchConstant;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.youku.arch.v3.view.IContract;

public class FilmContract implements IContract {

    /**
     * Model and View are package-private, so only classes in this package can implement or call
     * them.
     */
    interface Model {
        SearchConstant.ResultItemType getItemCardType();

        String getKeyWord();

        int getOrigin();

        ShowMo getShowMo();
    }

    public interface Presenter {
        void gotoAddFilmPage();

        void gotoFilmCinemaList();

        void gotoFilmDetail();

        void gotoPlayLongVideo();

        void gotoVideoListDetail();

        boolean isCurrentAllTab();

        void onFavoriteBtnClk(String showId, int status, int position);

        void updateFavoriteStatus(ShowMo showMo);
    }

    interface View {
        String getBtnType();

        void renderView(ShowMo showMo, String keyword, int origin, SearchConstant.ResultItemType itemType, int position);

        void updateFavoriteStatus(ShowMo showMo);
    }
}
