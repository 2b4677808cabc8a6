/*
 * Loads a film ranking list in pages and lets the user mark shows as wanted from it. A first page
 * handed in through onRankListLoaded sets the category and counts as one loaded page.
 * requestNextPage and requestRefresh then go through requestRankList, which builds a page request
 * from the city, the rank type and loadedPages and runs it asynchronously. The loading flag allows
 * one list request at a time, and reachedEnd is set once a page returns fewer than 10 items.
 * toggleWant asks for login when needed and sends a want change whose WantListener updates the
 * ShowMo, the view and FavoriteManager.
 */
package com.taobao.movie.android.app.presenter.video;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.vinterface.video.IFilmRankListView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.commonui.widget.FavoriteManager;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.integration.videos.model.RankTypesCategoryMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.presenter.R;
import com.taobao.movie.android.utils.ShowDateUtil;
import com.taobao.movie.android.video.request.FilmRankDetailCategoryRequest;
import com.taobao.movie.shawshank.time.TimeSyncer;

import java.util.List;

import unnamed.CollectionUtils6;
import unnamed.DoloresRequestBuilder;
import unnamed.LceeListPresenter;
import unnamed.ScoreUtil;
import unnamed.ShawshankOscarExtService;
import unnamed.ToastHelper2;

public class FilmRankListPresenter extends LceeListPresenter {
    private static transient ISurgeon $surgeonFlag;

    protected LoginExtService loginService;

    protected OscarExtService oscarService;
    /**
     * Current ranking category, set by onRankListLoaded and read by getRankType and isRankModel;
     * it is null until then.
     */
    private RankTypesCategoryMo category;
    private RegionExtService regionService = new RegionExtServiceImpl();
    /**
     * One request object reused for every page; requestRankList overwrites its fields on each
     * call.
     */
    private FilmRankDetailCategoryRequest categoryRequest = new FilmRankDetailCategoryRequest();

    /**
     * Count of pages shown so far; a non-refresh request asks for this plus one.
     */
    private int loadedPages = 0;
    /**
     * True from requestNextPage or requestRefresh until the list request succeeds or fails.
     */
    private boolean loading;
    /**
     * Set by a short or empty page; requestRefresh clears it.
     */
    private boolean reachedEnd;

    /**
     * Runs from the request's doOnStart callback and shows the loading view with true.
     */
    public static void showLoadingOnStart(FilmRankListPresenter presenter, DoloresRequest request) {
        ((IFilmRankListView) presenter.getView()).showLoadingView(true);
    }

