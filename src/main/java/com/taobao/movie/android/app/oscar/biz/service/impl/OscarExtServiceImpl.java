/*
 * Exposes the app's film, comment, article, topic, video and feed requests behind the
 * OscarExtService API. Nearly every method passes a fixed leading integer, the Shawshank instance
 * returned by prepareShawshank(id) and the caller's arguments to a static method on one of the biz
 * services, such as FilmBizService, CommentBizService, ArticleBizService or SmartVideoBizService.
 * Each method returns void, so results reach the caller only through the listener it passed in.
 * Most methods throw IllegalArgumentException on a null listener before prepareShawshank runs,
 * three return silently, and several pass the listener on unchecked. The only shared state is the
 * static subchannel, which queryArticleAndEntrance reads. saveFeedBack is the one method that
 * builds and sends its own ShawshankRequest instead of calling a biz service.
 */
package com.taobao.movie.android.app.oscar.biz.service.impl;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.oscar.biz.mtop.CineamEvaluateParam;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorFeedInfoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedVideoDynamicRecommendResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedbackRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FestivalCalendarResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmFestivalVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.NaughtyVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoDynamicRecommendResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.service.biz.AgendaBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.ArticleBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.BannerBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.CommentBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.CommentBizService2;
import com.taobao.movie.android.app.oscar.biz.service.biz.CreatorCommentBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.FavorStatusBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.FilmBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.HomepageBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.MovieDateBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.SearchBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.SmartVideoBizService;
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
import com.taobao.movie.android.integration.oscar.service.OscarExtService;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmArticleListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.FilmProfileItemListInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.PerformanceModuleVO;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.oscar.uiInfo.TopicListInfo;
import com.taobao.movie.android.integration.videos.model.ImmerseVideoResponseVo;
import com.taobao.movie.android.integration.videos.model.Top100RankListResponseVo;
import com.taobao.movie.android.integration.videos.model.VideoThemeResponseVo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.listener.MtopMultiResultListener;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.List;
import java.util.Map;

import unnamed.AppKeyBuilder;

/**
 * Description: Oscar业务外露服务
 */
public class OscarExtServiceImpl extends OscarExtService {

    /**
     * Because the field is static, all instances share one value. It changes only through
     * setSubchannel. queryArticleAndEntrance reads it at the moment it forwards its request, so a
     * later change does not affect requests already handed off.
     */
    private static String subchannel = "";


    /**
     * This instance method writes the class-wide static field, so calling it on any instance
     * changes the value every instance sees. The assignment is qualified with the class name
     * because the parameter shadows the field; without the qualifier it would only reassign the
     * parameter. Null is stored as given.
     */
    @Override
    public void setSubchannel(String subchannel) {
        OscarExtServiceImpl.subchannel = subchannel;
    }

    /**
     * A static accessor, so code without an instance can read whatever setSubchannel last stored.
     * It returns the initial value until a setter call has been made.
     */
    public static String getSubchannel() {
        return subchannel;
    }

    /**
     * Sends showId with the constant 100 to FilmBizService.getVideoPayInfo, and the SmartVideoMo
     * result comes back through the listener. The null check comes first, so no Shawshank is
     * prepared for a call that could never report a result.
     */
    @Override
    public void getPayInfoByShowId(int id, final String showId, final MtopResultListener<SmartVideoMo> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getVideoPayInfo(100, prepareShawshank(id), showId, listener);
    }

    /**
     * Takes no query inputs beyond id. FilmBizService.getShowRanking receives only the constant
     * 79, the prepared Shawshank and the listener, which receives a ShowRankMo.
     */
    @Override
    public void queryRanklist(int id, final MtopResultListener<ShowRankMo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getShowRanking(79, prepareShawshank(id), listener);
    }

    /**
     * FilmBizService.getUncommentList receives latitude, cityId and cityName in that order, after
     * the constant 61 and the prepared Shawshank. The results arrive as a WatchedShowMo.
     */
    @Override
    public void queryUnCommentFilmList(int id, String latitude, int cityId, String cityName, int distance,
                                       final MtopResultListener<WatchedShowMo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getUncommentList(61, prepareShawshank(id), latitude, cityId, cityName, listener);
    }

    /**
     * The argument order differs from the FilmBizService calls: CommentBizService.getWatchedNum
     * takes showId before the Shawshank. Follow the biz signature rather than this one when
     * editing. The count is delivered as a String, not a number.
     */
    @Override
    public void queryWatchedNum(int id, String showId, MtopResultListener<String> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.getWatchedNum(63, showId, prepareShawshank(id), listener);
    }

    /**
     * Only id and the listener are used. The constant 62 and the prepared Shawshank go to
     * CommentBizService.getCommentGuide, which reports a CommentGuide.
     */
    @Override
    public void queryCommentGuide(int id, MtopResultListener<CommentGuide> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.getCommentGuide(62, prepareShawshank(id), listener);
    }

    /**
     * The method is marked deprecated but still sends requests: videoId goes after the Shawshank
     * to FilmBizService.addShowVideoPv with the constant 60, and the listener receives a Boolean.
     */
    @Override
    @Deprecated
    public void addShowVideoPV(int id, String videoId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.addShowVideoPv(60, prepareShawshank(id), videoId, listener);
    }

    /**
     * The list of show ids and the source string go to SmartVideoBizService.getTop100RankList with
     * the constant 131. This method does not look at the list, so whether an empty or null list is
     * accepted depends entirely on that service.
     */
    @Override
    public void queryTop100RankList(int id, List<String> oscarShowIds, String source, MtopResultListener<Top100RankListResponseVo> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        SmartVideoBizService.getTop100RankList(131, prepareShawshank(id), oscarShowIds, source, listener);
    }

    /**
     * Like getWatchedNum, CommentBizService.queryIsPreSchedule takes showId before the Shawshank.
     * It uses the constant 78 and answers with a CommentTagInfo.
     */
    @Override
    public void queryIsPreScheduleComment(int id, String showId, MtopResultListener<CommentTagInfo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.queryIsPreSchedule(78, showId, prepareShawshank(id), listener);
    }

    /**
     * Both showId and the strategy string go to FilmBizService.getShowVideo with the constant 37,
     * in the same order as they are declared here.
     */
    @Override
    public void queryShowVideos(int id, final String showId, String strategy, MtopResultListener<ShowVideoMo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        FilmBizService.getShowVideo(37, prepareShawshank(id), showId, strategy, listener);
    }

    /**
     * videoId, channelId and the isTest flag go to FilmBizService.getShowVideoDetail with the
     * constant 101. The flag is passed through without being read here.
     */
    @Override
    public void queryVideoDetail(int id, String videoId, String channelId, boolean isTest, MtopResultListener<VideoDetailInfo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getShowVideoDetail(101, prepareShawshank(id), videoId, channelId, isTest, listener);

    }

