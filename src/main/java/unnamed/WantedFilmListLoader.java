/*
 * Paging callback for the wanted-film list. It fetches pages from FilmWantRepository and collects
 * them into the presenter's wantedFilms. deliverValue starts each request with a cursor string,
 * and applyResult appends each returned page to the shared list. checkValid compares the loaded
 * size with the reported total. As an inner class of AbstractLceePresenter it is bound to the
 * presenter passed in, whose wantedFilms, userId, mixUserId and pageIndex it reads and writes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.repository.wantsee.FilmWantRepository;
import com.taobao.movie.android.app.presenter.bricks.AbstractLceePresenter;
import com.taobao.movie.android.app.ui.film.wantsee.presenter.IWantedFilmListView;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import java.util.ArrayList;

public class WantedFilmListLoader extends AbstractLceePresenter<IWantedFilmListView>.ViewStateCallback<FilmListInfo> {
    private static transient ISurgeon $surgeonFlag;
    final WantedFilmListPresenter presenter;

    WantedFilmListLoader(WantedFilmListPresenter wantedFilmListPresenter, Context context) {
        // The qualified super call makes the given presenter the enclosing instance of the
        // inherited ViewStateCallback.
        wantedFilmListPresenter.super(context);
        this.presenter = wantedFilmListPresenter;
    }

    @Override
    protected void applyResult(boolean z, FilmListInfo filmListInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, Boolean.valueOf(z), filmListInfo});
        } else {
            // An empty value, or a list cleared by refresh, starts a fresh FilmListInfo that
            // copies this page's counts. Otherwise the page is appended. For example, a first page
            // of 10 films with count 25 holds 10 films, and the next page raises that to 20.
            if (TextUtils.isEmpty(this.value) || this.presenter.wantedFilms == null) {
                this.presenter.wantedFilms = new FilmListInfo();
                this.presenter.wantedFilms.count = filmListInfo.count;
                this.presenter.wantedFilms.soldCount = filmListInfo.soldCount;
                this.presenter.wantedFilms.filterSold = filmListInfo.filterSold;
                this.presenter.wantedFilms.filmList = new ArrayList(10);
            }
            this.presenter.wantedFilms.filmList.addAll(filmListInfo.filmList);
            super.applyResult(z, filmListInfo);
        }
    }

    /**
     * The size is compared as a long. With 20 films loaded, filterSold 0 and count 25, 20 >= 25 is
     * false, so true is returned. With filterSold 1 and soldCount 12, twelve loaded films end
     * paging. A null or empty accumulated list gives false.
     */
    @Override
    protected boolean checkValid(boolean z, FilmListInfo filmListInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), filmListInfo})).booleanValue();
        } else if (this.presenter.wantedFilms == null || CollectionUtils6.isEmpty(this.presenter.wantedFilms.filmList)) {
            return false;
        } else {
            // More remain while fewer films are loaded than the (sold or total) count
            return true ^ ((long) this.presenter.wantedFilms.filmList.size()) >= (this.presenter.wantedFilms.filterSold == 1 ? this.presenter.wantedFilms.soldCount : this.presenter.wantedFilms.count);
        }
    }

    @Override
    protected void deliverValue(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        // An empty cursor is sent as "0". Any other cursor is replaced by computeValue over all
        // accumulated films while that list is non-empty.
        if (TextUtils.isEmpty(str)) {
            str = "0";
        } else if (!(this.presenter.wantedFilms == null || CollectionUtils6.isEmpty(this.presenter.wantedFilms.filmList))) {
            str = computeValue(false, this.presenter.wantedFilms);
        }
        FilmWantRepository filmWantRepository = FilmWantRepository.INSTANCE;
        String fields = MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_WANTSHOWS);
        WantedFilmListPresenter wantedFilmListPresenter = this.presenter;
        // Each request asks for 10 films and carries the stored pageIndex, the current city code
        // and whether the view's filter-sold box is checked. This loader receives the result. The
        // presenter must have a view here.
        filmWantRepository.queryWantedFilmListNew(fields, wantedFilmListPresenter.userId, wantedFilmListPresenter.mixUserId, 10, str, wantedFilmListPresenter.pageIndex, RegionInfoProxy.INSTANCE.getCityCode(), ((IWantedFilmListView) this.presenter.getView()).isFilterSoldChecked(), true, this);
    }

    @Override
    protected String computeValue(boolean z, FilmListInfo filmListInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return (String) iSurgeon.surgeon$dispatch("3", new Object[]{this, Boolean.valueOf(z), filmListInfo});
        } else if (filmListInfo == null || CollectionUtils6.isEmpty(filmListInfo.filmList)) {
            // This is the same "0" cursor that deliverValue sends when none is given.
            return "0";
        } else {
            return ((ShowMo) ListUtils4.get(filmListInfo.filmList, 1)).id;
        }
    }

    @Override
    protected boolean isDataEmpty(FilmListInfo filmListInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return ((Boolean) iSurgeon.surgeon$dispatch("1", new Object[]{this, filmListInfo})).booleanValue();
        } else if (filmListInfo == null || CollectionUtils6.isEmpty(filmListInfo.filmList)) {
            return true;
        } else {
            return false;
        }
    }
}
