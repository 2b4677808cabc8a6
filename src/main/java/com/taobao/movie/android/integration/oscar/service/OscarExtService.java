/*
 * Declares the film-side request API that ShawshankManager subclasses implement: a table of int
 * request-type ids and a set of abstract request methods. Most methods take an int id first and
 * report their result to a listener whose type parameter names the result model. Only two methods
 * have bodies. The seven-argument queryBanner forwards to the abstract eight-argument form with a
 * null user id. queryItemCinema builds a SuitableCinemaListRequest, wraps it in a ShawshankRequest
 * whose ShawshankListener relays each callback to the caller's MtopResultListener, attaches a
 * cache property and the given post-interceptor, and dispatches it through
 * prepareShawshank(requestType); the class holds no mutable state.
 */
package com.taobao.movie.android.integration.oscar.service;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.oscar.biz.mtop.CineamEvaluateParam;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorFeedInfoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedVideoDynamicRecommendResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FestivalCalendarResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmFestivalVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.NaughtyVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoDynamicRecommendResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.SuitableCinemaListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.SuitableCinemaListResponse;
import com.taobao.movie.android.integration.cineamappraise.EvaluateQuestionVO;
import com.taobao.movie.android.integration.cineamappraise.EvaluateReplyVo;
import com.taobao.movie.android.integration.member.model.ShareTemplateMo;
import com.taobao.movie.android.integration.oscar.model.ArticleAndEntranceResult;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.BlackDiamondRankMo;
import com.taobao.movie.android.integration.oscar.model.CommentGuide;
import com.taobao.movie.android.integration.oscar.model.CommentTagInfo;
import com.taobao.movie.android.integration.oscar.model.ContentVideoMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionResult;
import com.taobao.movie.android.integration.oscar.model.FavorStatus;
import com.taobao.movie.android.integration.oscar.model.FeedbackMo;
import com.taobao.movie.android.integration.oscar.model.FilmCommentDeleteResult;
import com.taobao.movie.android.integration.oscar.model.FilmDetailArticle;
import com.taobao.movie.android.integration.oscar.model.FilmDetailMovieDateMo;
import com.taobao.movie.android.integration.oscar.model.FilmProfileDialogMo;
import com.taobao.movie.android.integration.oscar.model.FilmProfileGuideMo;
import com.taobao.movie.android.integration.oscar.model.FilmProfileHighlightMo;
import com.taobao.movie.android.integration.oscar.model.FilmProfilePublisherMo;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment;
import com.taobao.movie.android.integration.oscar.model.GroupArticleComment2;
import com.taobao.movie.android.integration.oscar.model.GroupShowComment;
import com.taobao.movie.android.integration.oscar.model.ImagesMo;
import com.taobao.movie.android.integration.oscar.model.MovieDateBannerInfo;
import com.taobao.movie.android.integration.oscar.model.PurchasedVideoMo;
import com.taobao.movie.android.integration.oscar.model.QueryReplyCommentsVO;
import com.taobao.movie.android.integration.oscar.model.RelateCommentMo;
import com.taobao.movie.android.integration.oscar.model.ReportPlayMo;
import com.taobao.movie.android.integration.oscar.model.SearchResult;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.android.integration.oscar.model.ShowCreatorDetailMo;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.ShowRankMo;
import com.taobao.movie.android.integration.oscar.model.ShowResultIndexMo;
import com.taobao.movie.android.integration.oscar.model.ShowVideoMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.integration.oscar.model.TodayBoxOfficeMo;
import com.taobao.movie.android.integration.oscar.model.TopicAllResult;
import com.taobao.movie.android.integration.oscar.model.TopicFollowResult;
import com.taobao.movie.android.integration.oscar.model.TopicIndexResult;
import com.taobao.movie.android.integration.oscar.model.TopicModuleResult;
import com.taobao.movie.android.integration.oscar.model.TopicResult;
import com.taobao.movie.android.integration.oscar.model.VideoDetailInfo;
import com.taobao.movie.android.integration.oscar.model.WantShowIndexMo;
import com.taobao.movie.android.integration.oscar.model.WatchedShowMo;
import com.taobao.movie.android.integration.oscar.model.YouKuBindInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmArticleListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmProfileItemListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.SuitableCinemaListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.TopicListInfo;
import com.taobao.movie.android.integration.videos.model.ImmerseVideoResponseVo;
import com.taobao.movie.android.integration.videos.model.Top100RankListResponseVo;
import com.taobao.movie.android.integration.videos.model.VideoThemeResponseVo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.listener.MtopMultiResultListener;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.utils.ExpiredTime;
import com.taobao.movie.shawshank.ShawshankCacheProperty;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.List;
import java.util.Map;

import unnamed.ShawshankManager;

/**
 * Subclasses must supply every abstract method below. The two concrete methods depend only on the
 * inherited prepareShawshank, and neither is final, so a subclass may override them.
 */