    /**
     * Takes the same inputs as queryNowPlayingFilmList but goes to getCityFilmListNoActivity
     * instead of getFilmByPagingNoDate, with 34 as the leading integer instead of 1.
     */
    @Override
    public void queryNowPlayingFilmListCache(int id, final String latitude, final String longitude, final String city, boolean useNewProxy, boolean getDiscussionInfo,
                                             final MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        // Keep this parameter list in step with queryNowPlayingFilmList. Both forward latitude,
        // longitude, city, useNewProxy and getDiscussionInfo in the same positions, so callers can
        // switch between them without reordering arguments.
        FilmBizService.getCityFilmListNoActivity(34, prepareShawshank(id), latitude, longitude, city, useNewProxy, getDiscussionInfo,
                listener);

    }

    /**
     * Uses FilmBizService.getFilmByPagingNoDate with the constant 1. The two boolean flags follow
     * the location strings in declaration order, useNewProxy first.
     */
    @Override
    public void queryNowPlayingFilmList(int id, final String latitude, final String longitude, final String city, boolean useNewProxy, boolean getDiscussionInfo,
                                        final MtopResultListener<FilmListInfo> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getFilmByPagingNoDate(1, prepareShawshank(id), latitude, longitude, city, useNewProxy, getDiscussionInfo,
                listener);
    }

    /**
     * The listener is handed on as given, null included, to
     * HomepageBizService.getFavorFeedInfoList with the constant 116. What happens with a null
     * listener is therefore decided by that service, not here. The getFavorToast flag is passed
     * through.
     */
    @Override
    public void queryFavorFeedsInfoList(int id, String latitude, String longitude, String city,
                                        boolean getFavorToast, final MtopResultListener<FavorFeedInfoListResponse> listener)
            throws IllegalArgumentException {
        HomepageBizService.getFavorFeedInfoList(116, prepareShawshank(id), latitude, longitude, city, getFavorToast, listener);
    }

    /**
     * Calls FilmBizService.getShowsByActivityId with the constant 4. getSelectable comes before
     * getDiscussionInfo. Because both are booleans, swapping them would still compile, so keep the
     * order matched to the biz signature.
     */
    @Override
    public void querySuitableFilmList(int id, final String latitude, final String longitude, final String city,
                                      boolean getSelectable, boolean getDiscussionInfo, final MtopResultListener<FilmListInfo> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getShowsByActivityId(4, prepareShawshank(id), latitude, longitude, city, getSelectable,
                getDiscussionInfo, listener);
    }

    /**
     * This list is paged by page number: pageNo and pageSize follow the modify and getDiscussion
     * flags into FilmBizService.getUpcomingFilmList with the constant 3.
     */
    @Override
    public void queryUpcomingFilmList(int id, final String latitude, final String longitude, boolean modify, boolean getDiscussion, int pageNo, int pageSize,
                                      final MtopResultListener<FilmListInfo> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getUpcomingFilmList(3, prepareShawshank(id), latitude, longitude, modify,
                getDiscussion, pageNo, pageSize, listener);
    }

    /**
     * This list is paged by cursor: nextCursor and pageSize go to FilmBizService.getWantedFilmList
     * with the constant 29. The caller passes back the cursor from the previous page to continue.
     */
    @Override
    public void queryWantedFilmList(int id, final String latitude, final String longitude, final int cityId, final String cityName, int pageSize, String nextCursor,
                                    boolean getDiscussionInfo,
                                    final MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getWantedFilmList(29, prepareShawshank(id), latitude, longitude, cityId, cityName, pageSize, nextCursor,
                getDiscussionInfo, listener);

    }

    /**
     * cinemaId is a boxed Integer, so a caller may pass null and it reaches
     * FilmBizService.getFilmListByDate unchanged. cityId and scheduleDate are Strings here, unlike
     * the int cityId used by the other film lists.
     */
    @Override
    public void queryDateNowPlayingFilmList(int id,
                                            String cityId,
                                            String scheduleDate,
                                            final String showId,
                                            Integer cinemaId,
                                            boolean hot,
                                            boolean selectable,
                                            final MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException {


        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }

        FilmBizService.getFilmListByDate(108, prepareShawshank(id), cityId, scheduleDate, showId, cinemaId, hot,
                selectable, listener);
    }

    /**
     * FilmBizService.getDoneFilmList receives latitude, cityId, cityName, distance, temp and
     * getDiscussionInfo in that order, with the constant 30. The longitude parameter is not among
     * them.
     */
    @Override
    public void queryDoneFilmList(int id,final String latitude, final String longitude,
                                  int cityId, String cityName, int distance, boolean temp, boolean getDiscussionInfo,
                                  final MtopResultListener<WatchedShowMo> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getDoneFilmList(30, prepareShawshank(id), latitude, cityId, cityName, distance, temp,
                getDiscussionInfo, listener);
    }

    /**
     * Ten value parameters go to FilmBizService.getWantedPerformanceList in declaration order,
     * with the constant 124. Several neighbours share a type (pageNo and pageSize, and several
     * Strings), so an accidental swap would compile silently.
     */
    @Override
    public void queryWantedPerformanceList(int id, String cityId, String cityName, int pageNo, int pageSize, String memberId, int playSeatList, String showId, String sortType, String select, boolean getDiscussionInfo,
                                           final MtopResultListener<PerformanceModuleVO> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getWantedPerformanceList(124, prepareShawshank(id), cityId, cityName, pageNo, pageSize, memberId, playSeatList, showId, sortType, select, getDiscussionInfo, listener);
    }

    /**
     * showId and the int cityId go to CommentBizService.queryCommentByShow with the constant 31.
     * The listener receives a single ShowComment.
     */
    @Override
    public void queryCommentByShow(int id, final String showId, int cityId, final MtopResultListener<ShowComment> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.queryCommentByShow(31, prepareShawshank(id), showId, cityId, listener);
    }

    /**
     * objectSubType is a boxed Integer and may be null. It goes with clientCursor and the other
     * filters to CommentBizService.queryTabShowComments under the constant 77.
     */
    @Override
    public void queryTabShowComments(int id, String showId, String cityName, int tagId, String sortType, Integer objectSubType, int cityId, String clientCursor, final MtopResultListener<TabShowComment> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.queryTabShowComments(77, prepareShawshank(id), showId, cityName, tagId, sortType, objectSubType, cityId, clientCursor, listener);
    }


    /**
     * Uses the constant 25, which queryCommentTopicById below also uses, even though the two reach
     * different CommentBizService methods.
     */
    @Override
    public void queryCommentById(int id, String showId, String tagId, String cityId, boolean getDiscussionInfo,
                                 MtopResultListener<ShowComment> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.queryCommentById(25, prepareShawshank(id), showId, tagId, cityId, getDiscussionInfo, listener);
    }

