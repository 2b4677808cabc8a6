/*
 * Declares the cinema query contract that concrete services fulfil, together with a table of
 * integer request-type codes for subclasses. Each abstract method starts a query whose result goes
 * to a MtopResultListener typed to the matching result model. Most of them also accept an optional
 * PreHandleResponseAction. The shown implementation passes these codes as plain numeric literals
 * rather than through the constants, so editing a value here does not change what it sends. Every
 * query method declares IllegalArgumentException, which the implementation uses to reject a
 * missing listener on some calls.
 */
package com.taobao.movie.android.integration.cinema;

import com.alibaba.pictures.dolores.business.PreHandleResponseAction;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.oscar.model.CinemasPageParams;
import com.taobao.movie.android.integration.oscar.model.CinemasPageResult;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaDetailInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.CinemaListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;

import org.jetbrains.annotations.Nullable;

import unnamed.DefaultClearStoreProvider;

/**
 * Abstract, so it cannot be instantiated; the implementation inherits prepareClearStore from
 * DefaultClearStoreProvider and applies it to the city or cinema id before each request.
 */
public abstract class CinemaExtService extends DefaultClearStoreProvider {

    /**
     * The codes form one shared int namespace with gaps (2, 7 to 13, 15, 16, 18, 19 and 26 are not
     * declared), so the next free value cannot simply be read off the previous line.
     */
    protected final static int OSCAR_REQUEST_TYPE_QUERY_NOW_PLAYING_FILM_LIST = 1;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_UPCOMING_FILM_LIST = 3;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_SUITABLE_FILM_LIST = 4;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_FILM_DETAIL = 5;
    /**
     * Value 6 is the literal the implementation passes both for the by-city cinema list and for
     * the suitable-cinema query.
     */
    protected final static int OSCAR_REQUEST_TYPE_QUERY_CINEMA_LIST = 6;

    /**
     * Value 14 is the literal the implementation passes for the cinema detail request.
     */
    protected final static int OSCAR_REQUEST_TYPE_QUERY_CINEMA_DETAIL = 14;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_SELECTABLE_FILM_LIST = 17;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_BANNER = 20;
    protected final static int OSCAR_REQUEST_TYPE_ADD_COMMENT = 21;
    protected final static int OSCAR_REQUEST_TYPE_REPLY_COMMENT = 22;
    protected final static int OSCAR_REQUEST_TYPE_UPDATE_COMMENT = 23;
    protected final static int OSCAR_REQUEST_TYPE_DELETE_COMMENT = 24;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_COMMENT_BY_ID = 25;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_COMMENTS_BY_OPTION = 27;
    protected final static int OSCAR_REQUEST_TYPE_ADD_FAVOR = 28;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_WANTED_FILM_LIST = 29;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_DONE_FILM_LIST = 30;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_COMMENT_BY_SHOW = 31;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_TRAILERS = 32;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_GROUP_COMMENTS_BY_OPTION = 33;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_NOW_PLAYING_FILM_LIST_CACHE = 34;
    protected final static int OSCAR_REQUEST_TYPE_DELETE_COMMENTED_SHOW = 35;
    //获取热点文章列表
    protected final static int OSCAR_REQUEST_TYPE_QUERY_ARTICLES = 36;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_PREVIDEOS = 37;
    //意见反馈
    protected final static int OSCAR_REQUEST_TYPE_FEEDBACK = 38;
    //根据id拿到对应数据
    protected final static int OSCAR_REQUEST_TYPE_QUERY_ARTICLE_BY_ID = 39;
    //改变id状态
    protected final static int OSCAR_REQUEST_TYPE_CHANGE_ARTICLE_STATUS = 40;
    //根据条件拿到对应的数据列表
    protected final static int OSCAR_REQUEST_TYPE_QUERY_ARTICLE_BY_OPTION = 41;

