/*
 * Presents the now-playing film list and a banner. attachView looks up the two services and builds
 * two use cases, one for the film list and one for the banner. Each use case tags its request with
 * its own hashCode so that detachView can cancel it. Film results are cut down to the configured
 * show and activity ids before the view gets them. attachView must run before refresh or
 * detachView, because both use the fields it sets.
 */
package com.taobao.movie.android.app.presenter.filmlist;

import unnamed.ServiceLocator;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.usecase.LceeSimpleMtopUseCase;
import com.taobao.movie.android.app.vinterface.filmlist.INowPlayingFilmListView;
import com.taobao.movie.android.integration.ActivityExtTagMap;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.MovieFieldFilterConstants;
import com.taobao.movie.android.integration.common.service.RegionExtService;
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;

import java.util.ArrayList;

public class NowPlayingFilmListPresenter extends LceeDefaultPresenter<INowPlayingFilmListView> {
    protected OscarExtService oscarExtService;
    protected RegionExtService regionExtService;
    protected LceeStartPagedDefaultMtopUseCase filmListUseCase;
    protected LceeSimpleMtopUseCase bannerUseCase;
    /**
     * When both these ids and showIds are empty, the film list reaches the view unfiltered.
     */
    protected String activityIds;
    protected String showIds;
    @Override
    public void attachView(INowPlayingFilmListView view) {
        super.attachView(view);
        oscarExtService = (OscarExtService) ServiceLocator.getService(OscarExtService.class.getName());
        regionExtService = (RegionExtService) ServiceLocator.getService(RegionExtService.class.getName());

        // startOffset is not passed on, so every request fetches the whole list for the user's
        // current city.
        filmListUseCase = new LceeStartPagedDefaultMtopUseCase(view.getActivity()) {
            @Override
            protected void realRequestData(int startOffset) {
                    oscarExtService.queryNowPlayingFilmList(
                            this.hashCode(),
                            regionExtService.getUserRegion().cityCode,
                            ActivityExtTagMap.getType(ActivityExtTagMap.APP_SHOW),
                            MovieFieldFilterConstants.getFields(MovieFieldFilterConstants.FIELDS_FILMLIST),
                            notReadCache,
                            true,
                            this);
            }

            @Override
            public boolean hasMore(boolean isLoadMore, Object data) {
                // Load-more is never triggered, so the single response is the complete list.
                return false;
            }

            @Override
            protected boolean isDataEmpty(Object data) {
                // Filters before judging emptiness, so a non-empty response whose films are all
                // removed by the filter is reported as empty.
                FilmListInfo filmListInfo = (FilmListInfo) data;
                if (filmListInfo != null && filmListInfo.filmList != null && filmListInfo.filmList.size() != 0) {
                    filterFilmList(filmListInfo);
                    return filmListInfo.filmList == null || filmListInfo.filmList.size() == 0;
                }

                return true;
            }

            @Override
            protected Object convertData(Object data) {
                // The data passed on to the view is the same object, with its filmList replaced by
                // the filtered list.
                filterFilmList((FilmListInfo) data);
                return data;
            }
        };

        bannerUseCase = new LceeSimpleMtopUseCase(view.getActivity()){

            @Override
            protected void realRequestData() {
                oscarExtService.queryBanner(this.hashCode(),
                        null,
                        regionExtService.getUserRegion().cityCode,
                        null,
                        null,
                        CommonConstants.AdvertiseCode.INDEX_BANNER.getValue(),
                        this) ;

            }
        };


    }

    protected void filterFilmList(FilmListInfo data) {
        // Filtering runs when either id string is set. It keeps the films matching the show ids
        // first, then narrows that result by the activity ids.
        if(!TextUtils.isEmpty(showIds) || !TextUtils.isEmpty(activityIds)) {
            ArrayList<String> showIdList = OscarBizUtil.splitToList(showIds);
            data.filmList = OscarBizUtil.filterShowsByActivityIds(
                    OscarBizUtil.filterShowsById(data.filmList, showIdList),
                    OscarBizUtil.splitToList(activityIds));
        }
    }

    public void onCreate(Bundle bundle) {
    }

    @Override
    public void detachView(boolean condition) {
        super.detachView(condition);
        // Cancels by the presenter's own hash and by each use case's hash, since the use cases
        // sent their requests under their own hashCode.
        oscarExtService.cancel(this.hashCode());
        oscarExtService.cancel(filmListUseCase.hashCode());
        oscarExtService.cancel(bannerUseCase.hashCode());
    }

    public void refresh(boolean withoutCache) {
        bannerUseCase.doRefresh();
        // The cache flag is set before doRefresh, so it applies to the request this refresh sends.
        filmListUseCase.setNotUseCache(withoutCache);
        filmListUseCase.doRefresh();
    }
}
