/*
 * Declares the schedule-side request contract as an abstract service extending
 * DefaultClearStoreProvider. Its subclasses issue the requests for the schedule page, for a
 * cinema's films and schedules, for a user's favourite cinemas, for adding or removing a favourite
 * cinema, and for clearing a card's expiry mark. Each method takes an int request type next to its
 * own arguments, and the protected constants give eight distinct values from 1 to 8. Every method
 * except clearCardExpirePoint reports back through an MtopResultListener typed to its response
 * model. clearCardExpirePoint has no listener, so its signature gives the caller nothing back.
 */
package com.taobao.movie.android.integration.schedule.service;

import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemaMo;
import com.taobao.movie.android.integration.oscar.uiInfo.UpdateUserCinemaInfo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SchedulePageResponseViewMo;

import java.util.ArrayList;

import unnamed.DefaultClearStoreProvider;

public abstract class ScheduleExtService extends DefaultClearStoreProvider {
    /**
     * 查询二级页(排期页)所需的信息
     * -- 城市列表
     * -- 影院信息
     * -- 电影信息
     * -- 排片信息
     */
    protected static final int SCHEDULE_REQUEST_TYPE_QUERY_SCHEDULE_INFO = 1;
    /**
     * 查询线路团购电影详情
     */
    protected static final int SCHEDULE_REQUEST_TYPE_QUERY_FILM_GROUP_BUY_ITEM = 2;
    /**
     * 添加常去影院
     */
    protected static final int SCHEDULE_REQUEST_TYPE_QUERY_ADD_USER_CINEMA = 3;
    /**
     * 移除常去影院
     */
    protected static final int SCHEDULE_REQUEST_TYPE_QUERY_REMOVE_USER_CINEMA = 4;
    /**
     * 电影在影院里的详情，来自于详情页
     */
    protected static final int SCHEDULE_REQUEST_TYPE_QUERY_FILM_IN_CINEMA=5;

    /**
     * 查询用户常去影院
     */
    protected static final int SCHEDULE_REQUEST_TYPE_QUERY_FAVOR_CINEMA_BY_USER_ID = 6;

    /**
     * Value 7 has no doc note. The constants use the eight distinct values 1 through 8, so a new
     * request type needs a value that is not yet taken.
     */
    protected static final int SCHEDULE_REQUEST_TYPE_QUERY_FILM_AND_SCHEDULE_IN_CINEMA = 7;

    /**
     * 删除点点点过期标识
     */
    protected static final int SCHEDULE_REQUEST_TYPE_CLICK_EXPIRE_CARD=8;


    /**
     * Extended form of queryFilmAndScheduleByCinema: it takes the same leading arguments plus
     * timestamp, seq, order version, expireDays, type, source and three token strings. Its answer
     * is a SchedulePageResponseViewMo instead of a CinemaMo. IllegalArgumentException is
     * unchecked, so the throws clause does not force callers to catch it.
     */
    public abstract void queryFilmAndScheduleByCinemaNew(int requestType, PreHandleResponseAction preHandleResponseAction, String cinemaId, long date, String showName, String timeSort, String cityCode,
                                                         String userId, String timestamp, String seq, String orderVerStr, int expireDays, String type, String source, String token, String ykToken, String expireToken,
                                                         MtopResultListener<SchedulePageResponseViewMo> mtopResultListener)
            throws IllegalArgumentException;

    public abstract void queryFilmAndScheduleByCinema(int requestType, PreHandleResponseAction preHandleResponseAction, String cinemaId, long date, String showName, String timeSort, String cityCode,
                                                      String userId, MtopResultListener<CinemaMo> mtopResultListener)
            throws IllegalArgumentException;

    public abstract void queryFavorCinemaByUserId(int requestType, String cityCode, String userId, MtopResultListener<ArrayList<CinemaMo>> mtopResultListener)
            throws IllegalArgumentException;

    /**
     * addUserCinema and removeUserCinema share one signature and one result type,
     * UpdateUserCinemaInfo, so only the method chosen and the request type passed tell them apart.
     */
    public abstract void addUserCinema(int requestType, String cinemaId, MtopResultListener<UpdateUserCinemaInfo> mtopResultListener)
            throws IllegalArgumentException;

    public abstract void removeUserCinema(int requestType, String cinemaId, MtopResultListener<UpdateUserCinemaInfo> mtopResultListener)
            throws IllegalArgumentException;

    public abstract void clearCardExpirePoint(int requestType,String userCinemaMCardId)
            throws IllegalArgumentException;


}
