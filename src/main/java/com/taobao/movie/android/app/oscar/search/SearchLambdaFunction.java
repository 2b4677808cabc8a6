/*
 * Packs one of four deferred actions into a single Function0. Each constructor stores an owner
 * object, its cinema or show data and a fixed selector; invoke() casts both objects back and runs
 * the matching call. Selector 0 opens the schedule through the search fragment's presenter, and
 * the other selectors call static helpers on the owner's class.
 */
package com.taobao.movie.android.app.oscar.search;

import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmStikyListBaseFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmStikyFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemasBaseFragment;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import kotlin.jvm.functions.Function0;

public final class SearchLambdaFunction implements Function0 {
    // Chooses which callback body invoke() runs.
    public final int selector;
    /**
     * The owner object. Its runtime type must match the selector, because invoke casts it without
     * checking.
     */
    public final Object second;
    /**
     * The data item, a PageCinameMo or a ShowMo depending on the selector.
     */
    public final Object third;

    public SearchLambdaFunction(SearchCinemaFragment.CinemaItemListener second, PageCinameMo third) {
        this.selector = 0;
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

    public SearchLambdaFunction(CinemasBaseFragment second, PageCinameMo third) {
        this.selector = 8;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // selector is final and only set by the constructors to 0, 5, 6 or 8; 8 is the default.
        switch (this.selector) {
            case 0: {
                SearchCinemaFragment.CinemaItemListener listener = (SearchCinemaFragment.CinemaItemListener) this.second;
                PageCinameMo cinema = (PageCinameMo) this.third;
                // The presenter is looked up through the listener's fragment at call time, so the
                // one set by createPresenter is used. This case returns null.
                SearchCinemaFragment.getSearchCinemaPresenter(listener.fragment).navigateToSchedule(cinema);
                return null;
            }
            case 5:
                // For this case and the ones below, the helper's return value becomes invoke's
                // result.
                return FilmStikyListBaseFragment.navigateToCinemaList((FilmStikyListBaseFragment) this.second, (ShowMo) this.third);
            case 6:
                return UpcomingFilmStikyFragment.onLoginForWantStatus((UpcomingFilmStikyFragment) this.second, (ShowMo) this.third);
            default:
                return CinemasBaseFragment.callOpenCinemaSchedule((CinemasBaseFragment) this.second, (PageCinameMo) this.third);
        }
    }
}