    protected final static int OSCAR_REQUEST_TYPE_ADD_ARTICLE_COMMENT = 42;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_FILMDETAIL_ARTICLE = 43;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_FILMDETAIL_ARTICLE_LIST = 44;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_AGENDA = 45;
    protected final static int OSCAR_REQUEST_TYPE_DELETE_AGENDA = 46;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_GROUP_ARTICLE_COMMENTS_BY_OPTION = 47;
    protected final static int OSCAR_REQUEST_TYPE_REPLY_ADD_FAVOR = 48;
    protected final static int OSCAR_REQUEST_TYPE_VOTE_QUERY = 49;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_ARTICLES_AND_ENTRANCES = 50;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_LIVE_DETAIL = 51;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_FAVOR_STATUS = 52;

    protected final static int OSCAR_REQUEST_TYPE_CHANGE_PREVIEW_FAVOR_STATUS = 53;

    protected final static int OSCAR_REQUEST_TYPE_FILM_DETAIL_PROFILE_HIGHLIGHT = 54;

    protected final static int OSCAR_REQUEST_TYPE_FILM_DETAIL_PROFILE_DIALOG = 55;
    protected final static int OSCAR_REQUEST_TYPE_FILM_DETAIL_PROFILE_GUIDE = 56;
    protected final static int OSCAR_REQUEST_TYPE_FILM_DETAIL_PROFILE_PUBLISHER = 57;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_CREATOR_DETAIL_BY_ID = 58;
    protected final static int OSCAR_REQUEST_TYPE_CHANGE_SHOW_CREATOR_FAVOR_STATUS = 59;
    protected final static int OSCAR_REQUEST_TYPE_ADD_VIDEO_PV = 60;

    protected final static int OSCAR_REQUEST_TYPE_UNCOMMENT_FILM_LIST = 61;

    protected final static int OSCAR_REQUEST_TYPE_COMMENT_GUIDE = 62;

    protected final static int OSCAR_REQUEST_TYPE_WATCHED_NUM = 63;

    protected final static int OSCAR_REQUEST_TYPE_TOPIC_INDEX = 64;

    protected final static int OSCAR_REQUEST_TYPE_FOLLOW_TOPIC = 65;

    protected final static int OSCAR_REQUEST_TYPE_UNFOLLOW_TOPIC = 66;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_ALL_TOPICS = 67;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_NEW_TOPICS = 68;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_HOT_TOPICS = 69;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_FOLLOWED_TOPICS = 70;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_TOPIC_DETAIL = 71;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_CONTENT_OF_FOLLOW = 72;

    protected final static int OSCAR_REQUEST_TYPE_MINE_SUBSCRIBE = 73;

    protected final static int OSCAR_REQUEST_TYPE_CHANGE_THEME_TOPIC_FAVOR_STATUS = 74;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_INDEX_SHOWCOMMENTS = 75;

    protected final static int OSCAR_REQUEST_TYPE_SEARCH = 76;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_TAB_SHOW_COMMENTS = 77;


    protected final static int OSCAR_REQUEST_IS_PRE_SCHEDULE_COMMENT = 78;


    protected final static int OSCAR_REQUEST_QUERY_RANK_LIST = 79;
    protected final static int OSCAR_REQUEST_QUERY_SHARE_TEMPLATE = 80;

    protected final static int OSCAR_REQUEST_QUERY_BLACK_DIAMOND_RANK = 81;

    protected final static int OSCAR_REQUEST_TYPE_DELETE_WANT_SHOW = 82;
    protected final static int OSCAR_REQUEST_TYPE_HAS_TBTOKEN_AND_NO_COMMENT = 83;

