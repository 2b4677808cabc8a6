/*
 * Drives the paged list of films a user wants to see. refresh lazily builds a last-id paged use
 * case whose requestData asks FilmWantRepository for 10 films at a time. Its onDataReceived
 * appends each page into the shared filmListInfo, which hasMoreData compares against the server's
 * totals. filterNewShows keeps a seenIds string so that pages repeating earlier films pass only
 * new ones on, and a successful refresh clears both. Deletion goes through FilmWantRepository and
 * reports back through DeleteWantedFilmMtopListener, while removeFilm trims the local copy.
 */
package com.taobao.movie.android.app.ui.film.wantsee.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.repository.wantsee.FilmWantRepository;
import com.taobao.movie.android.app.presenter.bricks.LceeBricksDefaultPresenter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.EncryptUtil;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.ArrayList;
import java.util.List;

import unnamed.ListUtil;

/**
 * 想看影片列表Presenter
 */
public class WantedFilmListPresenter
        extends LceeBricksDefaultPresenter<IWantedFilmListView> {
    /**
     * Every method below first asks InstrumentAPI whether this static ISurgeon supports its key.
     * If so, the receiver and arguments go to surgeon$dispatch, its result is returned and the
     * method body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Created on the first refresh and reused afterwards; until then hasMore and isLoadingMore
     * report false.
     */
    private LceeLastIdPagedDefaultMtopUseCase<FilmListInfo> useCase;
    public String userId;
    public String mixUserId;
    /**
     * Holds every page received since the last refresh, with the count, soldCount and filterSold
     * values taken from the first page.
     */
    public FilmListInfo filmListInfo;
    /**
     * Semicolon-joined ids already handed out by filterNewShows; a successful refresh resets it to
     * null.
     */
    private String seenIds;
    /**
     * Page number sent with each request; it is restored from and saved to MovieCacheSet unless
     * the list was opened from the personal page.
     */
    public int page;
    private boolean fromPersonal;

    @Override
    public void initParam(Bundle data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, data});
            return;
        }
        // With a null bundle every field keeps its default, so page stays 0 rather than 1.
        if (data != null) {
            userId = data.getString("userId");
            mixUserId = data.getString("mixUserId");
            fromPersonal = data.getBoolean("formpersonal");
            if (!fromPersonal) {
                // The stored page is keyed per logged-in user and falls back to 1 when nothing was
                // saved.
                page = MovieCacheSet.getInstance().getInt(getCacheKey(), 1);
            } else {
                page = 1;
            }
        }
    }

    private String getCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (String) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        // The key is the login user id followed by "wantedfilmlist", passed through EncryptUtil
        // with the view's activity, so it needs an attached view. Two users on one device get
        // separate saved pages.
        String userId = LoginManagerProxy.instance.getUserId();
        return EncryptUtil.encryptText(getView().getActivity(), userId + "wantedfilmlist");
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        if (useCase != null) {
            return useCase.hasMore();
        }
        return false;
    }

    @Override
    public void onViewContentInited() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        super.onViewContentInited();
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
    }

    public boolean refresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // Built only once; its callbacks read and write the presenter's filmListInfo, userId,
        // mixUserId and page fields.
        if (useCase == null) {
            useCase = new LceeLastIdPagedDefaultMtopUseCase<FilmListInfo>(getView().getActivity()) {
                private static transient ISurgeon $surgeonFlag;

                @Override
                protected void onDataReceived(boolean loadMore, FilmListInfo data) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "5")) {
                        surgeon.surgeon$dispatch("5", new Object[]{this, loadMore, data});
                        return;
                    }
                    // A new list starts when the use case has no lastId yet or nothing has been
                    // accumulated. The totals are copied from that first page only, and later
                    // pages just append their films.
                    if (TextUtils.isEmpty(lastId) || filmListInfo == null) {
                        filmListInfo = new FilmListInfo();
                        filmListInfo.count = data.count;
                        filmListInfo.soldCount = data.soldCount;
                        filmListInfo.filterSold = data.filterSold;
                        filmListInfo.filmList = new ArrayList<>(10);
                    }
                    filmListInfo.filmList.addAll(data.filmList);
                    // Appending happens before super.onDataReceived, so filmListInfo already
                    // includes this page when the base class handles it.
                    super.onDataReceived(loadMore, data);
                }

                @Override
                protected boolean isDataEmpty(FilmListInfo data) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        return (Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, data});
                    }
                    // A null page and an empty filmList both count as empty.
                    return data == null || DataUtil.isEmpty(data.filmList);
                }

                @Override
                protected void requestData(String lastIndexId) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "4")) {
                        surgeon.surgeon$dispatch("4", new Object[]{this, lastIndexId});
                        return;
                    }
                    // The first request sends "0". Later ones replace the passed id with one taken
                    // through getLastId from the accumulated filmListInfo, not from the latest
                    // page alone.
                    if (TextUtils.isEmpty(lastIndexId)) {
                        lastIndexId = "0";
                    } else {
                        if (filmListInfo != null && !DataUtil.isEmpty(filmListInfo.filmList)) {
                            lastIndexId = getLastId(false, filmListInfo);
                        }
                    }
                    // Asks for 10 films per call with the current page, the city code and the
                    // view's filter-sold checkbox state; this use case is the result listener.
                    FilmWantRepository.instance.queryWantedFilms(MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_WANTSHOWS),
                            userId, mixUserId, 10, lastIndexId, page,
                            RegionInfoProxy.instance.getCityCode(),
                            WantedFilmListPresenter.this.getView().isFilterSoldChecked(), true, this);
                }

                @Override
                protected String getLastId(boolean loadMore, FilmListInfo data) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "3")) {
                        return (String) surgeon.surgeon$dispatch("3", new Object[]{this, loadMore, data});
                    }
                    // With no films the id falls back to "0", the same value the first request
                    // sends.
                    if (data != null && !DataUtil.isEmpty(data.filmList)) {
                        return ListUtil.getItem(data.filmList, 1).id;
                    }
                    return "0";
                }

                @Override
                protected boolean hasMoreData(boolean loadMore, FilmListInfo data) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, loadMore, data});
                    }
                    // Compares the number loaded against soldCount when filterSold is 1, and
                    // against count otherwise. For example, with filterSold 1, soldCount 25 and 20
                    // films loaded it returns true, and at 25 it returns false. No accumulated
                    // films means no more.
                    if (filmListInfo != null && !DataUtil.isEmpty(filmListInfo.filmList)) {
                        int size = filmListInfo.filmList.size();
                        if (filmListInfo.filterSold == 1L) {
                            return size < filmListInfo.soldCount;
                        }
                        return size < filmListInfo.count;
                    }

                    return false;
                }
            };
            useCase.setRefreshEnabled(true);
        }
        // Only when doRefresh reports a refresh are seenIds and filmListInfo cleared, so the
        // following pages rebuild both from scratch.
        boolean refresh = useCase.doRefresh();
        if (refresh) {
            seenIds = null;
            filmListInfo = null;
        }
        return refresh;
    }

    public boolean isLoadingMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return useCase == null ? false : useCase.isLoadingMore();
    }

    public boolean isLastPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (Boolean) surgeon.surgeon$dispatch("15", new Object[]{this});
        }
        return useCase.isLastPage();
    }

    public void deleteWantedFilm(ShowMo show) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, show});
            return;
        }
        // A null show is ignored. The user comment id is sent along when the show has a comment,
        // and null otherwise.
        if (show == null) {
            return;
        }
        // The listener keeps the film id so the view can be told which film was removed.
        FilmWantRepository.instance
                .removeWantedFilm(show.id,
                        show.userComment != null ? show.userComment.id : null,
                        new DeleteWantedFilmMtopListener(show.id));

    }

    public void setRefreshing(boolean refreshing) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, refreshing});
            return;
        }
        // Forwards to the use case's setLoaded; before the first refresh it does nothing.
        if (useCase != null) {
            useCase.setLoaded(refreshing);
        }
    }

    public void setPage(int page) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, page});
            return;
        }
        this.page = page;
        // When opened from the personal page, the page number lives only in memory.
        if (!fromPersonal) {
            MovieCacheSet.getInstance().putInt(getCacheKey(), page);
        }
    }

    /**
     * Returns null for an empty page. Before any ids are recorded the whole page is returned and
     * its ids are recorded.
     */
    public List<ShowMo> filterNewShows(FilmListInfo data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (List<ShowMo>) surgeon.surgeon$dispatch("10", new Object[]{this, data});
        }
        // Only the list may be empty here; data itself must not be null.
        if (DataUtil.isEmpty(data.filmList)) {
            return null;
        }
        // Seen ids are stored as "id;" segments, e.g. "a1;b2;". The check below matches whole
        // segments of that string.
        if (TextUtils.isEmpty(seenIds)) {
            seenIds = "";
        }
        ArrayList<ShowMo> filterList = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        int count = data.filmList.size();
        for (int i = 0; i < count; i++) {
            ShowMo mo = data.filmList.get(i);
            // Example: with seenIds "a1;b2;" and a page holding b2 and c3, ";b2;" is found and
            // skipped while c3 is kept, so seenIds becomes "a1;b2;c3;" and [c3] is returned.
            // seenIds grows only after the loop, so an id repeated inside one page is kept each
            // time.
            if (!(";" + seenIds).contains(";" + mo.id + ";")) {
                sb.append(mo.id).append(";");
                filterList.add(mo);
            }
        }
        if (seenIds == null) {
            seenIds = sb.toString();
        } else {
            seenIds += sb.toString();
        }
        return filterList;
    }

    public void removeFilm(String filmId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, filmId});
            return;
        }
        // Nothing happens when the id is empty or no list is loaded.
        if (filmListInfo != null && !DataUtil.isEmpty(filmListInfo.filmList)
                && !TextUtils.isEmpty(filmId)) {
            int count = filmListInfo.filmList.size();
            for (int i = 0; i < count; i++) {
                // Only the first matching entry is removed. count drops by one but never below 0,
                // e.g. 3 becomes 2, and soldCount is left as it is.
                if (filmId.equals(filmListInfo.filmList.get(i).id)) {
                    filmListInfo.filmList.remove(i);
                    if (filmListInfo.count > 0) {
                        filmListInfo.count--;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Callback for one deletion request; it reaches the presenter's view through the enclosing
     * instance.
     */
    public class DeleteWantedFilmMtopListener
            implements MtopResultListener {
        private static transient ISurgeon $surgeonFlag;

        private final String filmId;

        public DeleteWantedFilmMtopListener(String filmId) {
            this.filmId = filmId;
        }

        @Override
        public void hitCache(boolean isFromCache, Object response) {
            Boolean result = (Boolean) response;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isFromCache, result});
            }
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // Shows a progress dialog with an empty message before the request goes out.
            getView().showProgressDialog("");
        }

        @Override
        public void onSuccess(Object response) {
            Boolean result = (Boolean) response;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, result});
                return;
            }
            // If the view has detached, the result is dropped and the dialog is not dismissed
            // here.
            if (!isViewAttached()) {
                return;
            }
            getView().dismissProgressDialog();
            // Only a true result counts as success; false or null goes to deleteWantedFilmFail.
            if (result != null && result) {
                getView().deleteWantedFilmSuccess(filmId, true);
            } else {
                getView().deleteWantedFilmFail();
            }
        }

        @Override
        public void onFail(int errorCode, int module, String errorMessage) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, errorCode, module, errorMessage});
                return;
            }
            // Error details are not passed on; the view gets the same failure callback as for a
            // false result.
            if (!isViewAttached()) {
                return;
            }
            getView().dismissProgressDialog();
            getView().deleteWantedFilmFail();
        }
    }
}
