/*
 * Forwards a network request's start and cache-hit events to an MtopResultListener, using a kind
 * number fixed at construction to pick how each event is handled. onRequestStart only calls
 * onPreExecute, with or without a null check depending on kind. onHitCache casts the cached data
 * to the type that kind expects. For film lists and profile responses it rebuilds that data into
 * FilmListInfo or FilmProfileItemListInfo before calling hitCache. Both fields are final, so one
 * object serves a single kind as both HitCacheAction and StartAction.
 */
package unnamed;

import com.alibaba.pictures.dolores.business.HitCacheAction;
import com.alibaba.pictures.dolores.business.StartAction;
import com.alibaba.pictures.dolores.request.DoloresRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfileDialogResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfileGuideResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfileHighlightResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmDetailProfilePublisherResponse;
import com.taobao.movie.android.integration.oscar.model.ArtisteResponseMo;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.UpcomingFilmList;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmProfileItemListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

public final class MtopListenerAdapter implements HitCacheAction, StartAction {
    /** Selects which request's callbacks this adapter forwards. */
    public final int kind;
    /**
     * Target of every forwarded call. A null listener throws NullPointerException in any branch
     * that calls it without a check. In onRequestStart these are kinds 5, 10, 12, 21, 23 and 25.
     * In onHitCache they are kinds 4 (with non-null data), 6, 22, 24 and 26, plus the default
     * branch.
     */
    public final MtopResultListener listener;