    /**
     * The extra id1 string is placed between tagId and showId, matching
     * CommentBizService.queryCommentByIdWithDetail. The withTopic flag, getDiscussionInfo and
     * markingTagId follow it.
     */
    @Override
    public void queryCommentTopicById(int id, String tagId, String id1, String showId,
                                      boolean withTopic, boolean getDiscussionInfo, String markingTagId, MtopResultListener<ShowComment> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.queryCommentByIdWithDetail(25, prepareShawshank(id), tagId, id1, showId, withTopic, getDiscussionInfo, markingTagId, listener);
    }

    /**
     * objectSubType is a String here, while queryTabShowComments takes an Integer. The value goes
     * to CommentBizService.getRelatedComment with the constant 118 and pageSize.
     */
    @Override
    public void queryRelatedComment(int id, String showId, int cityId, String tagId, String objectSubType, int pageSize, final MtopResultListener<RelateCommentMo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.getRelatedComment(118, prepareShawshank(id), showId, cityId, tagId, objectSubType, pageSize, listener);
    }

    /**
     * The order is rearranged: needDiscussion moves ahead of showId and cityCode in the call to
     * FilmBizService.getFilmDetail, which uses the constant 5.
     */
    @Override
    public void queryFilmDetailById(int id, final String showId, final String cityCode,
                                    boolean needDiscussion, final MtopResultListener<ShowMo> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getFilmDetail(5, prepareShawshank(id), needDiscussion, showId, cityCode, listener);
    }

    /**
     * The four profile queries below share one shape: showId plus pageNo and pageSize, answered
     * with a FilmProfileItemListInfo typed for that section. Highlights use the constant 54.
     */
    @Override
    public void queryFilmDetailProfileHighlight(int id, String showId, int pageNo, int pageSize
            , MtopResultListener<FilmProfileItemListInfo<FilmProfileHighlightMo>> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getFilmProfileHighlights(54, prepareShawshank(id), showId, pageNo, pageSize, listener);
    }

    /**
     * This is the guide section of the profile. It uses the constant 56, which is not in order
     * with the neighbouring sections (54, 55, 57).
     */
    @Override
    public void queryFilmDetailProfileGuide(int id, String showId, int pageNo, int pageSize
            , MtopResultListener<FilmProfileItemListInfo<FilmProfileGuideMo>> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getFilmProfileGuides(56, prepareShawshank(id), showId, pageNo, pageSize, listener);
    }

    /**
     * This is the dialog section of the profile. It uses the constant 55 and has the same paging
     * parameters as its siblings.
     */
    @Override
    public void queryFilmDetailProfileDialog(int id, String showId, int pageNo, int pageSize
            , MtopResultListener<FilmProfileItemListInfo<FilmProfileDialogMo>> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getFilmProfileDialogs(55, prepareShawshank(id), showId, pageNo, pageSize, listener);
    }

    /**
     * This is the publisher section of the profile. It uses the constant 57 and has the same
     * paging parameters as its siblings.
     */
    @Override
    public void queryFilmDetailProfilePublisher(int id, String showId, int pageNo, int pageSize
            , MtopResultListener<FilmProfileItemListInfo<FilmProfilePublisherMo>> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getFilmProfilePublishers(57, prepareShawshank(id), showId, pageNo, pageSize, listener);
    }