    /**
     * Has the same value, 82, as OSCAR_REQUEST_TYPE_DELETE_WANT_SHOW, so anything keyed on the int
     * treats these two names as one request type.
     */
    protected final static int OSCAR_REQUEST_TYPE_DELETE_WANTED_FILM = 82;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_SMART_VIDEO_LIST = 84;
    protected final static int OSCAR_REQUEST_TYPE_CHANGE_FAVOR_STATE_UNITE = 85;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_DAYU_VIDEO = 86;
    protected final static int OSCAR_REQUEST_TYPE_REPORT_LOCAL_DATA = 87;
    protected final static int OSCAR_REQUEST_TYPE_REPORT_REPORT_PLAY = 88;
    protected final static int OSCAR_REQUEST_TYPE_CHANGE_SHOW_WANT_STATUS = 89;
    protected final static int OSCAR_REQUEST_TYPE_QUERT_WANT_SHOW_INDEX = 90;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_IMMERSE_VIDEO_LIST = 91;
    /**
     * Declared ahead of 92 although its value is 93, so declaration order is not value order here.
     */
    protected final static int OSCAR_REQUEST_TYPE_HOME_PAGE = 93;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_TODAY_BOXOFFICE = 92;
    protected final  static int OSCAR_REQUEST_TYPE_CITYPASS_ADVERTISE = 94;
    protected final  static int OSCAR_REQUEST_TYPE_QUERY_PRELOAD_BANNER = 95;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_PURCHASED_VIDEO_LIST = 96;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_TOPIC_VIDEO_LIST = 97;
    /**
     * Value 98 is the literal the implementation passes for paged cinema lists.
     */
    protected final static int OSCAR_REQUEST_TYPE_GET_CINEMA_LIST_IN_PAGE = 98;
    /**
     * Value 99 is the literal the implementation passes for keyword cinema searches.
     */
    protected final static int OSCAR_REQUEST_TYPE_SEARCH_CINEMA_LIST_IN_PAGE = 99;
    protected final static int OSCAR_REQUEST_TYPE_GET_VIDEO_PAY_INFO = 100;

    protected final static int OSCAR_REQUEST_TYPE_VIDEO_DETAIL = 101;
    protected final static int OSCAR_REQUEST_TYPE_FEED_INFO_LIST = 102;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_HOT_VIDEO_LIST = 103;
    protected final static int OSCAR_REQUEST_TYPE_REPORT_FEED_INFO = 104;
    protected final static int OSCAR_REQUEST_TYPE_QUERY_BANNER_BY_TYPE_SHARETOKEN = 105;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_MOVIE_DATE_DETAIL = 106;

    protected final static int OSCAR_REQUEST_TYPE_USER_PORTRAIT_INFO = 107;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_DATE_NOW_PLAYING_FILM_LIST = 108;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_NAUGHTY_VIDEO_LIST = 109;

    protected final static int OSCAR_REQUEST_TYPE_REPORT_REPORT_VIEW = 110;


    protected final static int OSCAR_REQUEST_TYPE_REPORT_SELECT_SEARCH_FILM = 111;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_VERTICAL_VIDEO_LIST = 112;

    protected final static int OSCAR_REQUEST_TYPE_FAVOR_MEDIA = 113;

    /**
     * Has the same value, 113, as OSCAR_REQUEST_TYPE_FAVOR_MEDIA, so the two names cannot be told
     * apart by their int.
     */
    protected final static int OSCAR_REQUEST_TYPE_CINEAM_EVALUATE_QUESTION = 113;

    protected final static int OSCAR_REQUEST_TYPE_SUGGEST_FEEDBACK_QUERY = 114;

    protected final static int OSCAR_REQUEST_TYPE_JOIN_FILM_FANDOM = 115;

    protected final static int OSCAR_REQUEST_TYPE_FAVOR_FEED_INFO_LIST = 116;

    /**
     * The only public code in the table; all the others are protected, so they are visible only to
     * subclasses and to this package.
     */
    public final static int FRIEND_REQUEST_MEDIA_RECOMMEDD_LIST = 117;

    protected final static int OSCAR_REQUEST_TYPE_GET_RELATED_COMMENT = 118;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_MOVIE_DATE_BANNER = 119;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_MOVIE_DATE_RECOMMEND_LIST = 120;

    protected final static int OSCAR_REQUEST_TYPE_GET_YOUKU_BIND_INFO = 121;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_DISCUSS_AREA_LIST = 122;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_MISSION = 123;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_WANTED_PERFORMANCE_LIST = 124;

    protected final static int OSCAR_REQUEST_TYPE_QUERY_FILM_FESTIVAL_VIDEO_LIST = 125;

    protected final static int OSCAR_REQUEST_TYPE_NEW_COMMENT_LIST = 126;

