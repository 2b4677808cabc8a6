package com.taobao.movie.android.app.oscar.search;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaActivityCardItemView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaCardView;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityFilmHallDetailFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListBaseFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmStikyListBaseFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmStikyFragment;
import com.taobao.movie.android.app.search.MVGeneralSearchViewActivity;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemasBaseFragment;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * A Function0 whose invoke() body is chosen by the selector its constructor sets. second holds the
 * receiver and third the argument, both stored as Object, so each case casts them back to the
 * constructor's types.
 */
public final class SearchLambdaFunction implements Function0 {
    // Chooses which callback body invoke() runs.
    public final int selector;
    public final Object second;
    public final Object third;

    public SearchLambdaFunction(SearchCinemaFragment.CinemaItemListener second, PageCinameMo third) {
        this.selector = 0;
        this.second = second;
        this.third = third;
    }

    public SearchLambdaFunction(CinemaActivityCardItemView second, String third) {
        this.selector = 1;
        this.second = second;
        this.third = third;
    }

    public SearchLambdaFunction(CinemaCardView second, String third) {
        this.selector = 2;
        this.second = second;
        this.third = third;
    }

    public SearchLambdaFunction(CommunityFilmHallDetailFragment second, Object third) {
        this.selector = 3;
        this.second = second;
        this.third = third;
    }

    public SearchLambdaFunction(FilmListBaseFragment second, ShowMo third) {
        this.selector = 4;
        this.second = second;
        this.third = third;
    }

    public SearchLambdaFunction(FilmStikyListBaseFragment second, ShowMo third) {
        this.selector = 5;
        this.second = second;
        this.third = third;
    }

    public SearchLambdaFunction(UpcomingFilmStikyFragment second, ShowMo third) {
        this.selector = 6;
        this.second = second;
        this.third = third;
    }

    public SearchLambdaFunction(MVGeneralSearchViewActivity second, List third) {
        this.selector = 7;
        this.second = second;
        this.third = third;
    }

    /**
     * Selector 9 is assigned here and 8 in the next constructor. invoke() handles 9 in its default
     * branch.
     */
    public SearchLambdaFunction(CinemasBaseFragment.CinemaEventListener second, PageCinameMo third) {
        this.selector = 9;
        this.second = second;
        this.third = third;
    }

    public SearchLambdaFunction(CinemasBaseFragment second, PageCinameMo third) {
        this.selector = 8;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // selector is final and only set by the constructors to 0–9, so every value reaches a case
        // or the default.
        switch (this.selector) {
            // The presenter is looked up when invoke runs, not when this object is built, so the
            // fragment's current presenter is used.
            case 0: {
                SearchCinemaFragment.CinemaItemListener listener = (SearchCinemaFragment.CinemaItemListener) this.second;
                PageCinameMo cinema = (PageCinameMo) this.third;
                SearchCinemaFragment.getSearchCinemaPresenter(listener.fragment).onCinemaClick(cinema);
                return null;
            }
            case 1:
                return CinemaActivityCardItemView.handleUrl((CinemaActivityCardItemView) this.second, (String) this.third);
            case 2:
                return CinemaCardView.handleUrl((CinemaCardView) this.second, (String) this.third);
            case 3:
                return CommunityFilmHallDetailFragment.handleData((CommunityFilmHallDetailFragment) this.second, this.third);
            case 4:
                return FilmListBaseFragment.handleShow((FilmListBaseFragment) this.second, (ShowMo) this.third);
            case 5:
                return FilmStikyListBaseFragment.handleShow((FilmStikyListBaseFragment) this.second, (ShowMo) this.third);
            case 6:
                return UpcomingFilmStikyFragment.handleShow((UpcomingFilmStikyFragment) this.second, (ShowMo) this.third);
            case 7:
                return MVGeneralSearchViewActivity.handleImmersiveLevel((MVGeneralSearchViewActivity) this.second, (List) this.third);
            case 8:
                return CinemasBaseFragment.selectCinema((CinemasBaseFragment) this.second, (PageCinameMo) this.third);
            // Reached only with selector 9. Like case 0, it returns null, while the other cases
            // return their handler's result.
            default:
                CinemasBaseFragment.CinemaEventListener.handleCinema((CinemasBaseFragment.CinemaEventListener) this.second, (PageCinameMo) this.third);
                return null;
        }
    }
}