public abstract class OscarExtService extends ShawshankManager {
    /**
     * The one public id, so classes outside this package that are not subclasses can name it.
     * Every other id is protected, which in Java limits it to subclasses and this package.
     */
    public static final int FRIEND_REQUEST_MEDIA_RECOMMEDD_LIST = 117;
    /**
     * Request-type ids are plain int constants passed as the requestType argument; in the bodies
     * shown here that argument only reaches prepareShawshank(requestType). Values run from 1
     * (QUERY_NOW_PLAYING_FILM_LIST) to 137 (REPORT_SHOW_MEMBER_LEVEL_UP_DIALOG) with gaps. The
     * fields are sorted by name, not by value, so scan the whole table before choosing a number
     * for a new id.
     */
    protected static final int OSCAR_REQUEST_IS_PRE_SCHEDULE_COMMENT = 78;
    protected static final int OSCAR_REQUEST_QUERY_BLACK_DIAMOND_RANK = 81;
    protected static final int OSCAR_REQUEST_QUERY_RANK_LIST = 79;
    protected static final int OSCAR_REQUEST_QUERY_SHARE_TEMPLATE = 80;
    protected static final int OSCAR_REQUEST_TYPE_ADD_ARTICLE_COMMENT = 42;
    protected static final int OSCAR_REQUEST_TYPE_ADD_COMMENT = 21;
    protected static final int OSCAR_REQUEST_TYPE_ADD_FAVOR = 28;
    protected static final int OSCAR_REQUEST_TYPE_ADD_VIDEO_PV = 60;
    protected static final int OSCAR_REQUEST_TYPE_BIND_FILMING_MEMBER = 136;
    protected static final int OSCAR_REQUEST_TYPE_CHANGE_ARTICLE_STATUS = 40;
    protected static final int OSCAR_REQUEST_TYPE_CHANGE_FAVOR_STATE_UNITE = 85;
    protected static final int OSCAR_REQUEST_TYPE_CHANGE_PREVIEW_FAVOR_STATUS = 53;
    protected static final int OSCAR_REQUEST_TYPE_CHANGE_SHOW_CREATOR_FAVOR_STATUS = 59;
    protected static final int OSCAR_REQUEST_TYPE_CHANGE_SHOW_WANT_STATUS = 89;
    protected static final int OSCAR_REQUEST_TYPE_CHANGE_THEME_TOPIC_FAVOR_STATUS = 74;
    protected static final int OSCAR_REQUEST_TYPE_CINEAM_EVALUATE_QUESTION = 113;
    protected static final int OSCAR_REQUEST_TYPE_CITYPASS_ADVERTISE = 94;
    protected static final int OSCAR_REQUEST_TYPE_COMMENT_GUIDE = 62;
    protected static final int OSCAR_REQUEST_TYPE_DELETE_AGENDA = 46;
    protected static final int OSCAR_REQUEST_TYPE_DELETE_COMMENT = 24;
    protected static final int OSCAR_REQUEST_TYPE_DELETE_COMMENTED_SHOW = 35;
    protected static final int OSCAR_REQUEST_TYPE_DELETE_COMMENT_2 = 129;
    protected static final int OSCAR_REQUEST_TYPE_DELETE_WANTED_FILM = 82;
    protected static final int OSCAR_REQUEST_TYPE_DELETE_WANT_SHOW = 82;
    protected static final int OSCAR_REQUEST_TYPE_FAVOR_FEED_INFO_LIST = 116;
    protected static final int OSCAR_REQUEST_TYPE_FAVOR_MEDIA = 113;
    protected static final int OSCAR_REQUEST_TYPE_FEEDBACK = 38;
    protected static final int OSCAR_REQUEST_TYPE_FEED_INFO_LIST = 102;
    protected static final int OSCAR_REQUEST_TYPE_FEED_TAB_INFO_LIST = 134;
    protected static final int OSCAR_REQUEST_TYPE_FEED_VIDEO_DYNAMIC_RECOMMEND = 132;
    protected static final int OSCAR_REQUEST_TYPE_FILM_DETAIL_PROFILE_DIALOG = 55;
    protected static final int OSCAR_REQUEST_TYPE_FILM_DETAIL_PROFILE_GUIDE = 56;
    protected static final int OSCAR_REQUEST_TYPE_FILM_DETAIL_PROFILE_HIGHLIGHT = 54;
    protected static final int OSCAR_REQUEST_TYPE_FILM_DETAIL_PROFILE_PUBLISHER = 57;
    protected static final int OSCAR_REQUEST_TYPE_FOLLOW_TOPIC = 65;
    protected static final int OSCAR_REQUEST_TYPE_GET_CINEMA_LIST_IN_PAGE = 98;
    protected static final int OSCAR_REQUEST_TYPE_GET_RELATED_COMMENT = 118;
    protected static final int OSCAR_REQUEST_TYPE_GET_VIDEO_PAY_INFO = 100;
    protected static final int OSCAR_REQUEST_TYPE_GET_YOUKU_BIND_INFO = 121;
    protected static final int OSCAR_REQUEST_TYPE_HAS_TBTOKEN_AND_NO_COMMENT = 83;
    protected static final int OSCAR_REQUEST_TYPE_HOME_PAGE = 93;
    protected static final int OSCAR_REQUEST_TYPE_JOIN_FILM_FANDOM = 115;
    protected static final int OSCAR_REQUEST_TYPE_MINE_SUBSCRIBE = 73;
    protected static final int OSCAR_REQUEST_TYPE_NEW_ADD_COMMENT = 128;
    protected static final int OSCAR_REQUEST_TYPE_NEW_COMMENT_LIST = 126;
    protected static final int OSCAR_REQUEST_TYPE_NEW_REPLY_COMMENT_LIST = 127;
    protected static final int OSCAR_REQUEST_TYPE_ORDER_ASSET = 135;
    protected static final int OSCAR_REQUEST_TYPE_QUERT_WANT_SHOW_INDEX = 90;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_AGENDA = 45;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_ALL_TOPICS = 67;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_ARTICLES = 36;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_ARTICLES_AND_ENTRANCES = 50;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_ARTICLE_BY_ID = 39;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_ARTICLE_BY_OPTION = 41;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_BANNER = 20;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_BANNER_BY_TYPE_SHARETOKEN = 105;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_CINEMA_DETAIL = 14;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_CINEMA_LIST = 6;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_COMMENTS_BY_OPTION = 27;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_COMMENT_BY_ID = 25;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_COMMENT_BY_SHOW = 31;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_CONTENT_OF_FOLLOW = 72;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_CREATOR_DETAIL_BY_ID = 58;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_DATE_NOW_PLAYING_FILM_LIST = 108;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_DAYU_VIDEO = 86;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_DISCUSS_AREA_LIST = 122;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_DONE_FILM_LIST = 30;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_FAVOR_STATUS = 52;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_FILMDETAIL_ARTICLE = 43;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_FILMDETAIL_ARTICLE_LIST = 44;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_FILM_DETAIL = 5;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_FILM_FESTIVAL_VIDEO_LIST = 125;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_FOLLOWED_TOPICS = 70;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_GROUP_ARTICLE_COMMENTS_BY_OPTION = 47;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_GROUP_COMMENTS_BY_OPTION = 33;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_HOT_TOPICS = 69;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_HOT_VIDEO_LIST = 103;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_IMMERSE_VIDEO_LIST = 91;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_INDEX_SHOWCOMMENTS = 75;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_LIVE_DETAIL = 51;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_MISSION = 123;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_MOVIE_DATE_BANNER = 119;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_MOVIE_DATE_DETAIL = 106;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_MOVIE_DATE_RECOMMEND_LIST = 120;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_NAUGHTY_VIDEO_LIST = 109;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_NEW_TOPICS = 68;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_NOW_PLAYING_FILM_LIST = 1;
    /**
     * Holds a value of its own, 34, distinct from QUERY_NOW_PLAYING_FILM_LIST (1), even though the
     * names differ only by the suffix.
     */
    protected static final int OSCAR_REQUEST_TYPE_QUERY_NOW_PLAYING_FILM_LIST_CACHE = 34;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_PRELOAD_BANNER = 95;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_PREVIDEOS = 37;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_PURCHASED_VIDEO_LIST = 96;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_SELECTABLE_FILM_LIST = 17;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_SMART_VIDEO_LIST = 84;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_SUITABLE_FILM_LIST = 4;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_TAB_SHOW_COMMENTS = 77;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_TODAY_BOXOFFICE = 92;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_TOPIC_DETAIL = 71;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_TOPIC_VIDEO_LIST = 97;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_TRAILERS = 32;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_UPCOMING_FILM_LIST = 3;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_VERTICAL_VIDEO_LIST = 112;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_WANTED_FILM_LIST = 29;
    protected static final int OSCAR_REQUEST_TYPE_QUERY_WANTED_PERFORMANCE_LIST = 124;
    protected static final int OSCAR_REQUEST_TYPE_REPLY_ADD_FAVOR = 48;
    protected static final int OSCAR_REQUEST_TYPE_REPLY_COMMENT = 22;
    protected static final int OSCAR_REQUEST_TYPE_REPORT_FEED_INFO = 104;
    protected static final int OSCAR_REQUEST_TYPE_REPORT_LOCAL_DATA = 87;
    protected static final int OSCAR_REQUEST_TYPE_REPORT_REPORT_PLAY = 88;
    protected static final int OSCAR_REQUEST_TYPE_REPORT_REPORT_VIEW = 110;
    protected static final int OSCAR_REQUEST_TYPE_REPORT_SELECT_SEARCH_FILM = 111;
    protected static final int OSCAR_REQUEST_TYPE_REPORT_SHOW_MEMBER_LEVEL_UP_DIALOG = 137;
    protected static final int OSCAR_REQUEST_TYPE_REPORT_SPEED_WATCH = 133;
    protected static final int OSCAR_REQUEST_TYPE_SEARCH = 76;
    protected static final int OSCAR_REQUEST_TYPE_SEARCH_CINEMA_LIST_IN_PAGE = 99;
    protected static final int OSCAR_REQUEST_TYPE_SMART_VIDEO_DYNAMIC_RECOMMEND = 130;
    protected static final int OSCAR_REQUEST_TYPE_SUGGEST_FEEDBACK_QUERY = 114;
    protected static final int OSCAR_REQUEST_TYPE_TOP100_RANKLIST = 131;
    protected static final int OSCAR_REQUEST_TYPE_TOPIC_INDEX = 64;
    protected static final int OSCAR_REQUEST_TYPE_UNCOMMENT_FILM_LIST = 61;
    protected static final int OSCAR_REQUEST_TYPE_UNFOLLOW_TOPIC = 66;
    protected static final int OSCAR_REQUEST_TYPE_UPDATE_COMMENT = 23;
    protected static final int OSCAR_REQUEST_TYPE_USER_PORTRAIT_INFO = 107;
    protected static final int OSCAR_REQUEST_TYPE_VIDEO_DETAIL = 101;
    protected static final int OSCAR_REQUEST_TYPE_VOTE_QUERY = 49;
    protected static final int OSCAR_REQUEST_TYPE_WATCHED_NUM = 63;

