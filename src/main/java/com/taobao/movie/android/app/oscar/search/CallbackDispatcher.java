/*
 * Packages one receiver and one argument with a numeric type code so the call can run later
 * through Kotlin's Function0 interface. Each constructor fixes the receiver's class, the
 * argument's class and the code together. invoke later switches on the code, casts both fields
 * back to those classes and calls a static method of the receiver's class. The fields are final,
 * so repeated invocations always use the same target and argument.
 */
package com.taobao.movie.android.app.oscar.search;

import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaActivityCardItemView;
import com.taobao.movie.android.app.oscar.ui.cinema.widget.CinemaCardView;
import com.taobao.movie.android.app.oscar.ui.community.fragment.CommunityFilmHallDetailFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmListBaseFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.FilmStikyListBaseFragment;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmStikyFragment;
import com.taobao.movie.android.app.search.MVGeneralSearchViewActivity;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemasBaseFragment;
import com.taobao.movie.android.app.ui.cinema.fragment.CinemasBaseFragment$15;
import com.taobao.movie.android.integration.oscar.model.PageCinameMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Deferred callback; the type selects which target method receives the argument.
 */
public final class CallbackDispatcher implements Function0 {
    /**
     * The receiver. Its runtime class is always the one its constructor accepted, or a subclass of
     * it, so the cast in invoke matches.
     */
    public final Object target;
    /**
     * Passed on unchanged to the receiver's handler. invoke casts it to the same class the
     * constructor took for that code.
     */
    public final Object argument;
    /**
     * Selector read by invoke. The constructors assign codes 0 through 9, one for each receiver
     * class.
     */
    public final int type;

    /**
     * Code 0. On invoke, the fragment's search presenter is told which cinema was selected.
     */
    public CallbackDispatcher(SearchCinemaFragment searchCinemaFragment, PageCinameMo pageCinameMo) {
        this.type = 0;
        this.target = searchCinemaFragment;
        this.argument = pageCinameMo;
    }

    public CallbackDispatcher(CinemaActivityCardItemView cinemaActivityCardItemView, String str) {
        this.type = 1;
        this.target = cinemaActivityCardItemView;
        this.argument = str;
    }

    public CallbackDispatcher(CinemaCardView cinemaCardView, String str) {
        this.type = 2;
        this.target = cinemaCardView;
        this.argument = str;
    }

    /**
     * Code 3 keeps the argument as a plain Object, so invoke passes it on without a cast.
     */
    public CallbackDispatcher(CommunityFilmHallDetailFragment communityFilmHallDetailFragment, Object obj) {
        this.type = 3;
        this.target = communityFilmHallDetailFragment;
        this.argument = obj;
    }

    public CallbackDispatcher(FilmListBaseFragment filmListBaseFragment, ShowMo showMo) {
        this.type = 4;
        this.target = filmListBaseFragment;
        this.argument = showMo;
    }

    public CallbackDispatcher(FilmStikyListBaseFragment filmStikyListBaseFragment, ShowMo showMo) {
        this.type = 5;
        this.target = filmStikyListBaseFragment;
        this.argument = showMo;
    }

    public CallbackDispatcher(UpcomingFilmStikyFragment upcomingFilmStikyFragment, ShowMo showMo) {
        this.type = 6;
        this.target = upcomingFilmStikyFragment;
        this.argument = showMo;
    }

    public CallbackDispatcher(MVGeneralSearchViewActivity mVGeneralSearchViewActivity, List list) {
        this.type = 7;
        this.target = mVGeneralSearchViewActivity;
        this.argument = list;
    }

    /**
     * Code 9 has no case of its own in invoke. It falls to the default branch, which is the only
     * branch that calls handleDecorationCinema.
     */
    public CallbackDispatcher(CinemasBaseFragment$15 decorationListener, PageCinameMo pageCinameMo) {
        this.type = 9;
        this.target = decorationListener;
        this.argument = pageCinameMo;
    }

    /**
     * Code 8 is declared after code 9, but constructor order has no effect. Only the stored code
     * picks the branch.
     */
    public CallbackDispatcher(CinemasBaseFragment cinemasBaseFragment, PageCinameMo pageCinameMo) {
        this.type = 8;
        this.target = cinemasBaseFragment;
        this.argument = pageCinameMo;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // The presenter is looked up when invoke runs, not at construction. The call
                // therefore reaches whatever presenter the fragment holds at that moment.
                SearchCinemaFragment.getSearchCinemaPresenter((SearchCinemaFragment) this.target).onCinemaSelected((PageCinameMo) this.argument);
                return null;
            case 1:
                return CinemaActivityCardItemView.onActivityAction((CinemaActivityCardItemView) this.target, (String) this.argument);
            case 2:
                return CinemaCardView.onCardAction((CinemaCardView) this.target, (String) this.argument);
            case 3:
                return CommunityFilmHallDetailFragment.onHallAction((CommunityFilmHallDetailFragment) this.target, this.argument);
            case 4:
                return FilmListBaseFragment.onFilmAction((FilmListBaseFragment) this.target, (ShowMo) this.argument);
            case 5:
                return FilmStikyListBaseFragment.onStickyFilmAction((FilmStikyListBaseFragment) this.target, (ShowMo) this.argument);
            case 6:
                return UpcomingFilmStikyFragment.onUpcomingFilmAction((UpcomingFilmStikyFragment) this.target, (ShowMo) this.argument);
            case 7:
                return MVGeneralSearchViewActivity.onSearchResultAction((MVGeneralSearchViewActivity) this.target, (List) this.argument);
            case 8:
                return CinemasBaseFragment.handleLocationItem((CinemasBaseFragment) this.target, (PageCinameMo) this.argument);
            default:
                CinemasBaseFragment$15.handleDecorationCinema((CinemasBaseFragment$15) this.target, (PageCinameMo) this.argument);
                return null;
        }
    }
}
