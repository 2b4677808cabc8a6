/*
 * Implements the cinema queries by sending each one through CinemaRequests with a fixed
 * request-type code and the id passed through prepareClearStore, unless an ISurgeon hook claims
 * the method. Each method copies $surgeonFlag to a local and asks InstrumentAPI.support whether
 * the hook handles that method's string id, from "1" to "5". If it does, the hook receives that id
 * and an array of this followed by the boxed arguments, and no request is made. On the normal
 * path, queryCinemaDetail, queryCinemaListByCity and queryItemCinema throw
 * IllegalArgumentException for a null listener, while the two paged methods do not check it.
 */
package com.taobao.movie.android.integration.cinema;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaDetailInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;

import org.jetbrains.annotations.Nullable;

import unnamed.CinemaRequests;

@StabilityInferred(parameters = 0)
public final class CinemaExtServiceImpl extends CinemaExtService {
    public static final int $stable = 0;
    /**
     * Static, so one hook reference governs all five methods on every instance.
     */
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void getCinemasInPage(@Nullable PreHandleResponseAction action, int cityIds, int pageSize, @Nullable CinemasPageParams paginationParams, @Nullable MtopResultListener<CinemasPageResult> listener) throws IllegalArgumentException {
        // Reading the field once means the support check and the dispatch use the same reference
        // even if the field changes between them.
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            // 98 is the paged-list code; cityIds goes through prepareClearStore here, while the
            // dispatch branch receives the raw int.
            CinemaRequests.queryCinemasPage(98, action, pageSize, paginationParams, prepareClearStore(cityIds), listener);
        } else {
            // The array order is this, action, cityIds, pageSize, paginationParams, listener, and
            // a hook handler depends on these positions.
            iSurgeon.surgeon$dispatch("2", new Object[]{this, action, Integer.valueOf(cityIds), Integer.valueOf(pageSize), paginationParams, listener});
        }
    }

    @Override
    public void queryCinemaDetail(int cinemaId, @Nullable String selectedShowTime, boolean soldout, @Nullable MtopResultListener<CinemaDetailInfo> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "5")) {
            if (listener != null) {
                // 14 is the detail code, and only the cinema id passes through prepareClearStore.
                CinemaRequests.queryCinemaDetail(14, prepareClearStore(cinemaId), selectedShowTime, soldout, listener);
                return;
            }
            // Reached only on the normal path, so a hook that claims id "5" receives a null
            // listener without this check.
            throw new IllegalArgumentException("listener不能为空".toString());
        }
        iSurgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(cinemaId), selectedShowTime, Boolean.valueOf(soldout), listener});
    }

    @Override
    public void queryCinemaListByCity(@Nullable PreHandleResponseAction action, int cityId, @Nullable String filmId, double latitude, double longitude, @Nullable String search_key, @Nullable String ct, long areaId, @Nullable String cityLevelCode, int sortType, @Nullable String showDateChoose, long sort, @Nullable String cinemaIds, @Nullable String districtId, @Nullable String feature, int pageNum, int pageSize, @Nullable String showTime, @Nullable MtopResultListener<CinemaListInfo> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            if (listener != null) {
                // areaId is forwarded before ct here, the reverse of the declared parameter order.
                CinemaRequests.queryCinemaList(6, action, prepareClearStore(cityId), filmId, latitude, longitude, search_key, areaId, ct, cityLevelCode, sortType, showDateChoose, sort, cinemaIds, districtId, feature, pageNum, pageSize, showTime, listener);
                return;
            }
            throw new IllegalArgumentException("listener不能为空".toString());
        }
        // The dispatched array keeps the declared order, with ct before areaId, unlike the
        // CinemaRequests call above.
        iSurgeon.surgeon$dispatch("1", new Object[]{this, action, Integer.valueOf(cityId), filmId, Double.valueOf(latitude), Double.valueOf(longitude), search_key, ct, Long.valueOf(areaId), cityLevelCode, Integer.valueOf(sortType), showDateChoose, Long.valueOf(sort), cinemaIds, districtId, feature, Integer.valueOf(pageNum), Integer.valueOf(pageSize), showTime, listener});
    }

    @Override
    public void queryItemCinema(@Nullable PreHandleResponseAction action, int cityId, @Nullable String filmId, double latitude, double longitude, long planId, long cityPlanId, @Nullable String sceneCode, boolean suitable, boolean hasSeat, @Nullable MtopResultListener<SuitableCinemaListInfo> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            if (listener != null) {
                // Uses code 6, the same code as the by-city list, and forwards sceneCode in the
                // slot the abstract method calls cinemaIds.
                CinemaRequests.querySuitableCinemas(6, action, prepareClearStore(cityId), filmId, latitude, longitude, planId, cityPlanId, sceneCode, suitable, hasSeat, listener);
                return;
            }
            throw new IllegalArgumentException("listener不能为空".toString());
        }
        iSurgeon.surgeon$dispatch("4", new Object[]{this, action, Integer.valueOf(cityId), filmId, Double.valueOf(latitude), Double.valueOf(longitude), Long.valueOf(planId), Long.valueOf(cityPlanId), sceneCode, Boolean.valueOf(suitable), Boolean.valueOf(hasSeat), listener});
    }

    @Override
    public void searchCinemasInPage(@Nullable PreHandleResponseAction action, int cityId, int pageSize, @Nullable String keyword, @Nullable CinemasPageParams paginationParams, @Nullable MtopResultListener<CinemasPageResult> listener) throws IllegalArgumentException {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            // 99 is the search code; keyword may be null and is forwarded as is, with neither it
            // nor the listener checked.
            CinemaRequests.searchCinemasPage(99, action, pageSize, keyword, paginationParams, prepareClearStore(cityId), listener);
        } else {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, action, Integer.valueOf(cityId), Integer.valueOf(pageSize), keyword, paginationParams, listener});
        }
    }
}