    /**
     * IllegalArgumentException is unchecked, so this throws clause, like those on the other
     * methods, does not force callers to catch it; in queryItemCinema below it is thrown only for
     * a null listener. The ints stars and feedVerifyCode sit among five adjacent Strings, so
     * argument order is what keeps images, imageSize, fileId and tbToken apart.
     */
    public abstract void addArticleComment(int requestType, String articleId, int stars, String commentsString, String images, String imageSize, String fileId, String tbToken, int feedVerifyCode, MtopResultListener<String> listener) throws IllegalArgumentException;

    /**
     * Differs from addArticleComment by dropping feedVerifyCode and adding topics, video, showId,
     * source and extra. From tbToken on there are six Strings in a row before the listener, so a
     * misplaced argument still compiles.
     */
    public abstract void addArticleComment2(int requestType, String articleId, int stars, String commentsString, String images, String imageSize, String fileId, String tbToken, String topics, String video, String showId, String source, String extra, MtopResultListener<String> listener) throws IllegalArgumentException;

    /**
     * The only add call here that takes a CineamEvaluateParam with the text. Its listener is typed
     * ShowComment, while both article forms report a String.
     */
    public abstract void addComment(int requestType, String showId, int stars, String commentsString, String images, int scene, int channelid, boolean isAnonymous, boolean sync, CineamEvaluateParam commentContent, MtopResultListener<ShowComment> listener) throws IllegalArgumentException;