    private void changeWantStatus(ShowMo showMo, int want) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, showMo, want});
            return;
        }
        // Expects oscarService to be set by attachView. The region's city code goes with the show
        // id and want value, and the presenter's hashCode() keys the request so detachView can
        // cancel it.
        oscarService.changeShowWantStatus(hashCode(), showMo.id, want, regionService.getUserRegion().cityCode, new WantListener(showMo, want, showMo.id));
    }

    /**
     * Handles the result of one want change: showMo is updated in place, type is the want value
     * sent, and id is the show id handed back to the view.
     */
    public class WantListener implements MtopResultListener<ShowResultIndexMo> {
        private static transient ISurgeon $surgeonFlag;
        private String id;
        private ShowMo showMo;
        private int type;

        public WantListener(ShowMo show, int type, String id) {
            this.showMo = show;
            this.type = type;
            this.id = id;
        }

        /**
         * Only dismisses the progress dialog and shows the system-failure toast; the ShowMo is not
         * changed.
         */
        @Override
        public void onFail(int code, int subCode, String message) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(code), Integer.valueOf(subCode), message});
            } else if (FilmRankListPresenter.this.isViewAttached()) {
                ((IFilmRankListView) FilmRankListPresenter.this.getView()).dismissProgressDialog();
                ToastHelper2.showToast(0, ((IFilmRankListView) FilmRankListPresenter.this.getView()).getActivity().getString(R.string.error_system_failure), false);
            }
        }

        @Override
        public void hitCache(boolean isCache, @Nullable ShowResultIndexMo showResultIndexMo) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, isCache, showResultIndexMo});
            }
        }

        @Override
        public void onPreExecute() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
            } else if (FilmRankListPresenter.this.isViewAttached()) {
                ((IFilmRankListView) FilmRankListPresenter.this.getView()).showProgressDialog();
            }
        }

        /**
         * Example: favorCount 100 with type 0 and a returned status 1 sets isWant true and
         * notifies FavoriteManager with (id, true, 101, 1). Type 1 with a returned status 0 sets
         * isWant false and passes 99. Any other pairing keeps isWant and the count unchanged.
         */
        @Override
        public void onSuccess(@Nullable ShowResultIndexMo data) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, data});
                return;
            }
            if (FilmRankListPresenter.this.isViewAttached()) {
                ((IFilmRankListView) FilmRankListPresenter.this.getView()).dismissProgressDialog();
                // The dialog is dismissed before this check, so a null result only closes it.
                if (data == null) {
                    return;
                }
                this.showMo.userShowStatus = data.status;
                this.showMo.wantShowIndex = data.index;
                if (type == 0 && this.showMo.userShowStatus.intValue() == 1) {
                    // The first showWantedTip argument is true only when the show has an open day
                    // and checkOpenDay passes against server time.
                    if (this.showMo.getOpenDay() == null || !ShowDateUtil.checkOpenDay(this.showMo.getOpenDay(), TimeSyncer.currentServerTime())) {
                        ((IFilmRankListView) FilmRankListPresenter.this.getView()).showWantedTip(false, data, id);
                    } else {
                        ((IFilmRankListView) FilmRankListPresenter.this.getView()).showWantedTip(true, data, id);
                    }
                    this.showMo.isWant = true;
                } else if (type == 1) {
                    if (this.showMo.userShowStatus.intValue() != 1) {
                        this.showMo.isWant = false;
                    }
                }
                ((IFilmRankListView) FilmRankListPresenter.this.getView()).updateWantStatus(this.showMo, type);
                ((IFilmRankListView) FilmRankListPresenter.this.getView()).refreshWantedStatus(data, type, id);
                // The favor count is pushed only when the show carries one.
                if (this.showMo.scoreAndFavor != null && this.showMo.scoreAndFavor.favorCount != null) {
                    int i2 = this.showMo.scoreAndFavor.favorCount.intValue();
                    if (type == 0 && this.showMo.userShowStatus == 1) {
                        i2++;
                    }
                    if (type == 1 && this.showMo.userShowStatus.intValue() != 1) {
                        i2--;
                    }
                    FavoriteManager.getInstance().notifyFavorite(this.showMo.id, 1 == this.showMo.userShowStatus.intValue(), i2, this.showMo.userShowStatus);
                }
            }
        }
    }

    /**
     * Static bridge that the login callback uses to reach the private changeWantStatus.
     */
    static void requestWantStatus(FilmRankListPresenter presenter, ShowMo showMo, int i) {
        presenter.changeWantStatus(showMo, i);
    }

    /**
     * Null entries are skipped; every other show is parsed and takes the list's versionCount as
     * its localVersionCount.
     */
    private void parseShows(FilmRankListVo vo, List<ShowMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, vo, list});
            return;
        }
        if (!CollectionUtils6.isEmpty(list)) {
            for (ShowMo show : list) {
                if (show != null) {
                    show.parse();
                    show.localVersionCount = vo.versionCount;
                }
            }
        }
    }

    @Override
    public void attachView(MvpView mvpView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, mvpView});
            return;
        }
        // Services are created here; oscarService and loginService stay null before the first
        // attach, so toggleWant and want changes need an attached view first.
        super.attachView(mvpView);
        regionService = new RegionExtServiceImpl();
        oscarService = new ShawshankOscarExtService();
        loginService = new LoginExtServiceImpl();
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, Boolean.valueOf(retainInstance)});
            return;
        }
        super.detachView(retainInstance);
        // Cancels each service's pending requests keyed by this presenter's hashCode().
        regionService.cancel(hashCode());
        oscarService.cancel(hashCode());
        loginService.cancel(hashCode());
    }

    @Override
    public boolean hasMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Boolean) surgeon.surgeon$dispatch("4", new Object[]{this})).booleanValue();
        }
        return !reachedEnd;
    }

    /**
     * With a valid session, a show whose userShowStatus is 1 sends want value 1, and any other
     * status sends 0. Without one, a login dialog opens if the view is attached, and a resultCode
     * of 0 sends the change using the status read at that moment. userShowStatus must be set,
     * because it is unboxed.
     */
    public void toggleWant(ShowMo showMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, showMo});
        } else if (loginService.checkSessionValid()) {
            changeWantStatus(showMo, showMo.userShowStatus.intValue() == 1 ? 1 : 0);
        } else if (isViewAttached()) {
            loginService.preLoginWithDialog(((IFilmRankListView) getView()).getActivity(),
                    new LoginExtService.OnLoginResultInterface() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void OnResultStatus(int resultCode) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(resultCode)});
                    } else if (resultCode == 0 && FilmRankListPresenter.this.isViewAttached()) {
                        FilmRankListPresenter.requestWantStatus(FilmRankListPresenter.this, showMo, showMo.userShowStatus.intValue() == 1 ? 1 : 0);
                    }
                }
            });
        }
    }

    public boolean requestNextPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return ((Boolean) surgeon.surgeon$dispatch("5", new Object[]{this})).booleanValue();
        }
        // Returns false without sending a request while one is running or after the end was
        // reached.
        if (loading || reachedEnd) {
            return false;
        }
        loading = true;
        requestRankList(false);
        return true;
    }

    public boolean requestRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return ((Boolean) surgeon.surgeon$dispatch("6", new Object[]{this})).booleanValue();
        } else if (loading) {
            return false;
        } else {
            loading = true;
            reachedEnd = false;
            requestRankList(true);
            return true;
        }
    }

    public String getRankType() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        RankTypesCategoryMo rankTypesCategoryMo = this.category;
        return rankTypesCategoryMo != null ? rankTypesCategoryMo.type : "";
    }

    public boolean isRankModel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return ((Boolean) surgeon.surgeon$dispatch("9", new Object[]{this})).booleanValue();
        }
        RankTypesCategoryMo rankTypesCategoryMo = this.category;
        if (rankTypesCategoryMo == null) {
            return false;
        }
        // A missing or unparsable rankModelType falls back to -1, so only a value parsing to 1
        // counts as a rank model.
        return CollectionUtils6.parseInt(rankTypesCategoryMo.rankModelType, -1) == 1;
    }

    public void requestRankList(boolean isRefresh) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, Boolean.valueOf(isRefresh)});
            return;
        }
        // A refresh always asks for page 1; otherwise it asks for the page after the last loaded
        // one, e.g. loadedPages 2 gives pageIndex "3".
        int i = 1 + (isRefresh ? 0 : this.loadedPages);
        this.categoryRequest.cityCode = regionService.getUserRegion().cityCode;
        // Page size is fixed at 10, the same threshold used below to detect the last page.
        this.categoryRequest.pageCount = "10";
        this.categoryRequest.rankType = getRankType();
        this.categoryRequest.pageIndex = Integer.toString(i);
        final boolean refresh = isRefresh;
        final int pageForLambda = i;
        DoloresRequestBuilder.ofBaseRequest(this.categoryRequest).withViewModel(this.viewModel).executeAsync().doOnStart(request -> showLoadingOnStart(this, request)).doOnSuccess(vo -> {
            // loading is cleared before the view check, so a result arriving after detach still
            // lets later requests run.
            this.loading = false;
            if (getView() != null && vo != null) {
                if (!CollectionUtils6.isEmpty(vo.rankItems)) {
                    ScoreUtil.normalizeShowListNames(vo.rankItems);
                    parseShows(vo, vo.rankItems);
                    ((IFilmRankListView) getView()).showRankList(refresh, vo);
                    // A page of 1 to 9 items is the last one; exactly 10 items leaves paging open.
                    if (vo.rankItems.size() < 10) {
                        reachedEnd = true;
                    }
                    // loadedPages advances only on a non-empty page.
                    this.loadedPages = pageForLambda;
                } else {
                    // An empty page ends paging and shows the empty state instead of the list.
                    reachedEnd = true;
                    ((IFilmRankListView) getView()).showEmpty();
                }
            }
        }).doOnFail(errorResult -> {
            if (getView() != null) {
                // The status goes in as both code and subCode, and a missing message becomes an
                // empty string.
                int errorCode = errorResult.getStatus();
                String errorMessage = errorResult.getErrorMessage();
                ((IFilmRankListView) getView()).showError(refresh, errorCode, errorCode, TextUtils.isEmpty(errorMessage) ? "" : errorMessage);
            }
            // Cleared even with no view attached, so paging can resume.
            this.loading = false;
        });
    }

    /**
     * Takes a first page loaded elsewhere. category is stored even when false is returned for a
     * null list or a detached view; otherwise the page is shown as a refresh and loadedPages grows
     * by one.
     */
    public boolean onRankListLoaded(RankTypesCategoryMo rankTypesCategoryMo, int i, FilmRankListVo filmRankListVo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, rankTypesCategoryMo, Integer.valueOf(i), filmRankListVo})).booleanValue();
        }
        this.category = rankTypesCategoryMo;
        if (filmRankListVo == null || !isViewAttached()) {
            return false;
        }
        this.loadedPages++;
        ScoreUtil.normalizeShowListNames(filmRankListVo.rankItems);
        parseShows(filmRankListVo, filmRankListVo.rankItems);
        ((IFilmRankListView) getView()).showRankList(true, filmRankListVo);
        // Unlike requestRankList, an empty list here does not set reachedEnd; only 1 to 9 items
        // do.
        if (!CollectionUtils6.isEmpty(filmRankListVo.rankItems) && filmRankListVo.rankItems.size() < 10) {
            this.reachedEnd = true;
        }
        return true;
    }
}