    /**
     * Casts data to the type each kind expects, so data of another type throws ClassCastException.
     * fromCache is passed to the listener unchanged, and kind 26 also reads it to decide whether
     * to fill the list.
     */
    @Override // com.alibaba.pictures.dolores.business.HitCacheAction
    public void onHitCache(boolean fromCache, Object data) {
        switch (kind) {
            case 4:
                MtopResultListener mtopResultListener = this.listener;
                ArtisteResponseMo artisteResponseMo = (ArtisteResponseMo) data;
                // Kind 4 drops a null result, so no hitCache call is made, but it does not check
                // the listener itself.
                if (artisteResponseMo != null) {
                    mtopResultListener.hitCache(fromCache, artisteResponseMo);
                }
                return;
            case 6:
                // Kind 6 forwards even null data, since casting null succeeds.
                this.listener.hitCache(fromCache, (ShowResultIndexMo) data);
                return;
            case 20:
                MtopResultListener mtopResultListener2 = this.listener;
                ImagesMo imagesMo = (ImagesMo) data;
                // Kind 20 checks the listener rather than the data, so a null ImagesMo reaches the
                // listener as null.
                if (mtopResultListener2 != null) {
                    mtopResultListener2.hitCache(fromCache, imagesMo);
                }
                return;
            case 24:
                MtopResultListener mtopResultListener3 = this.listener;
                List<ShowMo> list = (List) data;
                // The wrapper is built even when the list is null, so in this branch the listener
                // always gets a FilmListInfo, whose filmList may be null.
                FilmListInfo filmListInfo = new FilmListInfo();
                filmListInfo.filmList = list;
                if (list != null) {
                    FilmListUtils.normalizeShowListNames(list);
                    // filmListInfo.filmList was just assigned from list, so both FilmListUtils
                    // calls receive the same list object.
                    FilmListUtils.clearShowActivities(filmListInfo.filmList);
                }
                mtopResultListener3.hitCache(fromCache, filmListInfo);
                return;
            case 26:
                MtopResultListener mtopResultListener5 = this.listener;
                UpcomingFilmList upcomingFilmList = (UpcomingFilmList) data;
                FilmListInfo filmListInfo3 = new FilmListInfo();
                // Only a cache hit with non-null data fills filmList. For example, fromCache false
                // with ten soonShows still forwards a FilmListInfo whose filmList is left at its
                // default, carrying none of the ten.
                if (fromCache && upcomingFilmList != null) {
                    List<ShowMo> list3 = upcomingFilmList.soonShows;
                    filmListInfo3.filmList = list3;
                    // soonShows can itself be null, in which case the null is stored and the
                    // FilmListUtils calls are skipped.
                    if (list3 != null) {
                        FilmListUtils.normalizeShowListNames(list3);
                        FilmListUtils.clearShowActivities(filmListInfo3.filmList);
                    }
                }
                // Called whether or not the list was filled, so a non-cache result still triggers
                // hitCache with the unfilled wrapper.
                mtopResultListener5.hitCache(fromCache, filmListInfo3);
                return;
            case 22:
                MtopResultListener mtopResultListener6 = this.listener;
                List<ShowMo> list4 = (List) data;
                FilmListInfo filmListInfo4 = new FilmListInfo();
                filmListInfo4.filmList = list4;
                if (list4 != null) {
                    FilmListUtils.normalizeShowListNames(list4);
                    FilmListUtils.clearShowActivities(filmListInfo4.filmList);
                    // Kind 22 runs the same two calls as kind 24, then clearShowFriendInfo on the
                    // same list. Otherwise the two branches match.
                    FilmListUtils.clearShowFriendInfo(filmListInfo4.filmList);
                }
                mtopResultListener6.hitCache(fromCache, filmListInfo4);
                return;
            case 14:
                MtopResultListener mtopResultListener7 = this.listener;
                FilmDetailProfileGuideResponse filmDetailProfileGuideResponse = (FilmDetailProfileGuideResponse) data;
                // Kinds 14, 18, 16 and 28 share this pattern: if either the listener or the
                // response is null, nothing is sent. Otherwise returnValue becomes dataList and
                // count is copied unchanged, so a response with count 5 and three items arrives as
                // a dataList of three with count 5.
                if (mtopResultListener7 != null && filmDetailProfileGuideResponse != null) {
                    FilmProfileItemListInfo filmProfileItemListInfo = new FilmProfileItemListInfo();
                    filmProfileItemListInfo.dataList = filmDetailProfileGuideResponse.returnValue;
                    filmProfileItemListInfo.count = filmDetailProfileGuideResponse.count;
                    mtopResultListener7.hitCache(fromCache, filmProfileItemListInfo);
                    return;
                }
                return;
            case 18:
                MtopResultListener mtopResultListener8 = this.listener;
                FilmDetailProfileHighlightResponse filmDetailProfileHighlightResponse = (FilmDetailProfileHighlightResponse) data;
                // Same copy as kind 14, applied to the highlight response.
                if (mtopResultListener8 != null && filmDetailProfileHighlightResponse != null) {
                    FilmProfileItemListInfo filmProfileItemListInfo2 = new FilmProfileItemListInfo();
                    filmProfileItemListInfo2.dataList = filmDetailProfileHighlightResponse.returnValue;
                    filmProfileItemListInfo2.count = filmDetailProfileHighlightResponse.count;
                    mtopResultListener8.hitCache(fromCache, filmProfileItemListInfo2);
                    return;
                }
                return;
            case 16:
                MtopResultListener mtopResultListener9 = this.listener;
                FilmDetailProfilePublisherResponse filmDetailProfilePublisherResponse = (FilmDetailProfilePublisherResponse) data;
                // Same copy as kind 14, applied to the publisher response.
                if (mtopResultListener9 != null && filmDetailProfilePublisherResponse != null) {
                    FilmProfileItemListInfo filmProfileItemListInfo3 = new FilmProfileItemListInfo();
                    filmProfileItemListInfo3.dataList = filmDetailProfilePublisherResponse.returnValue;
                    filmProfileItemListInfo3.count = filmDetailProfilePublisherResponse.count;
                    mtopResultListener9.hitCache(fromCache, filmProfileItemListInfo3);
                    return;
                }
                return;
            case 28:
                MtopResultListener mtopResultListener10 = this.listener;
                FilmDetailProfileDialogResponse filmDetailProfileDialogResponse = (FilmDetailProfileDialogResponse) data;
                // Same copy as kind 14, applied to the dialog response.
                if (mtopResultListener10 != null && filmDetailProfileDialogResponse != null) {
                    FilmProfileItemListInfo filmProfileItemListInfo4 = new FilmProfileItemListInfo();
                    filmProfileItemListInfo4.dataList = filmDetailProfileDialogResponse.returnValue;
                    filmProfileItemListInfo4.count = filmDetailProfileDialogResponse.count;
                    mtopResultListener10.hitCache(fromCache, filmProfileItemListInfo4);
                    return;
                }
                return;
            // Every kind not listed above, including 0 to 3, lands here and is cast to
            // PerformanceModuleVO. Null data is forwarded as null.
            default:
                this.listener.hitCache(fromCache, (PerformanceModuleVO) data);
                return;
        }
    }