    protected final static int OSCAR_REQUEST_TYPE_NEW_REPLY_COMMENT_LIST = 127;

    protected final static int OSCAR_REQUEST_TYPE_NEW_ADD_COMMENT = 128;
    protected final static int OSCAR_REQUEST_TYPE_DELETE_COMMENT_2 = 129;

    protected final static int OSCAR_REQUEST_TYPE_SMART_VIDEO_DYNAMIC_RECOMMEND = 130;

    protected final static int OSCAR_REQUEST_TYPE_TOP100_RANKLIST = 131;

    protected final static int OSCAR_REQUEST_TYPE_FEED_VIDEO_DYNAMIC_RECOMMEND = 132;

    protected final static int OSCAR_REQUEST_TYPE_REPORT_SPEED_WATCH = 133;

    protected final static int OSCAR_REQUEST_TYPE_FEED_TAB_INFO_LIST = 134;

    protected final static int OSCAR_REQUEST_TYPE_ORDER_ASSET = 135;

    protected final static int OSCAR_REQUEST_TYPE_BIND_FILMING_MEMBER = 136;

    /**
     * 137 is the highest value declared, so any new code above it cannot collide with an existing
     * one.
     */
    protected final static int OSCAR_REQUEST_TYPE_REPORT_SHOW_MEMBER_LEVEL_UP_DIALOG = 137;

    /**
     * Requests one page of cinemas as a CinemasPageResult. In the implementation, pageSize and the
     * nullable paginationParams are forwarded unchanged, the city id first goes through
     * prepareClearStore, and the listener is not checked for null.
     */
    public abstract void getCinemasInPage(@Nullable PreHandleResponseAction preHandleResponseAction, int cityIds, int pageSize, @Nullable CinemasPageParams paginationParams,
                                          @Nullable MtopResultListener<CinemasPageResult> listener) throws IllegalArgumentException;

    /**
     * Fetches one cinema's detail into CinemaDetailInfo. The annotation allows a null listener,
     * but the implementation throws IllegalArgumentException for one on its normal path. The
     * implementation receives the boolean under the name soldout.
     */
    public abstract void queryCinemaDetail(int cinemaId, String selectedShowTime, boolean allShow, @Nullable MtopResultListener<CinemaDetailInfo> listener) throws IllegalArgumentException;

    /**
     * Takes seventeen query values plus the optional action and the listener. The implementation
     * forwards areaId ahead of ct to CinemaRequests.queryCinemaList, so the argument order differs
     * between the two calls. Both an int sortType and a long sort are carried separately.
     */
    public abstract void queryCinemaListByCity(@Nullable PreHandleResponseAction preHandleResponseAction, int cityId, String filmId, double latitude, double longitude, String search_key,
                                               String ct, long areaId, String cityLevelCode, int sortType, String showDateChoose,
                                               long sort, String cinemaIds, String districtId, String feature, int pageNum,
                                               int pageSize, String showTime, @Nullable MtopResultListener<CinemaListInfo> listener) throws IllegalArgumentException;

    /**
     * The keyword counterpart of getCinemasInPage: it takes the same paging inputs plus a nullable
     * keyword and returns CinemasPageResult. The implementation does not check the listener for
     * null.
     */
    public abstract void searchCinemasInPage(@Nullable PreHandleResponseAction preHandleResponseAction,int cityId, int pageSize, @Nullable String keyword, @Nullable CinemasPageParams paginationParams, @Nullable MtopResultListener<CinemasPageResult>listener)throws IllegalArgumentException;

    /**
     * Returns cinemas as SuitableCinemaListInfo and rejects a null listener in the implementation.
     * The implementation names the eighth argument sceneCode rather than cinemaIds and forwards it
     * in that same position.
     */
    public abstract void queryItemCinema(@Nullable PreHandleResponseAction preHandleResponseAction,int cityId, String filmId, double latitude, double longitude, long planId, long cityPlanId, String cinemaIds, boolean suitable, boolean hasSeat, @Nullable MtopResultListener<SuitableCinemaListInfo> listener) throws IllegalArgumentException;
}
