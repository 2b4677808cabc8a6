/*
 * Presenter for a list of films now playing in one city, optionally narrowed to given show or
 * activity ids. initParam reads the ids and an optional city from the bundle. attachView then
 * creates the inner FilmListUseCase and the Oscar and region services, and onViewContentInited
 * starts the first refresh, so these must run in that order. FilmListUseCase sends the request and
 * filters the returned list while checking whether it is empty. Its show, empty and error steps
 * pass straight to the base class. Each method first forwards to $surgeonFlag when InstrumentAPI
 * reports a handler for its key.
 */
package com.taobao.movie.android.app.presenter.filmlist;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.model.RegionMo;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;

import java.util.ArrayList;

import unnamed.ScoreUtil;
import unnamed.ShawshankOscarExtService;

public class FilmListPresenter extends LceeDefaultPresenter {
    private transient static ISurgeon $surgeonFlag;

    protected RegionExtService regionService;
    protected OscarExtService oscarService;
    /**
     * Defaults to reading from cache; setUseCache can change it before or after attachView.
     */
    protected boolean useCache = true;
    protected String activityId;
    protected String showId;
    /**
     * Set only by initParam, and only when a city code was passed. Otherwise it stays null and the
     * user's region is used.
     */
    protected RegionMo region;
    private FilmListUseCase useCase;

    public RegionMo getRegion() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return (RegionMo) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
        return region;
    }

    @Override
    public void attachView(MvpView view) {
        IFilmListView tempView = (IFilmListView) view;
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, tempView});
            return;
        }
        super.attachView(tempView);
        useCase = new FilmListUseCase(tempView.getActivity());
        useCase.setNotUseCache(!useCache);
        oscarService = new ShawshankOscarExtService();
        regionService = new RegionExtServiceImpl();
    }

    public boolean refresh() {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            return (boolean) $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
        }
        return useCase.doRefresh();
    }

    /**
     * The flag is stored for attachView and, if the use case already exists, pushed to it at once:
     * setUseCache(false) leads to setNotUseCache(true). Returns this so calls can be chained.
     */
    public FilmListPresenter setUseCache(boolean useCache) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            return (FilmListPresenter) $surgeonFlag.surgeon$dispatch("5", new Object[]{this, useCache});
        }
        this.useCache = useCache;
        if (useCase != null) {
            useCase.setNotUseCache(!useCache);
        }
        return this;
    }

    @Override
    public void detachView(boolean retainInstance) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
    }

    @Override
    public void initParam(Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, bundle});
            return;
        }
        super.initParam(bundle);

        if (bundle == null) {
            return;
        }
        bundle.getString("KEY_ACTIVITY_ID");
        bundle.getString("presalecode");
        bundle.getString("couponid");
        activityId = bundle.getString("activityid");
        showId = bundle.getString("showid");
        // Each city key is tried in camel case first, then in lowercase, so "cityCode" wins over
        // "citycode" when both are non-empty.
        String cityCode = bundle.getString("cityCode");
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = bundle.getString("cityCode".toLowerCase());
        }
        String cityName = bundle.getString("cityName");
        if (TextUtils.isEmpty(cityName)) {
            cityName = bundle.getString("cityName".toLowerCase());
        }
        // A region is built only from a non-empty city code; the name may still be null or empty.
        if (!TextUtils.isEmpty(cityCode)) {
            region = new RegionMo(cityName, cityCode);
        }
    }

    @Override
    public void onViewContentInited() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        super.onViewContentInited();
        // The first load begins only once the view content exists, and attachView must have
        // created useCase by then.
        useCase.doRefresh();
    }

    public class FilmListUseCase extends LceeDefaultPresenter<IFilmListView>.LceeDefaultMtopUseCase<FilmListInfo> {
        private transient static ISurgeon $surgeonFlag;

        public FilmListUseCase(Context context) {
            super(context);
        }

        @Override
        protected void realRequestData() {
            if (InstrumentAPI.support($surgeonFlag, "7")) {
                $surgeonFlag.surgeon$dispatch("7", new Object[]{this});
                return;
            }
            // A passed-in region with a non-empty city code takes priority and that city is
            // requested. A missing region, or one with an empty code, falls back to
            // regionService.getUserRegion().
            RegionMo regionMo = region != null && !TextUtils.isEmpty(region.cityCode) ? region : regionService.getUserRegion();
            // The request is tagged with this use case's own hashCode, not the presenter's.
            oscarService.queryDateNowPlayingFilmList(hashCode(), regionMo.cityCode, null, MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_FILMLIST), 1, !useCache, true, this);
        }

        @Override
        public boolean isDataEmpty(FilmListInfo data) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                return (boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this, data});
            }
            // A null result, a null list or an empty list counts as empty before any filtering.
            if (data == null || data.filmList == null || data.filmList.size() == 0) {
                return true;
            }
            // Filtering replaces data.filmList in place, so the same data object carries the
            // filtered list afterwards. A list that filters down to nothing also counts as empty.
            filterData(data);
            return data.filmList == null || data.filmList.size() == 0;
        }

        protected void filterData(FilmListInfo data) {
            if (InstrumentAPI.support($surgeonFlag, "2")) {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, data});
                return;
            }
            // With neither id set, the list is left as it is. If either is set, both filters run
            // in turn: show ids first, then activity ids on what remains.
            if (TextUtils.isEmpty(showId) && TextUtils.isEmpty(activityId)) {
                return;
            }
            ArrayList<String> showIdList = ScoreUtil.splitToList(showId);
            data.filmList = ScoreUtil.filterShowsByIds(data.filmList, showIdList);
            ArrayList<String> activityIdList = ScoreUtil.splitToList(activityId);
            data.filmList = ScoreUtil.filterShowsByActivityIds(data.filmList, activityIdList);
        }

        /**
         * These overrides only add the dispatch check before the base behaviour.
         */
        @Override
        protected void showLoading(boolean reset) {
            if (InstrumentAPI.support($surgeonFlag, "3")) {
                $surgeonFlag.surgeon$dispatch("3", new Object[]{this, reset});
                return;
            }
            super.showLoading(reset);
        }

        @Override
        protected void showContent(boolean hitCache, FilmListInfo result) {
            if (InstrumentAPI.support($surgeonFlag, "4")) {
                $surgeonFlag.surgeon$dispatch("4", new Object[]{this, hitCache, result});
                return;
            }
            super.showContent(hitCache, result);
        }

        @Override
        protected void showEmpty(Boolean isEmpty, FilmListInfo result) {
            if (InstrumentAPI.support($surgeonFlag, "5")) {
                $surgeonFlag.surgeon$dispatch("5", new Object[]{this, isEmpty, result});
                return;
            }
            super.showEmpty(isEmpty, result);
        }

        @Override
        protected void showError(boolean isViewEmpty, int errorCode, int returnCode, String msg) {
            if (InstrumentAPI.support($surgeonFlag, "6")) {
                $surgeonFlag.surgeon$dispatch("6", new Object[]{this, isViewEmpty, errorCode, returnCode, msg});
                return;
            }
            super.showError(isViewEmpty, errorCode, returnCode, msg);
        }
    }
}