    @Deprecated
    public abstract void addShowVideoPV(int requestType, String videoId, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * The favor calls use different id types: String here and in changeFavorStatus, long in
     * changePreviewFavorStatus and changeThemeTopicStatus. Check which one a given target needs.
     */
    public abstract void changeArticleFavorStatus(int requestType, String articleId, int status, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * This overload has no replyId. The next one inserts replyId between showId and status, and
     * both are Strings, so only the argument count decides which overload runs.
     */
    public abstract void changeFavorStatus(int requestType, String showId, int status, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    public abstract void changeFavorStatus(int requestType, String showId, String replyId, int status, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * The two overloads differ only by the String extra placed before scene in the longer form. A
     * value meant for scene can therefore land in extra there without any type error.
     */
    public abstract void changeFavorStatusUnint(int requestType, String replyId, int status, int mType, int fType, String mExtra, String tToken, String scene, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    public abstract void changeFavorStatusUnint(int requestType, String replyId, int status, int mType, int fType, String mExtra, String tToken, String extra, String scene, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * previewId is a primitive long, so it cannot be null, unlike the String ids of the other
     * favor calls.
     */
    public abstract void changePreviewFavorStatus(int requestType, long previewId, int status, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * tbToken comes after status here, the same order as in changeWantStatus and
     * changeShowWantStatus.
     */
    public abstract void changeRemindStatus(int requestType, String showId, int status, String tbToken, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * Same shape as changeShowCreatorFavorstatus below, and both take a String replyId. The method
     * name and the request id are the only things that separate the two calls.
     */
    public abstract void changeReplyFavorStatus(int requestType, String replyId, int status, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    public abstract void changeShowCreatorFavorstatus(int requestType, String replyId, int status, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * The overloads differ only by the int source placed after tbToken. Both report a
     * ShowResultIndexMo, while changeWantStatus, with the same leading parameters, reports a
     * Boolean.
     */
    public abstract void changeShowWantStatus(int requestType, String showId, int wantStatus, String tbToken, int source, MtopResultListener<ShowResultIndexMo> listener) throws IllegalArgumentException;

    public abstract void changeShowWantStatus(int requestType, String showId, int status, String tbToken, MtopResultListener<ShowResultIndexMo> listener) throws IllegalArgumentException;

    /**
     * Takes the reply id as a long, where changeReplyFavorStatus takes a String.
     */
    public abstract void changeThemeTopicStatus(int requestType, long replyId, int status, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    public abstract void changeWantStatus(int requestType, String showId, int status, String tbToken, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * The doubles longitude and latitude come just before the ints pageIndex and pageSize. Java
     * widens an int argument to double, so a page number passed in a coordinate slot compiles,
     * while the reverse does not.
     */
    public abstract void commonSearch(int requestType, String mKeyWord, String mCityCode, String mSearchFlag, double longitude, double latitude, int pageIndex, int pageSize, MtopResultListener<SearchResult> listener) throws IllegalArgumentException;

    /**
     * agendaId is a primitive long, while userId is a String that can be null.
     */
    public abstract void deleteAgenda(int requestType, String userId, long agendaId, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * commendId carries the comment id, and scene is an int in this form.
     */
    public abstract void deleteComment(int requestType, String commendId, String showId, int scene, MtopResultListener<FilmCommentDeleteResult> listener) throws IllegalArgumentException;

    /**
     * Unlike deleteComment, this takes showId as a long and channelId and scene as Strings, and
     * adds an int spmId after requestType. Its listener reports a Boolean rather than a
     * FilmCommentDeleteResult.
     */
    public abstract void deleteComment2(int requestType, int spmId, String commentId, long showId, String channelId, String scene, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * Same parameters and listener type as deleteWantShow. The method name and the request id are
     * the only things that separate the two.
     */
    public abstract void deleteCommentedShow(int requestType, String showId, String tbToken, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    public abstract void deleteWantShow(int requestType, String showId, String tbToken, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * mediaId and targetUserId are adjacent Strings, so their order is not checked by type.
     */
    public abstract void favorMedia(int requestType, String mediaId, String targetUserId, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * Mirrors unfollowTopic, with the same parameters and a Boolean result.
     */
    public abstract void followTopic(int requestType, String topicId, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * cityCode is a boxed Long, so a caller can pass null there, whereas mcnId is a primitive
     * long.
     */
    public abstract void getCineamEvaluateQuestion(int requestType, long mcnId, Long cityCode, MtopResultListener<EvaluateQuestionVO> listener) throws IllegalArgumentException;

    public abstract void getPayInfoByShowId(int requestType, String showId, MtopResultListener<SmartVideoMo> listener) throws IllegalArgumentException;

    /**
     * Takes nothing but the id and the listener.
     */
    public abstract void getTodayBoxOffice(int requestType, MtopResultListener<TodayBoxOfficeMo> listener) throws IllegalArgumentException;

    /**
     * Declares no throws clause. Because the exception is unchecked, callers see no difference at
     * compile time.
     */
    public abstract void getYoukuBindInfo(int requestType, MtopResultListener<YouKuBindInfo> listener);

    public abstract void hasTbTokenAndNoComment(int requestType, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * fandomId is the only input besides the id.
     */
    public abstract void joinFandom(int requestType, String fandomId, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * The listener comes before the pushLabelInfo string, the reverse of the listener-last order
     * used by most methods here.
     */
    public abstract void pushLabelInfo(int oscarPushLabelInfoRequest, MtopResultListener<Boolean> listener, String pushLabelInfo) throws IllegalArgumentException;

    public abstract void querAllTopics(int requestType, MtopResultListener<TopicAllResult> listener) throws IllegalArgumentException;

    /**
     * The result is a FestivalCalendarResponse, a response type, where most query methods report a
     * model type.
     */
    public abstract void queryAgenda(int requestType, String userId, String cityCode, MtopResultListener<FestivalCalendarResponse> listener) throws IllegalArgumentException;

    /**
     * scene comes before uMass, and utUid is a String here; queryShowArticleByOption takes utUid
     * as an int.
     */
    public abstract void queryArticleAndEntrance(int requestType, String userId, String citycode, int scene, int uMass, String utUid, String extra, MtopResultListener<ArticleAndEntranceResult> listener) throws IllegalArgumentException;

    public abstract void queryArticleById(int requestType, String articleId, MtopResultListener<ArticleResult> listener) throws IllegalArgumentException;

    /**
     * Takes the same kind of inputs as queryArticleAndEntrance, minus utUid, but puts uMass before
     * scene. Both are ints, so swapping them compiles.
     */
    public abstract void queryArticleByOption(int requestType, String userId, String cityCode, int uMass, int scene, String extra, MtopResultListener<List<ArticleResult>> listener) throws IllegalArgumentException;

    /**
     * Mirrors the comment-writing inputs (commentsString, images, imageSize, fileId, tbToken)
     * behind a leading pageIndex. sync comes before showOrderStatus and extra.
     */
    public abstract void queryArticleCommentList(int requestType, int pageIndex, String commentsString, String images, String imageSize, String fileId, String tbToken, int scene, boolean sync, String showOrderStatus, String extra, MtopResultListener<GroupArticleComment2> listener) throws IllegalArgumentException;

    public abstract void queryArticleForShow(int requestType, String showId, MtopResultListener<FilmDetailArticle> listener) throws IllegalArgumentException;

    /**
     * Banners of one advertise code (CommonConstants.AdvertiseCode values) for a city, narrowed by
     * order, show and cinema where given. This form sends no user id.
     */
    public void queryBanner(int requestType, String tbOrderId, String cityCode, String showId, String cinemaId, String advertiseCode, MtopResultListener<QueryAdvertiseInfo> listener) throws IllegalArgumentException {
        // The literal null fills the userId slot between cinemaId and advertiseCode. All three are
        // Strings, so this position is what keeps advertiseCode from being taken as a user id.
        queryBanner(requestType, tbOrderId, cityCode, showId, cinemaId, null, advertiseCode, listener);
    }

    /**
     * Every argument between requestType and the listener is a String in both queryBanner forms.
     * The argument count alone picks the overload, so dropping one argument silently selects the
     * other form.
     */
    public abstract void queryBanner(int requestType, String tbOrderId, String cityCode, String showId, String cinemaId, String userId, String advertiseCode, MtopResultListener<QueryAdvertiseInfo> listener) throws IllegalArgumentException;

    public abstract void queryBlackDiamondRank(int requestType, MtopResultListener<BlackDiamondRankMo> listener) throws IllegalArgumentException;

    /**
     * Takes the same long mcnId as getCineamEvaluateQuestion but no cityCode.
     */
    public abstract void queryCineamEvaluateReply(int requestType, long mcnId, MtopResultListener<EvaluateReplyVo> listener) throws IllegalArgumentException;

    /**
     * commentId and showId are both Strings, followed by tbToken and then the sync flag.
     */
    public abstract void queryCommentById(int requestType, String commentId, String showId, String tbToken, boolean sync, MtopResultListener<ShowComment> listener) throws IllegalArgumentException;

    /**
     * pageIndex is the only paging input here; there is no page size.
     */
    public abstract void queryCommentByShow(int requestType, String showId, int pageIndex, MtopResultListener<ShowComment> listener) throws IllegalArgumentException;

    public abstract void queryCommentGuide(int requestType, MtopResultListener<CommentGuide> listener) throws IllegalArgumentException;

    /**
     * sync and loadMore are adjacent booleans, so their order is the caller's to keep.
     */
    public abstract void queryCommentTopicById(int requestType, String topicId, String showId, String cityCode, boolean sync, boolean loadMore, String extra, MtopResultListener<ShowComment> listener) throws IllegalArgumentException;

    /**
     * Takes a ShawshankPostInterceptor right after the request type.
     */
    public abstract void queryContentOfFollow(int requestType, ShawshankPostInterceptor asyncRequest, String userId, int pageSize, MtopResultListener<TopicFollowResult> listener) throws IllegalArgumentException;

    /**
     * Cinemas that sell an item of an activity in a city (mtop.film.MtopCinemaAPI.getItemCinemas).
     * An empty cityCode fails at once with onFail(4, -1, ...) and nothing is sent. The result is
     * cached for a day under a key built from city, item and activity. Implemented here, so every
     * subclass (also the Shawshank twin the app registers) serves it.
     */
    public void queryItemCinema(ShawshankPostInterceptor interceptor, int requestType, String cityCode, double longitude, double latitude, long activityId, long itemId, String field, boolean cacheSwitch, boolean cacheOption, final MtopResultListener<SuitableCinemaListInfo> listener) throws IllegalArgumentException {
        // Checked first, so a null listener throws before any request object is built. It also
        // comes before the city check below, which needs the listener to report its failure.
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // TextUtils.isEmpty is true for null as well as "", so both take this path. Because it
        // returns before dispatch, such callers get onFail with no preceding onPreExecute.
        if (TextUtils.isEmpty(cityCode)) {
            listener.onFail(4, -1, "参数错误");
            return;
        }
        // The arguments are copied onto the request field by field, with no range check on
        // longitude or latitude and none on field.
        SuitableCinemaListRequest request = new SuitableCinemaListRequest();
        request.cityCode = cityCode;
        request.longitude = longitude;
        request.latitude = latitude;
        request.activityid = activityId;
        request.itemid = itemId;
        request.field = field;
        // The anonymous ShawshankListener captures listener, which is why that parameter is final.
        ShawshankRequest<SuitableCinemaListResponse> shawshankRequest = new ShawshankRequest<>(request, SuitableCinemaListResponse.class, true, 6, new ShawshankListener<SuitableCinemaListResponse>() {
            @Override
            public void onPreExecute() {
                // Forwards the pre-execute signal unchanged, so the caller's listener sees it only
                // for requests that passed the city check.
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<SuitableCinemaListResponse> response) {
                // Each success builds a fresh SuitableCinemaListInfo and sets only cinemaMap,
                // assigning response.data.returnValue directly with no filtering.
                SuitableCinemaListInfo info = new SuitableCinemaListInfo();
                info.cinemaMap = response.data.returnValue;
                listener.onSuccess(info);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<SuitableCinemaListResponse> response) {
                // Passes code, errorCode and errorMessage through unchanged, so remote failures
                // reach callers in the same three-part form as the early onFail above.
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            // The cinema map is passed only when the flag is set; otherwise an empty info goes
            // with it.
            @Override
            public void hitCache(boolean b, @NonNull ShawshankResponse<SuitableCinemaListResponse> response) {
                SuitableCinemaListInfo info = new SuitableCinemaListInfo();
                // When b is false the listener still receives an info object, never null, whose
                // cinemaMap keeps its initial value.
                if (b) {
                    info.cinemaMap = response.data.returnValue;
                }
                listener.hitCache(b, info);
            }
        });
        // The key reads itemid and activityid back from the request, joins city, item and activity
        // with underscores, then appends API_NAME and VERSION with no separator. For example,
        // cityCode "330100", itemid 12 and activityid 7 give "330100_12_7" followed directly by
        // the API name and version. cacheSwitch goes in as the last constructor argument.
        ShawshankCacheProperty property = new ShawshankCacheProperty(request.cityCode + "_" + request.itemid + "_" + request.activityid + request.API_NAME + request.VERSION, ExpiredTime.EXPIRED_TIME_24_HOURS, true, cacheSwitch);
        // cacheOption is set on the property after construction rather than through the
        // constructor.
        property.cacheOption = cacheOption;
        shawshankRequest.setShawshankCacheProperty(property);
        // The interceptor is stored as given, null included, before the request is dispatched.
        shawshankRequest.shawshankPostInterceptor = interceptor;
        // The only use of requestType in this method. Dispatch comes last, once the listener,
        // cache property and interceptor are in place.
        prepareShawshank(requestType).asyncRequest(shawshankRequest, true);
    }

    /**
     * One page of a show's comments of a type, ordered by orderBy ("TIME" or "WEIGHT"); with useCache
     * the page is cached for a day under cacheKeySuffix (the user id at the callers).
     */
    public abstract void queryCommentsByOption(int requestType, int type, String showId, int pageSize, int pageCount, String orderBy, String lastId, boolean checkFavored, boolean useCache, String cacheKeySuffix, MtopResultListener<ShowCommentList> listener) throws IllegalArgumentException;

    /**
     * creatorId is a primitive long.
     */
    public abstract void queryCreatorDetailById(int requestType, long creatorId, MtopResultListener<ShowCreatorDetailMo> listener) throws IllegalArgumentException;

    /**
     * Matches queryNowPlayingFilmList except for the boxed Integer preSaleStatus between extra and
     * the sync/loadCache pair; that argument can be null.
     */
    public abstract void queryDateNowPlayingFilmList(int requestType, String cityCode, String userId, String extra, Integer preSaleStatus, boolean sync, boolean loadCache, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException;

    /**
     * sourceId and showId are adjacent Strings, and pageIndex is the only paging input.
     */
    public abstract void queryDayuVideo(int requestType, String sourceId, String showId, int pageIndex, MtopResultListener<ContentVideoMo> listener) throws IllegalArgumentException;

    public abstract void queryDiscusslist(int requestType, String showId, String extra, MtopResultListener<DiscussionResult> listener) throws IllegalArgumentException;

    /**
     * showShawshankType is an int here, but a String in querySelectableFilmList.
     */
    public abstract void queryDoneFilmList(int requestType, String userId, String entry, int showShawshankType, String extra, int pageSize, boolean sync, boolean loadCache, MtopResultListener<WatchedShowMo> listener) throws IllegalArgumentException;

    /**
     * Declares no throws clause. showId comes before source, while the smart-video form below puts
     * extra between the id and source.
     */
    public abstract void queryDynamicRecommendFeedVideo(int requestType, String showId, String source, MtopResultListener<FeedVideoDynamicRecommendResponse> listener);

    /**
     * videoId, extra and source are three Strings in a row, so order matters.
     */
    public abstract void queryDynamicRecommendSmartVideo(int requestType, String videoId, String extra, String source, MtopResultListener<SmartVideoDynamicRecommendResponse> listener);

    /**
     * Pages with a String pageToken rather than an index.
     */
    public abstract void queryFavorFeedsInfoList(int requestType, String mineId, String pageToken, String extra, boolean sync, MtopResultListener<FavorFeedInfoListResponse> listener) throws IllegalArgumentException;

    /**
     * favorType selects the kind of target, and relatedId is a primitive long.
     */
    public abstract void queryFavorStatus(int requestType, int favorType, long relatedId, MtopResultListener<FavorStatus> listener) throws IllegalArgumentException;

    /**
     * pageSize is a String here, where most other methods take it as an int.
     */
    public abstract void queryFeedsInfoList(int requestType, String parentCode, String entrance, String product, String pageSize, MtopResultListener<FeedInfoListResponse> listener) throws IllegalArgumentException;

    /**
     * includeTradeInfo is the only flag; there is no sync or cache switch.
     */
    public abstract void queryFilmDetailById(int requestType, String showId, String cityCode, boolean includeTradeInfo, MtopResultListener<ShowMo> listener) throws IllegalArgumentException;

    /**
     * The four film-profile queries share one parameter list. Only the element type of
     * FilmProfileItemListInfo differs: dialog, guide, highlight or publisher.
     */
    public abstract void queryFilmDetailProfileDialog(int requestType, String showId, int pageIndex, int pageSize, MtopResultListener<FilmProfileItemListInfo<FilmProfileDialogMo>> listener) throws IllegalArgumentException;

    public abstract void queryFilmDetailProfileGuide(int requestType, String showId, int pageIndex, int pageSize, MtopResultListener<FilmProfileItemListInfo<FilmProfileGuideMo>> listener) throws IllegalArgumentException;

    public abstract void queryFilmDetailProfileHighlight(int requestType, String showId, int pageIndex, int pageSize, MtopResultListener<FilmProfileItemListInfo<FilmProfileHighlightMo>> listener) throws IllegalArgumentException;

    public abstract void queryFilmDetailProfilePublisher(int requestType, String showId, int pageIndex, int pageSize, MtopResultListener<FilmProfileItemListInfo<FilmProfilePublisherMo>> listener) throws IllegalArgumentException;

    public abstract void queryFilmFestivalVideoList(int requestType, String festivalId, int sortId, int pageNum, boolean sync, boolean loadCache, MtopResultListener<FilmFestivalVideoListResponse> listener) throws IllegalArgumentException;

    /**
     * Matches queryGroupCommentsByOption except for the String video after scene. In both forms
     * the leading id is an int and serviceId is a String.
     */
    public abstract void queryGroupArticleCommentsByOption(int requestType, int id, String serviceId, String topics, int scene, String video, boolean sync, String extra, MtopResultListener<GroupArticleComment> listener) throws IllegalArgumentException;

    public abstract void queryGroupCommentsByOption(int requestType, int id, String serviceId, String topics, int scene, boolean sync, String extra, MtopResultListener<GroupShowComment> listener) throws IllegalArgumentException;

    /**
     * Reports the same VideoThemeResponseVo as queryTopicVideoList, but takes only a sessionId.
     */
    public abstract void queryHotVideoList(int requestType, String sessionId, MtopResultListener<VideoThemeResponseVo> listener) throws IllegalArgumentException;

    /**
     * Takes no page index. Its position inputs are videoId and the long createTime, with pageSize.
     */
    public abstract void queryImmerseVideoList(int requestType, String direction, String videoId, long createTime, int pageSize, MtopResultListener<ImmerseVideoResponseVo> listener) throws IllegalArgumentException;

    /**
     * venueId and showId are adjacent Strings, followed by the int type.
     */
    public abstract void queryIndexShowComments(int requestType, String venueId, String showId, int type, boolean sync, MtopResultListener<TabShowComment> listener) throws IllegalArgumentException;

    public abstract void queryIsPreScheduleComment(int requestType, String showId, MtopResultListener<CommentTagInfo> listener) throws IllegalArgumentException;

    /**
     * pageSize is the only paging input.
     */
    public abstract void queryMineSubscribe(int requestType, String userId, int pageSize, MtopResultListener<TopicListInfo> listener) throws IllegalArgumentException;

    public abstract void queryMovieDateBannerInfo(int requestType, String cityCode, MtopResultListener<MovieDateBannerInfo> listener) throws IllegalArgumentException;

    /**
     * Same parameter list as queryPortraitVideoList; only the listener's result type differs.
     */
    public abstract void queryNaughtyVideoList(int requestType, String sessionId, String showId, int sortId, int pageNum, boolean sync, boolean loadCache, MtopResultListener<NaughtyVideoListResponse> listener) throws IllegalArgumentException;

    /**
     * Shares its parameter list with queryNowPlayingFilmListCache and querySuitableFilmList. The
     * method name is what separates these calls.
     */
    public abstract void queryNowPlayingFilmList(int requestType, String cityCode, String userId, String extra, boolean sync, boolean loadCache, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException;

    public abstract void queryNowPlayingFilmListCache(int requestType, String cityCode, String userId, String extra, boolean sync, boolean loadCache, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException;

    public abstract void queryPortraitVideoList(int requestType, String sessionId, String showId, int sortId, int pageNum, boolean sync, boolean loadCache, MtopResultListener<SmartVideoListResponse> listener) throws IllegalArgumentException;

    /**
     * The listener takes a List<PurchasedVideoMo> directly, not a wrapper. isLocal follows
     * pageIndex and pageSize.
     */
    public abstract void queryPurchasedVideoList(int requestType, int pageIndex, int pageSize, boolean isLocal, MtopResultListener<List<PurchasedVideoMo>> listener) throws IllegalArgumentException;

    public abstract void queryRanklist(int requestType, MtopResultListener<ShowRankMo> listener) throws IllegalArgumentException;

    /**
     * The two doubles follow cityCode and are adjacent, so their order is the caller's to keep.
     */
    public abstract void queryRecommendMovieDateInfo(int requestType, String showId, String cityCode, double longitude, double altitude, MtopResultListener<FilmDetailMovieDateMo> listener) throws IllegalArgumentException;

    /**
     * mShowId and mMovieShowId are both Strings, separated by mSessionId, and mSortId and
     * mBuySourceId are ints.
     */
    public abstract void queryRelatedComment(int requestType, String mShowId, int mSortId, String mSessionId, String mMovieShowId, int mBuySourceId, MtopResultListener<RelateCommentMo> listener) throws IllegalArgumentException;

    /**
     * Declares no throws clause. pageNum is an int ahead of the same comment-writing Strings used
     * by queryArticleCommentList.
     */
    public abstract void queryReplyCommentList(int requestType, int pageNum, String commentsString, String images, String imageSize, String fileId, String tbToken, String extra, boolean sync, MtopResultListener<QueryReplyCommentsVO> listener);

    /**
     * showShawshankType is a String here, unlike the int in queryDoneFilmList and
     * queryUnCommentFilmList.
     */
    public abstract void querySelectableFilmList(int requestType, String cityCode, String entry, String showShawshankType, String entranceActivityId, boolean sync, boolean loadCache, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException;

    /**
     * Takes no request-type id. uMass is a boxed Long that can be null, and sync, loadCache and
     * forcePreferCache are three booleans in a row.
     */
    public abstract void queryShareTemplate(String utUid, int entrance, Long uMass, boolean sync, boolean loadCache, boolean forcePreferCache, MtopResultListener<ShareTemplateMo> listener) throws IllegalArgumentException;

    /**
     * utUid is an int here, and uMass precedes scene.
     */
    public abstract void queryShowArticleByOption(int requestType, String citycode, int uMass, int scene, int utUid, String userId, MtopResultListener<FilmArticleListInfo> listener) throws IllegalArgumentException;

    /**
     * The listener comes before extra, not last.
     */
    public abstract void queryShowTrailers(int requestType, String showId, boolean onlySaleVideos, int fromType, MtopResultListener<ImagesMo> listener, String extra) throws IllegalArgumentException;

    public abstract void queryShowVideos(int requestType, String showId, String cityCode, MtopResultListener<ShowVideoMo> listener) throws IllegalArgumentException;

    /**
     * streamType is the only input beyond the session and show ids and the two flags.
     */
    public abstract void querySmartVideoList(int requestType, String sessionId, String showId, String streamType, boolean sync, boolean loadCache, MtopResultListener<SmartVideoListResponse> listener) throws IllegalArgumentException;

    public abstract void querySuitableFilmList(int requestType, String cityCode, String userId, String extra, boolean sync, boolean loadCache, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException;

    /**
     * Matches queryFeedsInfoList plus one more String, s, just before the listener; pageSize is
     * still a String.
     */
    public abstract void queryTabFeedsInfoList(int requestType, String parentCode, String entrance, String product, String pageSize, String s, MtopResultListener<FeedInfoListResponse> listener) throws IllegalArgumentException;

    /**
     * pageSize is a boxed Integer that can be null. It sits between localCity and score, and
     * lastId and pageNum both come before it.
     */
    public abstract void queryTabShowComments(int requestType, String tabId, String lastId, int pageNum, String localCity, Integer pageSize, int score, String sessionId, MtopResultListener<TabShowComment> listener) throws IllegalArgumentException;

    /**
     * videoPlayIds is a List<String> passed as given, followed by cityCode.
     */
    public abstract void queryTop100RankList(int requestType, List<String> videoPlayIds, String cityCode, MtopResultListener<Top100RankListResponseVo> listener) throws IllegalArgumentException;

    /**
     * Reports a List<TopicResult>, while the hot and new topic queries report a TopicModuleResult.
     */
    public abstract void queryTopicOfFollow(int requestType, String userId, int topicNum, MtopResultListener<List<TopicResult>> listener) throws IllegalArgumentException;

    public abstract void queryTopicOfHot(int requestType, String userId, int topicNum, MtopResultListener<TopicModuleResult> listener) throws IllegalArgumentException;

    /**
     * The int here is a topicId, where its neighbours take a topicNum count.
     */
    public abstract void queryTopicOfIndex(int requestType, String userId, int topicId, MtopResultListener<TopicIndexResult> listener) throws IllegalArgumentException;

    public abstract void queryTopicOfNew(int requestType, String userId, int topicNum, MtopResultListener<TopicModuleResult> listener) throws IllegalArgumentException;

    /**
     * Positions by the long createTime with pageSize, like queryImmerseVideoList, but takes no
     * direction.
     */
    public abstract void queryTopicVideoList(int requestType, String sessionId, String showId, long createTime, int pageSize, MtopResultListener<VideoThemeResponseVo> listener) throws IllegalArgumentException;

    /**
     * Matches queryDoneFilmList without userId, sync and loadCache.
     */
    public abstract void queryUnCommentFilmList(int requestType, String entry, int showShawshankType, String extra, int pageSize, MtopResultListener<WatchedShowMo> listener) throws IllegalArgumentException;

    /**
     * isPresale and sync are adjacent booleans, and pageIndex and pageSize are adjacent ints.
     */
    public abstract void queryUpcomingFilmList(int requestType, String cityCode, String userId, boolean isPresale, boolean sync, int pageIndex, int pageSize, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException;

    public abstract void queryVideoDetail(int requestType, String sessionId, String showId, boolean sync, MtopResultListener<VideoDetailInfo> listener) throws IllegalArgumentException;

    public abstract void queryWantShowIndex(int requestType, String scene, MtopResultListener<WantShowIndexMo> listener) throws IllegalArgumentException;

    /**
     * pageIndex and pageSize are separated by cityCode, and sceneId follows pageSize.
     */
    public abstract void queryWantedFilmList(int requestType, String userId, String sceneType, int pageIndex, String cityCode, int pageSize, String sceneId, boolean sync, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException;

    /**
     * Eleven inputs after requestType: pageSize, the int filted and pageIndex are ints spread
     * among Strings, and resetIndex is the last before the listener.
     */
    public abstract void queryWantedPerformanceList(int requestType, String userId, String sceneType, int pageSize, int filted, String cityCode, int pageIndex, String sortType, String showName, String showId, boolean resetIndex, MtopResultListener<PerformanceModuleVO> listener) throws IllegalArgumentException;

    /**
     * The result is a plain String.
     */
    public abstract void queryWatchedNum(int requestType, String scene, MtopResultListener<String> listener) throws IllegalArgumentException;

    /**
     * After commendId come seven Strings in a row before the listener, so order is not checked by
     * type.
     */
    public abstract void replyComment(int requestType, String commendId, String feedVerifyString, String replyContent, String fileId, String extra, String tbToken, String scene, MtopResultListener<String> listener) throws IllegalArgumentException;

    /**
     * scene, feedId, entrance, extra and product are all Strings, and the result is a String.
     */
    public abstract void reportFeedInfo(int requestType, String scene, String feedId, String entrance, String extra, String product, MtopResultListener<String> listener) throws IllegalArgumentException;

    /**
     * feedVideoPlayRecords is a list of String-to-String maps, passed after cityCode.
     */
    public abstract void reportLocalData(int pfOnAccStateOptSpkOpsFlowData, String cityCode, List<Map<String, String>> feedVideoPlayRecords, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * Same signature as reportView. Both take a ReportPlayMo and report a Boolean, so the name is
     * what separates them.
     */
    public abstract void reportPlay(int requestType, ReportPlayMo tBOscarReportPlayRequest, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * showIds is a List<String>, and the result is a Boolean.
     */
    public abstract void reportSpeedWatchShowIds(int requestType, List<String> showIds, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    public abstract void reportView(int requestType, ReportPlayMo tBOscarReportPlayRequest, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * The only method here whose listener is an MtopMultiResultListener, and that parameter is
     * named request. Six Strings follow the int sceneType.
     */
    public abstract void saveFeedBack(int sceneType, String format, String type, String bizName, String bizShowId, String image, String description, MtopMultiResultListener<FeedbackMo> request) throws IllegalArgumentException;

    /**
     * The only member with neither a request-type id nor a listener, and it declares no throws
     * clause.
     */
    public abstract void setSubchannel(String str);

    /**
     * Mirrors followTopic, with the same parameters and a Boolean result.
     */
    public abstract void unfollowTopic(int requestType, String topicId, MtopResultListener<Boolean> listener) throws IllegalArgumentException;

    /**
     * Unlike addComment, this takes a commendId and fileId, drops images and channelid, and puts
     * content before stars. Both forms still take a CineamEvaluateParam and report a ShowComment.
     */
    public abstract void updateComment(int requestType, String commendId, String showId, String content, int stars, String fileId, int scene, boolean isAnonymous, boolean sync, CineamEvaluateParam commentContent, MtopResultListener<ShowComment> listener) throws IllegalArgumentException;
}