    /**
     * The arguments are reordered for FilmBizService.getTrailers. This signature ends with arg5,
     * listener, cityCode, but the call sends cityCode, listener, arg5, with the constant 32.
     */
    @Override
    public void queryShowTrailers(int id, String showId, boolean shouldFilterTrailer, int arg5, final MtopResultListener<ImagesMo> listener, String cityCode) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getTrailers(32, prepareShawshank(id), showId, shouldFilterTrailer, cityCode, listener, arg5);
    }

    /**
     * The listener is passed on without a null check. showId precedes the Shawshank in
     * CommentBizService.getFilmWantShowIndex, which uses the constant 90.
     */
    @Override
    public void queryWantShowIndex(int id, final String showId, final MtopResultListener<WantShowIndexMo> listener) throws IllegalArgumentException {
        CommentBizService.getFilmWantShowIndex(90, showId, prepareShawshank(id), listener);
    }

    /**
     * Takes a caller-supplied ShawshankPostInterceptor and hands it to
     * ArticleBizService.queryContentOfFollow next to the prepared Shawshank. The cursor and
     * pageSize come before both, with the constant 72.
     */
    @Override
    public void queryContentOfFollow(int id, ShawshankPostInterceptor iInterceptor, final String cursor, final int pageSize, final MtopResultListener<TopicFollowResult> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryContentOfFollow(72, cursor, pageSize, prepareShawshank(id), iInterceptor, listener);
    }

    /**
     * The useCache flag and cacheKeySuffix are passed through unchanged, as are pageSize and
     * pageCount (adjacent ints) and lastId. The call uses the constant 27.
     */
    @Override
    public void queryCommentsByOption(int id, int type, String showId, int pageSize, int pageCount, String orderBy, String lastId, boolean checkFavored, boolean useCache, String cacheKeySuffix, MtopResultListener<ShowCommentList> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.queryCommentsByOption(27, prepareShawshank(id), type, showId, pageSize, pageCount, orderBy, lastId, checkFavored, useCache, cacheKeySuffix, listener);
    }

    /**
     * objectType and the long objectId go to FavorStatusBizService.queryFavorStatus with the
     * constant 52, and the listener receives a FavorStatus.
     */
    @Override
    public void queryFavorStatus(int id, final int objectType, final long objectId, final MtopResultListener<FavorStatus> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FavorStatusBizService.queryFavorStatus(52, prepareShawshank(id), objectType, objectId, listener);
    }


    /**
     * Delegates to the overload below with a null tagId, so both forms end at
     * CommentBizService.changeFavorStatus. The listener is checked both here and again in the
     * overload.
     */
    @Override
    public void changeFavorStatus(int id, String showId, int cityId, MtopResultListener<Boolean> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        changeFavorStatus(id, showId, null, cityId, listener);
    }

    /**
     * Uses the constant 28, which changeWantStatus and changeRemindStatus also use while calling
     * different CommentBizService methods.
     */
    @Override
    public void changeFavorStatus(int id, String showId, String tagId, int cityId, MtopResultListener<Boolean> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.changeFavorStatus(28, prepareShawshank(id), showId, tagId, cityId, listener);
    }

    /**
     * favor is an int flag sent with showId and tagId to CommentBizService.changeWantStatus. The
     * call reuses the constant 28.
     */
    @Override
    public void
    changeWantStatus(int id, String showId, int favor, String tagId, MtopResultListener<Boolean> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.changeWantStatus(28, prepareShawshank(id), showId, favor, tagId, listener);
    }

    /**
     * This is the same as the overload below except that it sends a fixed source of 0. Both
     * overloads use the constant 89.
     */
    @Override
    public void changeShowWantStatus(int id, String showId, int favor, String tagId,
                                     MtopResultListener<ShowResultIndexMo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.changeShowWantStatus(89, prepareShawshank(id), showId, favor, tagId, 0, listener);
    }

    /**
     * The caller-supplied source goes in the slot where the shorter overload sends 0. The rest of
     * the arguments match it exactly.
     */
    @Override
    public void changeShowWantStatus(int id, String showId, int favor, String tagId, int source,
                                     MtopResultListener<ShowResultIndexMo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.changeShowWantStatus(89, prepareShawshank(id), showId, favor, tagId, source, listener);
    }


    /**
     * There are two early exits. A null listener throws. A null or empty longitude
     * (TextUtils.isEmpty covers both) returns without sending anything, so the listener is never
     * called. Latitude is not checked. Otherwise the call goes to getSmartVideoListByCity with the
     * constant 84.
     */
    @Override
    public void querySmartVideoList(int id, final String showId, String latitude, String longitude, boolean fetchAd, boolean useNewProxy, final MtopResultListener<SmartVideoListResponse> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        if (TextUtils.isEmpty(longitude)) {
            return;
        }
        SmartVideoBizService.getSmartVideoListByCity(84, prepareShawshank(id), showId, latitude, longitude, fetchAd, useNewProxy, listener);
    }


    /**
     * Sends the location and city to HomepageBizService.getFeedInfoList with the constant 102.
     * queryTabFeedsInfoList below differs only by its tabId.
     */
    @Override
    public void queryFeedsInfoList(int id,
                                   String latitude,
                                   String longitude,
                                   String cityId, String cityName,
                                   MtopResultListener<FeedInfoListResponse> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        HomepageBizService.getFeedInfoList(102, prepareShawshank(id), latitude, longitude, cityId, cityName, listener);
    }

    /**
     * Same inputs as queryFeedsInfoList plus a tabId. It calls
     * HomepageBizService.getFeedInfoTabList with the constant 134.
     */
    @Override
    public void queryTabFeedsInfoList(int id,
                                      String latitude,
                                      String longitude,
                                      String cityId, String cityName,
                                      String tabId,
                                      MtopResultListener<FeedInfoListResponse> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        HomepageBizService.getFeedInfoTabList(134, prepareShawshank(id), latitude, longitude, cityId, cityName, tabId, listener);
    }

    /**
     * CommentBizService.addComment receives showId, cityId, content, markingIds, score,
     * commentType and the two pre-schedule flags in that order, with the constant 21.
     */
    @Override
    public void addComment(int id,
                           String showId,
                           int cityId,
                           String content,
                           String markingIds,
                           int score,
                           int commentType,
                           boolean preScheduled,
                           boolean preScheduleMarked,
                           CineamEvaluateParam cineamEvaluateParam,
                           final MtopResultListener<ShowComment> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        CommentBizService.addComment(21, prepareShawshank(id), showId, cityId, content, markingIds, score, commentType, preScheduled
                , preScheduleMarked, listener);

    }

    /**
     * getDiscussionInfo is an int here, not the boolean used elsewhere. The call uses the constant
     * 24, which deleteComment2 also uses with CommentBizService2.
     */
    @Override
    public void deleteComment(int id,
                              final String showId,
                              String commentId,
                              int getDiscussionInfo, final MtopResultListener<FilmCommentDeleteResult> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        CommentBizService.deleteComment(24, prepareShawshank(id), showId, commentId, getDiscussionInfo, listener);
    }

    /**
     * tagId comes before content, and the int cityId comes after it, in the call to
     * CommentBizService.updateComment with the constant 23. The forwarded order matches this
     * signature.
     */
    @Override
    public void updateComment(final int id,
                              final String showId,
                              final String tagId,
                              final String content,
                              final int cityId,
                              final String markingIds,
                              final int score,
                              final boolean preScheduled,
                              final boolean preScheduleMarked,
                              CineamEvaluateParam cineamEvaluateParam,
                              final MtopResultListener<ShowComment> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        CommentBizService.updateComment(23, prepareShawshank(id), showId, tagId, content, cityId, markingIds, score, preScheduled
                , preScheduleMarked, listener);
    }

    /**
     * The order is swapped: this signature has tagId before count, but
     * CommentBizService.queryGroupCommentsByOption receives count before tagId. The call uses the
     * constant 33.
     */
    @Override
    public void queryGroupCommentsByOption(int id,
                                           int type,
                                           String showId,
                                           String tagId,
                                           int count,
                                           boolean needPagination,
                                           String markingIds, final MtopResultListener<GroupShowComment> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        CommentBizService.queryGroupCommentsByOption(33, prepareShawshank(id), type, showId, count, tagId, needPagination, markingIds, listener);
    }

    /**
     * The listener is passed on without a null check. The forceUpdate flag goes with the page
     * index and size to FilmBizService.getPurchasedVideoList under the constant 96.
     */
    @Override
    public void queryPurchasedVideoList(final int id, int pageIndex, int pageSize, boolean forceUpdate, final MtopResultListener<List<PurchasedVideoMo>> listener) throws IllegalArgumentException {
        FilmBizService.getPurchasedVideoList(96, prepareShawshank(id), pageIndex, pageSize, forceUpdate, listener);
    }

    /**
     * channelId precedes the Shawshank in SmartVideoBizService.getHotVideoList, which uses the
     * constant 103.
     */
    @Override
    public void queryHotVideoList(int id, String channelId, MtopResultListener<VideoThemeResponseVo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        SmartVideoBizService.getHotVideoList(103, channelId, prepareShawshank(id), listener);
    }

    /**
     * ids is one String rather than a list. It goes with the long contentId and the quantity to
     * getImmerseVideoList under the constant 91.
     */
    @Override
    public void queryImmerseVideoList(int id, String channelId, String ids, long contentId, int quantity, MtopResultListener<ImmerseVideoResponseVo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        SmartVideoBizService.getImmerseVideoList(91, prepareShawshank(id), channelId, ids, contentId, quantity, listener);
    }

    /**
     * reportPlay and reportView both take a ReportPlayMo but reach different methods: this one
     * goes to reportSmartVideo with the constant 88.
     */
    @Override
    public void reportPlay(int id, ReportPlayMo mo, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        SmartVideoBizService.reportSmartVideo(88, prepareShawshank(id), mo, listener);
    }

    /**
     * This is the counterpart of reportPlay: the same ReportPlayMo goes to
     * SmartVideoBizService.reportVideo with the constant 110.
     */
    @Override
    public void reportView(int id, ReportPlayMo mo, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        SmartVideoBizService.reportVideo(110, prepareShawshank(id), mo, listener);
    }

    /**
     * The list of show ids goes to SmartVideoBizService.reportSpeedWatchShowIds with the constant
     * 133, and the listener receives a Boolean.
     */
    @Override
    public void reportSpeedWatchShowIds(int id, List<String> showIds, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        SmartVideoBizService.reportSpeedWatchShowIds(133, prepareShawshank(id), showIds, listener);
    }

    /**
     * The cookie and extInfo strings go with channelCode to getSmartVideoDynamicRecommend with the
     * constant 130. queryDynamicRecommendFeedVideo is the variant without extInfo.
     */
    @Override
    public void queryDynamicRecommendSmartVideo(int id, String channelCode, String cookie, String extInfo, MtopResultListener<SmartVideoDynamicRecommendResponse> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        SmartVideoBizService.getSmartVideoDynamicRecommend(130, prepareShawshank(id), channelCode, cookie, extInfo, listener);
    }

    /**
     * Paged by pageCookie rather than by page number. The long topicId and quantity follow it,
     * with the constant 97.
     */
    @Override
    public void queryTopicVideoList(int id, String channelId, String pageCookie, long topicId, int quantity, MtopResultListener<VideoThemeResponseVo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        SmartVideoBizService.getTopicVideoList(97, prepareShawshank(id), channelId, pageCookie, topicId, quantity, listener);
    }

    /**
     * The pageNumber and pageSize paging goes with the fetchReward and useNewProxy flags to
     * getNaughtyVideoList under the constant 109.
     */
    @Override
    public void queryNaughtyVideoList(int id, final String showId, String channelId, int pageNumber, int pageSize, boolean fetchReward, boolean useNewProxy, final MtopResultListener<NaughtyVideoListResponse> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        SmartVideoBizService.getNaughtyVideoList(109, prepareShawshank(id), showId, channelId, pageNumber, pageSize, fetchReward, useNewProxy, listener);
    }

    /**
     * Uses the constant 84, like querySmartVideoList, but calls getSmartVideoListByQuery and has
     * neither the longitude guard nor a listener check.
     */
    @Override
    public void queryPortraitVideoList(int id, final String showId, String extend, int pageSize, int pageNum, boolean fetchReward, boolean getDiscussionInfo, final MtopResultListener<SmartVideoListResponse> listener) throws IllegalArgumentException {
        SmartVideoBizService.getSmartVideoListByQuery(84, prepareShawshank(id), showId, extend, pageSize, pageNum, fetchReward, getDiscussionInfo, listener);
    }

    /**
     * This method declares no throws clause and passes the listener on without a check. It calls
     * getFeedVideoDynamicRecommend with the constant 132.
     */
    @Override
    public void queryDynamicRecommendFeedVideo(int id, String channelCode, String cookie, final MtopResultListener<FeedVideoDynamicRecommendResponse> listener) {
        SmartVideoBizService.getFeedVideoDynamicRecommend(132, prepareShawshank(id), channelCode, cookie, listener);
    }

    /**
     * The listener comes before labelInfo, both here and in SmartVideoBizService.getUserPortrait,
     * which uses the constant 107.
     */
    @Override
    public void pushLabelInfo(int id, final MtopResultListener<Boolean> listener, String labelInfo) throws IllegalArgumentException {
        SmartVideoBizService.getUserPortrait(107, prepareShawshank(id), listener, labelInfo);
    }

    /**
     * favor is a String here, while the other favor methods take an int. The constant 113 is also
     * used by getCineamEvaluateQuestion.
     */
    @Override
    public void favorMedia(int id, String mediaId, String favor, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        SmartVideoBizService.favorMedia(113, prepareShawshank(id), mediaId, favor, listener);
    }

    /**
     * The showType and objectId strings go to CommentBizService.deleteWantShow with the constant
     * 82.
     */
    @Override
    public void deleteWantShow(int id, String showType, String objectId, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        CommentBizService.deleteWantShow(82, prepareShawshank(id), showType, objectId, listener);
    }

    /**
     * showId and tagId go to CommentBizService.deleteCommentedShow with the constant 35.
     */
    @Override
    public void deleteCommentedShow(int id, final String showId, String tagId, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        CommentBizService.deleteCommentedShow(35, prepareShawshank(id), showId, tagId, listener);
    }

    /**
     * This is the third method to use the constant 28. It sends the int remind flag and the
     * strategy string to CommentBizService.changeRemindStatus.
     */
    @Override
    public void changeRemindStatus(int id, String showId, int remind, String strategy, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        CommentBizService.changeRemindStatus(28, prepareShawshank(id), showId, remind, strategy, listener);
    }

    /**
     * replyId and the int favor flag go to CommentBizService.changeReplyFavorStatus with the
     * constant 48.
     */
    @Override
    public void changeReplyFavorStatus(int id, String replyId, int favor, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.changeReplyFavorStatus(48, prepareShawshank(id), replyId, favor, listener);
    }



    /**
     * previewId is a long. It goes to FavorStatusBizService.changePreviewFavorStatus with the
     * constant 53.
     */
    @Override
    public void changePreviewFavorStatus(int id, final long previewId, final int favor, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        FavorStatusBizService.changePreviewFavorStatus(53, prepareShawshank(id), previewId, favor, listener);
    }


    /**
     * Calls CommentBizService.queryFilmDiscussArea with the constant 122, and the listener
     * receives a DiscussionResult.
     */
    @Override
    public void queryDiscusslist(int id, String showId, String cityCode, MtopResultListener<DiscussionResult> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        CommentBizService.queryFilmDiscussArea(122, prepareShawshank(id), showId, cityCode, listener);
    }

    /**
     * Eight string values go to CommentBizService.replyComment in declaration order, with the
     * constant 22. cityId is a String here, and all of these share one type, so a misordered edit
     * would still compile.
     */
    @Override
    public void replyComment(int id, final String showId, final String replyId, final String parentId, final String content,
                             final String pictures, final String cityId, final String replyToUserId,
                             final MtopResultListener<String> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        CommentBizService.replyComment(22, prepareShawshank(id), showId, replyId, parentId, content, pictures, cityId, replyToUserId, listener);
    }

    /**
     * The coordinates are doubles and keep longitude before latitude both here and in
     * MovieDateBizService.getMovieDateRecommendList, which uses the constant 120.
     */
    @Override
    public void queryRecommendMovieDateInfo(int id, String showId, String cityCode, double longtitude, double latitude
            , MtopResultListener<FilmDetailMovieDateMo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        MovieDateBizService.getMovieDateRecommendList(120, prepareShawshank(id), showId, cityCode, longtitude, latitude, listener);
    }

    /**
     * A fixed null fills the slot after tag. Here getDiscussionInfo comes before useNewProxy, the
     * reverse of the NowPlaying queries. The call uses the constant 17.
     */
    @Override
    public void querySelectableFilmList(int id, final String latitude, final String longitude, final String city, String tag, boolean getDiscussionInfo, boolean useNewProxy, final MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        FilmBizService.getFilmByPaging(17, prepareShawshank(id), latitude, longitude, city, tag, null, getDiscussionInfo, useNewProxy,
                listener);
    }

    /**
     * The request number is derived from the advertise code (its hash plus 20), so each code has
     * its own. The query goes out as advertise type 5; the user id is filled in by
     * BannerBizService from the signed-in user.
     */
    @Override
    public void queryBanner(int id, String tbOrderId, String cityCode, String showId, String cinemaId, String userId, String advertiseCode, MtopResultListener<QueryAdvertiseInfo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        // TextUtils.isEmpty rejects a null advertiseCode as well as an empty one. That is also
        // what keeps the hashCode call below from hitting a null.
        if (TextUtils.isEmpty(advertiseCode)) {
            throw new IllegalArgumentException("bannerCode不能为空");
        }
        // The sum is int arithmetic and may wrap. For example, a hash of 2147483640 plus 20 gives
        // -2147483636. Two codes whose hashes are equal share the value. The two null arguments
        // fill fixed slots in BannerBizService.queryAdvertise.
        BannerBizService.queryAdvertise(advertiseCode.hashCode() + 20, prepareShawshank(id), tbOrderId, cityCode, showId, cinemaId, advertiseCode, 5, null, null, listener);
    }

    /**
     * Only id and the listener are used. FilmBizService.getBlackDiamondRank receives the constant
     * 81.
     */
    @Override
    public void queryBlackDiamondRank(int id, MtopResultListener<BlackDiamondRankMo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");

        }
        FilmBizService.getBlackDiamondRank(81, prepareShawshank(id), listener);
    }

    /**
     * The only request method whose first parameter is not id: filmId comes first. The listener is
     * passed on unchecked. currBuyId is a boxed Long, and it goes first in the biz call while
     * filmId moves after the flags.
     */
    @Override
    public void queryShareTemplate(String filmId, int id, Long currBuyId, boolean useNewProxy, boolean getDiscussionInfo, boolean defaultTemplate, MtopResultListener<ShareTemplateMo> listener) throws IllegalArgumentException {
        CommentBizService.getFilmReviewTemplate(80, currBuyId, useNewProxy, getDiscussionInfo, defaultTemplate, filmId, prepareShawshank(id),
                listener);
    }

    /**
     * CommentBizService.hasTbTokenAndNoComment receives the constant 83, and the listener receives
     * a Boolean.
     */
    @Override
    public void hasTbTokenAndNoComment(int id, MtopResultListener<Boolean> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.hasTbTokenAndNoComment(83, prepareShawshank(id), listener);
    }

    /**
     * topicId precedes the Shawshank in ArticleBizService.followTopic, which uses the constant 65.
     * unfollowTopic below mirrors it with 66.
     */
    @Override
    public void followTopic(int id, String topicId, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.followTopic(65, topicId, prepareShawshank(id), listener);
    }

    /**
     * Mirrors followTopic with the constant 66 and ArticleBizService.unfollowTopic.
     */
    @Override
    public void unfollowTopic(int id, String topicId, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.unfollowTopic(66, topicId, prepareShawshank(id), listener);
    }

    /**
     * Takes no inputs beyond id. ArticleBizService.queryAllTopics uses the constant 67 and returns
     * a TopicAllResult.
     */
    @Override
    public void querAllTopics(int id, final MtopResultListener<TopicAllResult> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryAllTopics(67, prepareShawshank(id), listener);
    }

    /**
     * The followed, hot and new topic queries all pass cursor and pageSize before the Shawshank.
     * Followed uses the constant 70 and returns a List of TopicResult.
     */
    @Override
    public void queryTopicOfFollow(int id, String cursor, int pageSize, final MtopResultListener<List<TopicResult>> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryFollowedTopics(70, cursor, pageSize, prepareShawshank(id), listener);
    }

    /**
     * Hot topics use the constant 69 and return a TopicModuleResult, the same type as
     * queryTopicOfNew.
     */
    @Override
    public void queryTopicOfHot(int id, String cursor, int pageSize, final MtopResultListener<TopicModuleResult> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryHotTopics(69, cursor, pageSize, prepareShawshank(id), listener);
    }

    /**
     * New topics use the constant 68, with the same cursor and pageSize order as the hot query.
     */
    @Override
    public void queryTopicOfNew(int id, String cursor, int pageSize, final MtopResultListener<TopicModuleResult> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryNewTopics(68, cursor, pageSize, prepareShawshank(id), listener);
    }

    /**
     * Unlike its topic siblings, queryTopicOfIndex passes the Shawshank before cursor and
     * pageSize. It uses the constant 64.
     */
    @Override
    public void queryTopicOfIndex(int id, String cursor, int pageSize, final MtopResultListener<TopicIndexResult> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryTopicOfIndex(64, prepareShawshank(id), cursor, pageSize, listener);
    }

    /**
     * showId goes to ArticleBizService.queryFilmDetailArticle with the constant 43.
     */
    @Override
    public void queryArticleForShow(int id, String showId, final MtopResultListener<FilmDetailArticle> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryFilmDetailArticle(43, prepareShawshank(id), showId, listener);
    }

    /**
     * Both pageNo and cursor are forwarded with sortType to queryShowArticleByOption under the
     * constant 44, so the biz service receives both paging styles.
     */
    @Override
    public void queryShowArticleByOption(int id, String showId, int sortType, int pageNo, int pageSize, String cursor,
                                         final MtopResultListener<FilmArticleListInfo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryShowArticleByOption(44, prepareShawshank(id), showId, sortType, pageNo, pageSize, cursor, listener);
    }

    /**
     * articleId, tagId, the int cityId, pageSize and strategy go in declaration order to
     * ArticleBizService.queryArticleByOption with the constant 36.
     */
    @Override
    public void queryArticleByOption(int id, String articleId, String tagId, int cityId, int pageSize,
                                     String strategy, final MtopResultListener<List<ArticleResult>> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryArticleByOption(36, prepareShawshank(id), articleId, tagId, cityId, pageSize, strategy, listener);
    }

    /**
     * articleId goes to ArticleBizService.queryArticleById with the constant 39, and the listener
     * receives one ArticleResult.
     */
    @Override
    public void queryArticleById(int id, String articleId, final MtopResultListener<ArticleResult> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryArticleById(39, prepareShawshank(id), articleId, listener);
    }

    /**
     * The listener is passed on without a null check. The int favor goes with articleId to
     * changeArticleFavorStatus under the constant 40.
     */
    @Override
    public void changeArticleFavorStatus(int id, String articleId, int favor, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ArticleBizService.changeArticleFavorStatus(40, prepareShawshank(id), articleId, favor, listener);
    }

    /**
     * The order changes: this signature has tagId, count, cursor, but queryGroupArticleComments
     * receives count, cursor, tagId. The call uses the constant 47.
     */
    @Override
    public void queryGroupArticleCommentsByOption(int id, int type,
                                                  String articleId,
                                                  String tagId,
                                                  int count,
                                                  String cursor,
                                                  boolean isMine,
                                                  String markingIds,
                                                  final MtopResultListener<GroupArticleComment> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryGroupArticleComments(47, prepareShawshank(id), type, articleId, count, cursor, tagId, isMine, markingIds, listener);
    }

    /**
     * This is the only request that includes subchannel. The static value is read when this method
     * runs and goes last before the listener, with the constant 50.
     */
    @Override
    public void queryArticleAndEntrance(int id, String articleId,
                                        String topicId,
                                        int type,
                                        int direction,
                                        String offsetId,
                                        String tagId,
                                        final MtopResultListener<ArticleAndEntranceResult> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryArticleAndEntrance(50, prepareShawshank(id), articleId, topicId, type, direction, offsetId, tagId, subchannel, listener
        );
    }

    /**
     * cursor and pageSize follow the Shawshank in queryMineFollowTopics, which uses the constant
     * 73.
     */
    @Override
    public void queryMineSubscribe(int id, String cursor, int pageSize, MtopResultListener<TopicListInfo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.queryMineFollowTopics(73, prepareShawshank(id), cursor, pageSize, listener);
    }

    /**
     * The method is marked deprecated. articleId is not sent as given but first passes through
     * AppKeyBuilder.build. preScheduled is an int here.
     */
    @Override
    @Deprecated
    public void addArticleComment(int id, String articleId,
                                  int cityId,
                                  String content,
                                  String pictures,
                                  String postId,
                                  String commentId,
                                  String replyToUserId,
                                  int preScheduled,
                                  final MtopResultListener<String> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.addArticleComment(42, prepareShawshank(id), AppKeyBuilder.build("", articleId), cityId, content, pictures, postId, commentId, replyToUserId, preScheduled, listener);
    }

    /**
     * A null listener returns silently instead of throwing, so nothing is sent and nothing is
     * reported. The raw id goes to CommentBizService2.addComment in addition to the Shawshank
     * prepared from it.
     */
    @Override
    public void addArticleComment2(int id, String postId,
                                   int objectType,
                                   String objectId,
                                   String cityId,
                                   String content,
                                   String commentId,
                                   String replyToUserId,
                                   String articleTitle,
                                   String pictures,
                                   String attachments,
                                   String topicName,
                                   String topicId,
                                   final MtopResultListener<String> listener) throws IllegalArgumentException {
        if (listener == null) {
            return;
        }
        CommentBizService2.addComment(128, prepareShawshank(id), id, postId, objectType, objectId, cityId, content, commentId, replyToUserId, articleTitle,
                pictures, attachments, topicName, topicId, listener);
    }

    /**
     * Like addArticleComment2, this returns silently on a null listener and also passes the raw
     * id. The constant 126 is shared with queryReplyCommentList.
     */
    @Override
    public void queryArticleCommentList(int id, int objectType,
                                        String objectId,
                                        String cityId,
                                        String markingIds,
                                        String postIds,
                                        String username,
                                        int type,
                                        boolean newSort,
                                        String offsetId,
                                        String tagId,
                                        final MtopResultListener<GroupArticleComment2> listener) {
        if (listener == null) {
            return;
        }
        CommentBizService2.queryGroupComments(126, prepareShawshank(id), id, objectType, objectId, cityId,
                markingIds, postIds, username, type, newSort, offsetId, tagId, listener);
    }

    /**
     * Also returns silently on a null listener. rootCommentId, sortType and the reverse flag go
     * with the raw id to CommentBizService2.queryReplyComments.
     */
    @Override
    public void queryReplyCommentList(int id, int objectType,
                                      String objectId,
                                      String cityId,
                                      String postIds,
                                      String rootCommentId,
                                      String username, String sortType, boolean reverse, final MtopResultListener<QueryReplyCommentsVO> listener) {
        if (listener == null) {
            return;
        }
        CommentBizService2.queryReplyComments(126, prepareShawshank(id), id, objectType, objectId, cityId, postIds, rootCommentId,
                username, sortType, reverse, listener);
    }

    /**
     * Unlike its CommentBizService2 siblings, this throws on a null listener. targetCommentId is a
     * long, and the constant 24 is shared with deleteComment.
     */
    @Override
    public void deleteComment2(int id, int objectType,
                               String objectId,
                               long targetCommentId,
                               String postIds,
                               String rootCommentId, final MtopResultListener<Boolean> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService2.deleteComment(24, prepareShawshank(id), id, objectType, objectId, targetCommentId, postIds, rootCommentId,
                listener);
    }

    /**
     * spmData is a list of string maps passed unchanged with the spm string to
     * ArticleBizService.reportLocalBiz under the constant 87.
     */
    @Override
    public void reportLocalData(int id, String spm, List<Map<String, String>> spmData, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.reportLocalBiz(87, prepareShawshank(id), spm, spmData, listener);
    }

    /**
     * vid, cookie and pageSize go to ArticleBizService.refreshDayuVideo with the constant 86, and
     * the listener receives a ContentVideoMo.
     */
    @Override
    public void queryDayuVideo(int id, String vid, String cookie, int pageSize, MtopResultListener<ContentVideoMo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.refreshDayuVideo(86, prepareShawshank(id), vid, cookie, pageSize, listener);
    }

    /**
     * Five strings go to ArticleBizService.reportFeedInfo in declaration order with the constant
     * 104, and the listener receives a String.
     */
    @Override
    public void reportFeedInfo(int id, String cityId, String cityName, String cookie, String feedId, String feedName, MtopResultListener<String> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        ArticleBizService.reportFeedInfo(104, prepareShawshank(id), cityId, cityName, cookie, feedId, feedName, listener);
    }

    /**
     * The listener is passed on without a null check. FilmBizService.getTodayBoxOffice receives
     * the constant 92.
     */
    @Override
    public void getTodayBoxOffice(int id, MtopResultListener<TodayBoxOfficeMo> listener) throws IllegalArgumentException {
        FilmBizService.getTodayBoxOffice(92, prepareShawshank(id), listener);
    }

    /**
     * The attentionId string and the int status go to
     * CreatorCommentBizService.changeShowCreatorFavorStatus with the constant 59.
     */
    @Override
    public void changeShowCreatorFavorstatus(int id, String attentionId, int status, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CreatorCommentBizService.changeShowCreatorFavorStatus(59, prepareShawshank(id), attentionId, status, listener);
    }

    /**
     * The long showCreatorId goes to CreatorCommentBizService.queryCreatorDetail with the constant
     * 58.
     */
    @Override
    public void queryCreatorDetailById(int id, final long showCreatorId, final MtopResultListener<ShowCreatorDetailMo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CreatorCommentBizService.queryCreatorDetail(58, prepareShawshank(id), showCreatorId, listener);
    }

    /**
     * from and userId come before the Shawshank in AgendaBizService.queryFestivalCalendar, which
     * uses the constant 45.
     */
    @Override
    public void queryAgenda(int id, String from, String userId, final MtopResultListener<FestivalCalendarResponse> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        AgendaBizService.queryFestivalCalendar(45, from, userId, prepareShawshank(id), listener);
    }

    /**
     * from and the long currentFilmId come before the Shawshank in AgendaBizService.deleteAgenda,
     * which uses the constant 46.
     */
    @Override
    public void deleteAgenda(int id, String from, long currentFilmId, final MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        AgendaBizService.deleteAgenda(46, from, currentFilmId, prepareShawshank(id), listener);
    }

    /**
     * The query, filter type, double coordinates and paging go in declaration order to
     * SearchBizService.search with the constant 76.
     */
    @Override
    public void commonSearch(int id, String userId, String query, String filterType,
                             double lat,
                             double lng,
                             int pageNo,
                             int pageSize, final MtopResultListener<SearchResult> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        SearchBizService.search(76, prepareShawshank(id), userId, query, filterType, lat, lng, pageNo, pageSize, listener);
    }

    /**
     * Builds and sends its own request instead of calling a biz service, and reports through an
     * MtopMultiResultListener. The listener is not checked here and is used only when a callback
     * fires.
     */
    @Override
    public void saveFeedBack(int id, String subject, String description, String source, String tbUserId, String tbNickname, String cfs, final MtopMultiResultListener<FeedbackMo> listener) throws IllegalArgumentException {
        // Six caller values are copied field by field into a fresh FeedbackRequest. Every feedback
        // field is set on each call.
        FeedbackRequest feedbackRequest = new FeedbackRequest();
        feedbackRequest.subject = subject;
        feedbackRequest.description = description;
        feedbackRequest.tbUserId = tbUserId;
        feedbackRequest.tbNickname = tbNickname;
        feedbackRequest.source = source;
        feedbackRequest.cfs = cfs;

        // The anonymous ShawshankListener adapts Shawshank callbacks to the caller's listener. The
        // request is given the response class, the flag true and the constant 38.
        ShawshankRequest<FeedbackMo> request = new ShawshankRequest<>(feedbackRequest, FeedbackMo.class, true, 38, new ShawshankListener<FeedbackMo>() {
            @Override
            public void onPreExecute() {
                // Forwards the pre-execute notice unchanged, so the caller can react before the
                // request runs.
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FeedbackMo> response) {
                // Only the payload reaches the caller on success; the rest of the response is not
                // forwarded.
                listener.onSuccess(response.data);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<FeedbackMo> response) {
                // On failure the caller gets the code, errorCode, errorMessage and whatever data
                // the response carried, so the data may be partial or null.
                listener.onFail(response.code, response.errorCode, response.errorMessage, response.data);
            }

            // Cache hits produce no call to the caller's listener, since this callback body is
            // empty.
            @Override
            public void hitCache(boolean b, @NonNull ShawshankResponse<FeedbackMo> response) {

            }
        });
        // This must be set before the next line, because asyncRequest takes the request as it
        // stands when it is called.
        request.isMovieApi = false;
        // The request is sent through the Shawshank prepared for id, with the second argument
        // true.
        prepareShawshank(id).asyncRequest(request, true);
    }

    /**
     * The order is swapped: this signature takes favorType before favor, but
     * changeUniteFavorStatus receives favor first. This overload fills the bizType slot with null.
     * The listener is not checked.
     */
    @Override
    public void changeFavorStatusUnint(int id, String showId, int favorType, int favor, int cityId, String category, String markingIds, String markingId,
                                       MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        CommentBizService.changeUniteFavorStatus(85, prepareShawshank(id), showId, favor, favorType, cityId, null, category, markingIds, markingId, listener);
    }

    /**
     * The same as the overload above, except that the caller's bizType goes in the slot that one
     * fills with null. Both use the constant 85.
     */
    @Override
    public void changeFavorStatusUnint(int id, String showId, int favorType, int favor, int cityId, String bizType, String category, String markingIds, String markingId,
                                       MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        CommentBizService.changeUniteFavorStatus(85, prepareShawshank(id), showId, favor, favorType, cityId, bizType, category, markingIds, markingId, listener);
    }

    /**
     * The Shawshank comes after showId, cityName, tagId and isHot in
     * CommentBizService.queryIndexShowComments, which uses the constant 75.
     */
    @Override
    public void queryIndexShowComments(int id, String showId, String cityName, int tagId, boolean isHot, MtopResultListener<TabShowComment> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.queryIndexShowComments(75, showId, cityName, tagId, isHot, prepareShawshank(id), listener);
    }

    /**
     * showId is a long and buyId a boxed Long here. Both precede the Shawshank, and the constant
     * 113 is shared with favorMedia.
     */
    @Override
    public void getCineamEvaluateQuestion(int id, long showId, Long buyId, MtopResultListener<EvaluateQuestionVO> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        CommentBizService.getCineamEvaluateQuestion(113, showId, buyId, prepareShawshank(id), listener);
    }

    /**
     * The long commentId goes to FilmBizService.getCineamEvaluateReply with the constant 114, and
     * the listener receives an EvaluateReplyVo.
     */
    @Override
    public void queryCineamEvaluateReply(int id, long commentId, MtopResultListener<EvaluateReplyVo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getCineamEvaluateReply(114, prepareShawshank(id), commentId, listener);
    }

    /**
     * Only id and the listener are used. FilmBizService.getYoukuBindInfo receives the constant
     * 121.
     */
    @Override
    public void getYoukuBindInfo(int id, MtopResultListener<YouKuBindInfo> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.getYoukuBindInfo(121, prepareShawshank(id), listener);
    }

    /**
     * pageNumber, pageSize, fetchReward and useNewProxy go to
     * SmartVideoBizService.getFilmFestivalVideoList with the constant 125.
     */
    @Override
    public void queryFilmFestivalVideoList(int id, String showId, int pageNumber, int pageSize, boolean fetchReward, boolean useNewProxy, MtopResultListener<FilmFestivalVideoListResponse> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        SmartVideoBizService.getFilmFestivalVideoList(125, prepareShawshank(id), showId, pageNumber, pageSize, fetchReward, useNewProxy, listener);
    }

    /**
     * showId goes to FilmBizService.joinFandom with the constant 115, and the listener receives a
     * Boolean.
     */
    @Override
    public void joinFandom(int id, final String showId, MtopResultListener<Boolean> listener)
            throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FilmBizService.joinFandom(115, prepareShawshank(id), showId, listener);
    }

    /**
     * The long topicId and the int favor go to FavorStatusBizService.changeContentFavorStatus with
     * the constant 74.
     */
    @Override
    public void changeThemeTopicStatus(int id, long topicId, int favor, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        FavorStatusBizService.changeContentFavorStatus(74, prepareShawshank(id), topicId, favor, listener);
    }

    /**
     * cityCode goes to MovieDateBizService.getMovieDateBanner with the constant 119, and the
     * listener receives a MovieDateBannerInfo.
     */
    @Override
    public void queryMovieDateBannerInfo(int id, String cityCode, MtopResultListener<MovieDateBannerInfo> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        MovieDateBizService.getMovieDateBanner(119, prepareShawshank(id), cityCode, listener);
    }
}