    /**
     * Each kind ends in at most one onPreExecute call, and doloresRequest is never read. The
     * branches differ only in whether a null listener is skipped or dereferenced.
     */
    @Override // com.alibaba.pictures.dolores.business.StartAction
    public void onRequestStart(DoloresRequest doloresRequest) {
        switch (kind) {
            case 0:
                MtopResultListener mtopResultListener = this.listener;
                if (mtopResultListener != null) {
                    mtopResultListener.onPreExecute();
                    return;
                }
                return;
            case 1:
                MtopResultListener mtopResultListener20 = this.listener;
                if (mtopResultListener20 != null) {
                    mtopResultListener20.onPreExecute();
                    return;
                }
                return;
            case 2:
                MtopResultListener mtopResultListener2 = this.listener;
                if (mtopResultListener2 != null) {
                    mtopResultListener2.onPreExecute();
                    return;
                }
                return;
            case 3:
                MtopResultListener mtopResultListener3 = this.listener;
                if (mtopResultListener3 != null) {
                    mtopResultListener3.onPreExecute();
                    return;
                }
                return;
            case 4:
                MtopResultListener mtopResultListener4 = this.listener;
                if (mtopResultListener4 != null) {
                    mtopResultListener4.onPreExecute();
                    return;
                }
                return;
            case 5:
                // Kinds 5, 10, 12, 21, 23 and 25 call without a null check, so a null listener
                // throws NullPointerException here instead of being skipped.
                this.listener.onPreExecute();
                return;
            case 6:
                MtopResultListener mtopResultListener5 = this.listener;
                if (mtopResultListener5 != null) {
                    mtopResultListener5.onPreExecute();
                    return;
                }
                return;
            case 7:
                MtopResultListener mtopResultListener6 = this.listener;
                if (mtopResultListener6 != null) {
                    mtopResultListener6.onPreExecute();
                    return;
                }
                return;
            case 8:
                MtopResultListener mtopResultListener7 = this.listener;
                if (mtopResultListener7 != null) {
                    mtopResultListener7.onPreExecute();
                    return;
                }
                return;
            case 9:
                MtopResultListener mtopResultListener21 = this.listener;
                if (mtopResultListener21 != null) {
                    mtopResultListener21.onPreExecute();
                    return;
                }
                return;
            case 10:
                // No null check, as with kind 5.
                this.listener.onPreExecute();
                return;
            case 11:
                MtopResultListener mtopResultListener22 = this.listener;
                if (mtopResultListener22 != null) {
                    mtopResultListener22.onPreExecute();
                    return;
                }
                return;
            case 12:
                // No null check, as with kind 5.
                this.listener.onPreExecute();
                return;
            case 13:
                MtopResultListener mtopResultListener23 = this.listener;
                if (mtopResultListener23 != null) {
                    mtopResultListener23.onPreExecute();
                    return;
                }
                return;
            case 14:
                MtopResultListener mtopResultListener10 = this.listener;
                if (mtopResultListener10 != null) {
                    mtopResultListener10.onPreExecute();
                    return;
                }
                return;
            case 15:
                MtopResultListener mtopResultListener24 = this.listener;
                if (mtopResultListener24 != null) {
                    mtopResultListener24.onPreExecute();
                    return;
                }
                return;
            case 16:
                MtopResultListener mtopResultListener11 = this.listener;
                if (mtopResultListener11 != null) {
                    mtopResultListener11.onPreExecute();
                    return;
                }
                return;
            case 17:
                MtopResultListener mtopResultListener25 = this.listener;
                if (mtopResultListener25 != null) {
                    mtopResultListener25.onPreExecute();
                    return;
                }
                return;
            case 18:
                MtopResultListener mtopResultListener12 = this.listener;
                if (mtopResultListener12 != null) {
                    mtopResultListener12.onPreExecute();
                    return;
                }
                return;
            case 19:
                MtopResultListener mtopResultListener26 = this.listener;
                if (mtopResultListener26 != null) {
                    mtopResultListener26.onPreExecute();
                    return;
                }
                return;
            case 20:
                MtopResultListener mtopResultListener13 = this.listener;
                if (mtopResultListener13 != null) {
                    mtopResultListener13.onPreExecute();
                    return;
                }
                return;
            case 21:
                // No null check, as with kind 5.
                this.listener.onPreExecute();
                return;
            case 22:
                MtopResultListener mtopResultListener14 = this.listener;
                if (mtopResultListener14 != null) {
                    mtopResultListener14.onPreExecute();
                    return;
                }
                return;
            case 23:
                // No null check, as with kind 5.
                this.listener.onPreExecute();
                return;
            case 24:
                MtopResultListener mtopResultListener15 = this.listener;
                if (mtopResultListener15 != null) {
                    mtopResultListener15.onPreExecute();
                    return;
                }
                return;
            case 25:
                // No null check, as with kind 5.
                this.listener.onPreExecute();
                return;
            case 26:
                MtopResultListener mtopResultListener16 = this.listener;
                if (mtopResultListener16 != null) {
                    mtopResultListener16.onPreExecute();
                    return;
                }
                return;
            case 27:
                MtopResultListener mtopResultListener17 = this.listener;
                if (mtopResultListener17 != null) {
                    mtopResultListener17.onPreExecute();
                    return;
                }
                return;
            case 28:
                MtopResultListener mtopResultListener18 = this.listener;
                if (mtopResultListener18 != null) {
                    mtopResultListener18.onPreExecute();
                    return;
                }
                return;
            case 29:
                MtopResultListener mtopResultListener27 = this.listener;
                if (mtopResultListener27 != null) {
                    mtopResultListener27.onPreExecute();
                    return;
                }
                return;
            // Kinds outside 0 to 29, including negatives, fall here and skip a null listener like
            // the checked kinds.
            default:
                MtopResultListener mtopResultListener19 = this.listener;
                if (mtopResultListener19 != null) {
                    mtopResultListener19.onPreExecute();
                    return;
                }
                return;
        }
    }

    /**
     * Stores both arguments without validation. Any int is accepted as kind, and kinds not listed
     * take the default branch of each method.
     */
    public MtopListenerAdapter(MtopResultListener result, int kind) {
        this.kind = kind;
        this.listener = result;
    }
}
