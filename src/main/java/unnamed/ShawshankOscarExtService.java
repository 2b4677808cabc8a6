/*
 * Routes each OscarExtService operation to a static request helper such as ArticleTopicApi,
 * CommentBizService2, OscarMtopRequests or VideoApiFacade. Each call hands the helper a fixed
 * leading int, the Shawshank that prepareShawshank returns for the caller's flag, the caller's
 * arguments in that helper's own order, and the result listener. Before doing its own work, most
 * methods ask InstrumentAPI.support whether $surgeonFlag holds a replacement for the method's
 * string key; if it does, they pass this and the boxed arguments to surgeon$dispatch and stop
 * there. Most then reject a null listener with IllegalArgumentException, but a few skip the
 * request silently and others do no check. The only shared state is the static subchannel, written
 * by setSubchannel and read by getSubchannel and queryArticleAndEntrance. saveFeedBack is the one
 * method that builds its Shawshank request here instead of delegating.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.oscar.biz.mtop.FavorFeedInfoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedInfoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedVideoDynamicRecommendResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FeedbackRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.FestivalCalendarResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.FilmFestivalVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.NaughtyVideoListResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoDynamicRecommendResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.SmartVideoListResponse;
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
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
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
import com.taobao.movie.android.integration.oscar.uiInfo.TopicListInfo;
import com.taobao.movie.android.integration.videos.model.ImmerseVideoResponseVo;
import com.taobao.movie.android.integration.videos.model.Top100RankListResponseVo;
import com.taobao.movie.android.integration.videos.model.VideoThemeResponseVo;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.net.listener.MtopMultiResultListener;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.CineamEvaluateParam;
import com.taobao.movie.android.app.oscar.biz.service.biz.BannerBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.CommentBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.CreatorCommentBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.FilmBizService;
import com.taobao.movie.android.app.oscar.biz.service.biz.HomepageBizService;

import java.util.List;
import java.util.Map;

public class ShawshankOscarExtService extends OscarExtService {
    /**
     * Hook holder read at the start of most methods and held in a local, so one call works with a
     * single snapshot of it. InstrumentAPI.support is asked with that snapshot and a per-method
     * string key. The keys are unique within this class, except that "37" is probed by both
     * changeFavorStatus overloads. The anonymous listener in saveFeedBack has its own field of the
     * same name, with its own key space.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Static, so every instance shares one value: a setSubchannel call through any instance
     * changes what all later queryArticleAndEntrance calls send. It holds its initializer until
     * setSubchannel first runs.
     */
    private static String subchannel = "";

    /**
     * Returns the shared subchannel unless hook key "1" is active. In that case the dispatched
     * result is cast to String, and that cast fails at runtime if the hook returns another type.
     */
    public static String getSubchannel() {
        ISurgeon incrementalChange = $surgeonFlag;
        // The hook array is empty because this method is static and has no arguments, unlike the
        // instance methods, which put this first.
        return !InstrumentAPI.support(incrementalChange, "1") ? subchannel : (String) incrementalChange.surgeon$dispatch("1", new Object[0]);
    }

    /**
     * Posts an article comment through ArticleTopicApi.addComment with leading constant 42. It
     * checks the listener before any request is built, so a null listener never reaches the
     * helper.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    @Deprecated
    public void addArticleComment(int flag, String articleId, int articleType, String articleTargetId, String content, String tbNickname, String tbUserId, String tbNickId, int anonymous, MtopResultListener<String> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        // The pattern every hooked method follows: if support is true, the whole argument list is
        // boxed in declaration order, with this first and primitives wrapped by valueOf, and
        // surgeon$dispatch takes over. The null check and the helper call are then skipped
        // entirely, so a hook is responsible for its own validation.
        if (InstrumentAPI.support(incrementalChange, "56")) {
            incrementalChange.surgeon$dispatch("56", new Object[]{this, Integer.valueOf(flag), articleId, Integer.valueOf(articleType), articleTargetId, content, tbNickname, tbUserId, tbNickId, Integer.valueOf(anonymous), listener});
        } else if (listener == null) {
            // The exception is thrown synchronously on the calling thread before prepareShawshank
            // runs, so no listener callback fires and no request is queued. The same fixed escaped
            // message is reused in every method that does this check.
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            // articleId goes through StringConcatUtils.concat with an empty leading piece, not
            // straight into the helper. The Shawshank comes second, after the constant, and the
            // remaining arguments follow in the order they were declared.
            ArticleTopicApi.addComment(42, prepareShawshank(flag), StringConcatUtils.concat("", articleId), articleType, articleTargetId, content, tbNickname, tbUserId, tbNickId, anonymous, listener);
        }
    }

    /**
     * Variant of addArticleComment that goes to CommentRequests.addComment with constant 128 and
     * carries pictures, music, tag and cfs fields. A null listener does not throw despite the
     * throws clause: the else-if simply skips the request, so the caller gets neither an exception
     * nor a callback.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void addArticleComment2(int flag, String articleId, int articleType, String articleTargetId, String content, String tbNickname, String tbUserId, String tbNickId, String picList, String musicId, String musicOrder, String tagId, String cfs, MtopResultListener<String> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "57")) {
            incrementalChange.surgeon$dispatch("57", new Object[]{this, Integer.valueOf(flag), articleId, Integer.valueOf(articleType), articleTargetId, content, tbNickname, tbUserId, tbNickId, picList, musicId, musicOrder, tagId, cfs, listener});
        } else if (listener != null) {
            // flag is passed twice: once to prepareShawshank to pick the Shawshank, and once raw
            // as the helper's third argument. Changing how flag is interpreted therefore touches
            // both paths.
            CommentRequests.addComment(128, prepareShawshank(flag), flag, articleId, articleType, articleTargetId, content, tbNickname, tbUserId, tbNickId, picList, musicId, musicOrder, tagId, cfs, listener);
        }
    }

    /**
     * Creates a show comment through CommentBizService2.addComment with constant 21. Rating,
     * viewTime and commentType are forwarded as plain ints with no range check here, and the two
     * booleans follow in the same order as in the signature.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void addComment(int flag, String content, int rating, String tbNickname, String tbUserId, int viewTime, int commentType, boolean renewWanted, boolean priceFlag, CineamEvaluateParam cataloguePrice, MtopResultListener<ShowComment> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "24")) {
            incrementalChange.surgeon$dispatch("24", new Object[]{this, Integer.valueOf(flag), content, Integer.valueOf(rating), tbNickname, tbUserId, Integer.valueOf(viewTime), Integer.valueOf(commentType), Boolean.valueOf(renewWanted), Boolean.valueOf(priceFlag), cataloguePrice, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.addComment(21, prepareShawshank(flag), content, rating, tbNickname, tbUserId, viewTime, commentType, renewWanted, priceFlag, listener);
        }
    }

    /**
     * Reports a video view count for a show through OscarMtopRequests.addShowVideoPv with constant
     * 60. The hook key is "22". A null listener throws before the Shawshank is prepared.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    @Deprecated
    public void addShowVideoPV(int flag, String showId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "22")) {
            incrementalChange.surgeon$dispatch("22", new Object[]{this, Integer.valueOf(flag), showId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.addShowVideoPv(60, prepareShawshank(flag), showId, listener);
        }
    }

    /**
     * Toggles an article's favor state through ArticleTopicApi.changeFavorStatus with constant 40.
     * Unlike most siblings it has no null-listener check, so a null listener is passed on to the
     * helper and handled however that helper handles it.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeArticleFavorStatus(int flag, String articleId, int type, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "53")) {
            incrementalChange.surgeon$dispatch("53", new Object[]{this, Integer.valueOf(flag), articleId, Integer.valueOf(type), listener});
        } else {
            ArticleTopicApi.changeFavorStatus(40, prepareShawshank(flag), articleId, type, listener);
        }
    }

    /**
     * Int-id overload. After its own hook, "40", it re-runs the whole body of the String-id
     * overload inline: the same hook key "37", the same null check and the same helper call with
     * constant 28.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeFavorStatus(int flag, String type, int id, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "40")) {
            incrementalChange.surgeon$dispatch("40", new Object[]{this, Integer.valueOf(flag), type, Integer.valueOf(id), listener});
            return;
        }
        // This first null check means the second null check below can never be reached with a null
        // listener. Both stay because they mirror the inlined overload.
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // Probes key "37", the key of the String-id changeFavorStatus overload. A hook installed
        // for that overload therefore also intercepts this one, receiving null as its id and this
        // method's int id in the scene position.
        ISurgeon incrementalChange2 = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange2, "37")) {
            incrementalChange2.surgeon$dispatch("37", new Object[]{this, Integer.valueOf(flag), type, null, Integer.valueOf(id), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            // Tracing the positions against the String-id overload: type stays in place, the
            // String id slot gets null, and the caller's int id fills the slot that overload uses
            // for scene. For example, id 7 arrives at the helper as (type, null, 7).
            CommentBizService2.changeFavorStatus(28, prepareShawshank(flag), type, null, id, listener);
        }
    }

    /**
     * Nine-argument overload that goes to CommentBizService2.changeFavorStatusUnite with constant
     * 85, the same as the ten-argument overload. It has no null-listener check. content is passed
     * before id, the reverse of the signature order.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeFavorStatusUnint(int flag, String type, int id, int content, int ratingCount, String openId, String cfs, String tbNickname, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "54")) {
            incrementalChange.surgeon$dispatch("54", new Object[]{this, Integer.valueOf(flag), type, Integer.valueOf(id), Integer.valueOf(content), Integer.valueOf(ratingCount), openId, cfs, tbNickname, listener});
            return;
        }
        // Compared with the ten-argument overload, every string shifts one slot right: null takes
        // the first string position, where that overload puts openId; openId goes where that
        // overload puts cfs; and cfs goes where it puts discussType. tbNickname stays last.
        CommentBizService2.changeFavorStatusUnite(85, prepareShawshank(flag), type, content, id, ratingCount, null, openId, cfs, tbNickname, listener);
    }

    /**
     * Changes the favor state of a preview item through FavorRequests.changePreviewFavorStatus
     * with constant 53. agendaId is a long and is boxed with Long.valueOf for the hook. The helper
     * receives it unchanged after the Shawshank.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changePreviewFavorStatus(int flag, long agendaId, int type, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "62")) {
            incrementalChange.surgeon$dispatch("62", new Object[]{this, Integer.valueOf(flag), Long.valueOf(agendaId), Integer.valueOf(type), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            FavorRequests.changePreviewFavorStatus(53, prepareShawshank(flag), agendaId, type, listener);
        }
    }

    /**
     * Changes a remind status through CommentBizService2.changeRemindStatus. The constant 28 is
     * also used by changeWantStatus and by both changeFavorStatus paths, so that value does not on
     * its own identify which call produced a request.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeRemindStatus(int flag, String category, int code, String feedbackId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "43")) {
            incrementalChange.surgeon$dispatch("43", new Object[]{this, Integer.valueOf(flag), category, Integer.valueOf(code), feedbackId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.changeRemindStatus(28, prepareShawshank(flag), category, code, feedbackId, listener);
        }
    }

    /**
     * Changes the favor state of a reply through CommentBizService2.changeReplyFavorStatus with
     * constant 48. commentId and code are forwarded as given, with no validation here beyond the
     * listener check.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeReplyFavorStatus(int flag, String commentId, int code, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "41")) {
            incrementalChange.surgeon$dispatch("41", new Object[]{this, Integer.valueOf(flag), commentId, Integer.valueOf(code), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.changeReplyFavorStatus(48, prepareShawshank(flag), commentId, code, listener);
        }
    }

    /**
     * Changes the favor state for a show creator through
     * CreatorCommentBizService.changeShowCreatorFavorStatus with constant 59. This and
     * queryCreatorDetailById are the only two methods that use that service class.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeShowCreatorFavorstatus(int flag, String showId, int code, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "68")) {
            incrementalChange.surgeon$dispatch("68", new Object[]{this, Integer.valueOf(flag), showId, Integer.valueOf(code), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CreatorCommentBizService.changeShowCreatorFavorStatus(59, prepareShawshank(flag), showId, code, listener);
        }
    }

    /**
     * Five-argument overload. It calls the same helper with the same constant 89 as the
     * six-argument changeShowWantStatus, but hard-codes remindTime as 0. So
     * changeShowWantStatus(f, id, 1, fb, l) sends the same helper arguments as
     * changeShowWantStatus(f, id, 1, fb, 0, l). The hook keys differ, "31" here and "32" there.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeShowWantStatus(int flag, String showId, int wannaFlag, String feedback, MtopResultListener<ShowResultIndexMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "31")) {
            incrementalChange.surgeon$dispatch("31", new Object[]{this, Integer.valueOf(flag), showId, Integer.valueOf(wannaFlag), feedback, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            // The literal 0 sits between feedback and the listener, in the position where the
            // six-argument overload passes the caller's remindTime.
            CommentBizService2.changeShowWantStatus(89, prepareShawshank(flag), showId, wannaFlag, feedback, 0, listener);
        }
    }

    /**
     * Despite its name, this goes to FavorRequests.changeContentFavorStatus with constant 74, not
     * to a topic API. agendaId is a long like changePreviewFavorStatus, which uses a different
     * FavorRequests method and constant.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeThemeTopicStatus(int flag, long agendaId, int type, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "63")) {
            incrementalChange.surgeon$dispatch("63", new Object[]{this, Integer.valueOf(flag), Long.valueOf(agendaId), Integer.valueOf(type), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            FavorRequests.changeContentFavorStatus(74, prepareShawshank(flag), agendaId, type, listener);
        }
    }

    /**
     * Boolean-result counterpart of changeShowWantStatus. It uses
     * CommentBizService2.changeWantStatus with constant 28, has no remindTime, and its listener
     * type carries Boolean instead of ShowResultIndexMo.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeWantStatus(int flag, String showId, int wannaFlag, String feedback, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "42")) {
            incrementalChange.surgeon$dispatch("42", new Object[]{this, Integer.valueOf(flag), showId, Integer.valueOf(wannaFlag), feedback, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.changeWantStatus(28, prepareShawshank(flag), showId, wannaFlag, feedback, listener);
        }
    }

    /**
     * Runs a search through SearchRequester.requestSearch with constant 76, the only use of that
     * helper here. lat and lng are boxed as Double for the hook. maxRow and offset are forwarded
     * unchecked, so a negative or zero value reaches the helper as is.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void commonSearch(int flag, String word, String cityCode, String type, double lat, double lng, int maxRow, int offset, MtopResultListener<SearchResult> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "81")) {
            incrementalChange.surgeon$dispatch("81", new Object[]{this, Integer.valueOf(flag), word, cityCode, type, Double.valueOf(lat), Double.valueOf(lng), Integer.valueOf(maxRow), Integer.valueOf(offset), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            SearchRequester.requestSearch(76, prepareShawshank(flag), word, cityCode, type, lat, lng, maxRow, offset, listener);
        }
    }

    /**
     * Deletes an agenda through AgendaRequests.deleteAgenda with constant 46. This helper takes
     * cityCode and the long type before the Shawshank, unlike most helpers, so the argument order
     * must be kept if either signature changes.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void deleteAgenda(int flag, String cityCode, long type, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "60")) {
            incrementalChange.surgeon$dispatch("60", new Object[]{this, Integer.valueOf(flag), cityCode, Long.valueOf(type), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            AgendaRequests.deleteAgenda(46, cityCode, type, prepareShawshank(flag), listener);
        }
    }

    /**
     * Deletes a comment through CommentBizService2.deleteComment with constant 24. code is a
     * String and feedbackId an int, and both are forwarded in declared order. The result type is
     * FilmCommentDeleteResult, not Boolean as in deleteComment2.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void deleteComment(int flag, String category, String code, int feedbackId, MtopResultListener<FilmCommentDeleteResult> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "27")) {
            incrementalChange.surgeon$dispatch("27", new Object[]{this, Integer.valueOf(flag), category, code, Integer.valueOf(feedbackId), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.deleteComment(24, prepareShawshank(flag), category, code, feedbackId, listener);
        }
    }

    /**
     * Goes to CommentRequests.deleteComment, not to the CommentBizService2 method that
     * deleteComment uses, although both pass constant 24. As with other CommentRequests calls,
     * flag is passed again right after the Shawshank. The long rating is boxed with Long.valueOf
     * for the hook.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void deleteComment2(int flag, int showId, String content, long rating, String tbNickname, String tbUserId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "29")) {
            incrementalChange.surgeon$dispatch("29", new Object[]{this, Integer.valueOf(flag), Integer.valueOf(showId), content, Long.valueOf(rating), tbNickname, tbUserId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentRequests.deleteComment(24, prepareShawshank(flag), flag, showId, content, rating, tbNickname, tbUserId, listener);
        }
    }

    /**
     * Deletes a commented show through CommentBizService2.deleteCommentedShow with constant 35.
     * showId and cityCode are Strings and are forwarded without checks.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void deleteCommentedShow(int flag, String showId, String cityCode, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "45")) {
            incrementalChange.surgeon$dispatch("45", new Object[]{this, Integer.valueOf(flag), showId, cityCode, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.deleteCommentedShow(35, prepareShawshank(flag), showId, cityCode, listener);
        }
    }

    /**
     * Removes a wanted show through CommentBizService2.deleteWantShow with constant 82. Both
     * showId and wantedId are forwarded, in that order.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void deleteWantShow(int flag, String showId, String wantedId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "87")) {
            incrementalChange.surgeon$dispatch("87", new Object[]{this, Integer.valueOf(flag), showId, wantedId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.deleteWantShow(82, prepareShawshank(flag), showId, wantedId, listener);
        }
    }

    /**
     * Favors a media item through VideoApiFacade.favorMedia. It has no null-listener check. The
     * constant 113 is also used by getCineamEvaluateQuestion, with a different helper.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void favorMedia(int flag, String showId, String mediaId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "106")) {
            incrementalChange.surgeon$dispatch("106", new Object[]{this, Integer.valueOf(flag), showId, mediaId, listener});
        } else {
            VideoApiFacade.favorMedia(113, prepareShawshank(flag), showId, mediaId, listener);
        }
    }

    /**
     * Follows a topic through ArticleTopicApi.followTopic with constant 65. topicId comes before
     * the Shawshank here. unfollowTopic mirrors this with constant 66 and the same argument order.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void followTopic(int flag, String topicId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "73")) {
            incrementalChange.surgeon$dispatch("73", new Object[]{this, Integer.valueOf(flag), topicId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.followTopic(65, topicId, prepareShawshank(flag), listener);
        }
    }

    /**
     * Fetches an evaluation question through CommentBizService2.queryCineamEvaluateQuestion with
     * constant 113. orderCode is a primitive long, while showPerformId is a boxed Long that may be
     * null and is forwarded as is. The Shawshank comes after both ids.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void getCineamEvaluateQuestion(int flag, long orderCode, Long showPerformId, MtopResultListener<EvaluateQuestionVO> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "72")) {
            incrementalChange.surgeon$dispatch("72", new Object[]{this, Integer.valueOf(flag), Long.valueOf(orderCode), showPerformId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryCineamEvaluateQuestion(113, orderCode, showPerformId, prepareShawshank(flag), listener);
        }
    }

    /**
     * Fetches video pay info through OscarMtopRequests.fetchVideoPayInfo with constant 100. It
     * declares no throws clause, yet it throws the same unchecked IllegalArgumentException on a
     * null listener.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void getPayInfoByShowId(int flag, String showId, MtopResultListener<SmartVideoMo> listener) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "21")) {
            incrementalChange.surgeon$dispatch("21", new Object[]{this, Integer.valueOf(flag), showId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchVideoPayInfo(100, prepareShawshank(flag), showId, listener);
        }
    }

    /**
     * The single int parameter, though named showId, goes into prepareShawshank, where most
     * methods pass flag, so it chooses the Shawshank rather than a show. The call uses
     * OscarMtopRequests.fetchTodayBoxOffice with constant 92 and has no null-listener check.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void getTodayBoxOffice(int showId, MtopResultListener<TodayBoxOfficeMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "100")) {
            incrementalChange.surgeon$dispatch("100", new Object[]{this, Integer.valueOf(showId), listener});
        } else {
            OscarMtopRequests.fetchTodayBoxOffice(92, prepareShawshank(showId), listener);
        }
    }

    /**
     * As in getTodayBoxOffice, the int named showId is what prepareShawshank receives. The call
     * uses fetchYoukuBindInfo with constant 121, and here a null listener does throw.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void getYoukuBindInfo(int showId, MtopResultListener<YouKuBindInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "103")) {
            incrementalChange.surgeon$dispatch("103", new Object[]{this, Integer.valueOf(showId), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchYoukuBindInfo(121, prepareShawshank(showId), listener);
        }
    }

    /**
     * Again the int named showId feeds prepareShawshank and nothing else. The call uses
     * CommentBizService2.hasTbTokenAndNoComment with constant 83, and a null listener throws.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void hasTbTokenAndNoComment(int showId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "88")) {
            incrementalChange.surgeon$dispatch("88", new Object[]{this, Integer.valueOf(showId), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.hasTbTokenAndNoComment(83, prepareShawshank(showId), listener);
        }
    }

    /**
     * Joins a fandom through OscarMtopRequests.joinFandom with constant 115. The String parameter
     * named cityCode is forwarded as the helper's only data argument.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void joinFandom(int flag, String cityCode, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "107")) {
            incrementalChange.surgeon$dispatch("107", new Object[]{this, Integer.valueOf(flag), cityCode, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.joinFandom(115, prepareShawshank(flag), cityCode, listener);
        }
    }

    /**
     * The listener comes before modules in this signature, and the hook array keeps that order.
     * The call goes to VideoApiFacade.queryUserPortrait with constant 107 and has no null-listener
     * check.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void pushLabelInfo(int flag, MtopResultListener<Boolean> listener, String modules) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "104")) {
            incrementalChange.surgeon$dispatch("104", new Object[]{this, Integer.valueOf(flag), listener, modules});
        } else {
            VideoApiFacade.queryUserPortrait(107, prepareShawshank(flag), listener, modules);
        }
    }

    /**
     * Loads every topic through ArticleTopicApi.queryAllTopics with constant 67. It has no data
     * arguments beyond the flag and the listener.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void querAllTopics(int flag, MtopResultListener<TopicAllResult> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "75")) {
            incrementalChange.surgeon$dispatch("75", new Object[]{this, Integer.valueOf(flag), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryAllTopics(67, prepareShawshank(flag), listener);
        }
    }

    /**
     * Loads the festival calendar through AgendaRequests.queryFestivalCalendar with constant 45.
     * useCache is a String, not a boolean, and is passed through untouched. Like deleteAgenda,
     * this helper takes its data arguments before the Shawshank.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryAgenda(int flag, String cityCode, String useCache, MtopResultListener<FestivalCalendarResponse> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "59")) {
            incrementalChange.surgeon$dispatch("59", new Object[]{this, Integer.valueOf(flag), cityCode, useCache, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            AgendaRequests.queryFestivalCalendar(45, cityCode, useCache, prepareShawshank(flag), listener);
        }
    }

    /**
     * Queries articles plus entrance data through ArticleTopicApi.queryArticleAndEntrance with
     * constant 50. It is the only method whose request depends on the shared subchannel field.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryArticleAndEntrance(int flag, String articleTag, String travelPerformType, int showStyle, int cityCode, String page, String type, MtopResultListener<ArticleAndEntranceResult> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "47")) {
            incrementalChange.surgeon$dispatch("47", new Object[]{this, Integer.valueOf(flag), articleTag, travelPerformType, Integer.valueOf(showStyle), Integer.valueOf(cityCode), page, type, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            // subchannel is read from the field directly, not through getSubchannel, so a hook on
            // getSubchannel's key does not change what is sent. The value sent is whatever the
            // last setSubchannel stored, on any instance.
            ArticleTopicApi.queryArticleAndEntrance(50, prepareShawshank(flag), articleTag, travelPerformType, showStyle, cityCode, page, type, subchannel, listener);
        }
    }

    /**
     * Loads one article through ArticleTopicApi.queryArticleById with constant 39. The only data
     * argument is the String named travelPerformId.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryArticleById(int flag, String travelPerformId, MtopResultListener<ArticleResult> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "52")) {
            incrementalChange.surgeon$dispatch("52", new Object[]{this, Integer.valueOf(flag), travelPerformId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryArticleById(39, prepareShawshank(flag), travelPerformId, listener);
        }
    }

    /**
     * Loads a list of articles through ArticleTopicApi.queryArticleByOption with constant 36. The
     * listener's type carries a List<ArticleResult>, unlike queryArticleById, which carries a
     * single result.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryArticleByOption(int flag, String userId, String travelPerformType, int showStyle, int cityCode, String displayType, MtopResultListener<List<ArticleResult>> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "46")) {
            incrementalChange.surgeon$dispatch("46", new Object[]{this, Integer.valueOf(flag), userId, travelPerformType, Integer.valueOf(showStyle), Integer.valueOf(cityCode), displayType, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryArticleByOption(36, prepareShawshank(flag), userId, travelPerformType, showStyle, cityCode, displayType, listener);
        }
    }

    /**
     * Loads group comments through CommentRequests.queryGroupComments with constant 126. As in
     * addArticleComment2, a null listener makes the call a silent no-op rather than an exception,
     * and flag is passed twice. The constant 126 is also used by queryReplyCommentList.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryArticleCommentList(int flag, int articleId, String articleTargetId, String articleType, String musicId, String musicOrder, String tagId, int showStyle, boolean type, String picList, String cfs, MtopResultListener<GroupArticleComment2> listener) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "38")) {
            incrementalChange.surgeon$dispatch("38", new Object[]{this, Integer.valueOf(flag), Integer.valueOf(articleId), articleTargetId, articleType, musicId, musicOrder, tagId, Integer.valueOf(showStyle), Boolean.valueOf(type), picList, cfs, listener});
        } else if (listener != null) {
            CommentRequests.queryGroupComments(126, prepareShawshank(flag), flag, articleId, articleTargetId, articleType, musicId, musicOrder, tagId, showStyle, type, picList, cfs, listener);
        }
    }

    /**
     * Loads the film-detail article through ArticleTopicApi.queryFilmDetailArticle with constant
     * 43. showId is forwarded as a String.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryArticleForShow(int flag, String showId, MtopResultListener<FilmDetailArticle> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "50")) {
            incrementalChange.surgeon$dispatch("50", new Object[]{this, Integer.valueOf(flag), showId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryFilmDetailArticle(43, prepareShawshank(flag), showId, listener);
        }
    }

    /**
     * Loads the black diamond ranking through OscarMtopRequests.fetchBlackDiamondRank with
     * constant 81. There are no data arguments.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryBlackDiamondRank(int flag, MtopResultListener<BlackDiamondRankMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "86")) {
            incrementalChange.surgeon$dispatch("86", new Object[]{this, Integer.valueOf(flag), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchBlackDiamondRank(81, prepareShawshank(flag), listener);
        }
    }

    /**
     * Loads the reply to an evaluation through OscarMtopRequests.fetchCineamEvaluateReply with
     * constant 114. showPerformId is a primitive long here, while getCineamEvaluateQuestion takes
     * it as a nullable Long.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryCineamEvaluateReply(int flag, long showPerformId, MtopResultListener<EvaluateReplyVo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "105")) {
            incrementalChange.surgeon$dispatch("105", new Object[]{this, Integer.valueOf(flag), Long.valueOf(showPerformId), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchCineamEvaluateReply(114, prepareShawshank(flag), showPerformId, listener);
        }
    }

    /**
     * Loads one comment through CommentBizService2.queryCommentById with constant 25.
     * queryCommentTopicById uses the same constant with a different helper method and two extra
     * arguments.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryCommentById(int flag, String showId, String criteria, String username, boolean code, MtopResultListener<ShowComment> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "30")) {
            incrementalChange.surgeon$dispatch("30", new Object[]{this, Integer.valueOf(flag), showId, criteria, username, Boolean.valueOf(code), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryCommentById(25, prepareShawshank(flag), showId, criteria, username, code, listener);
        }
    }

    /**
     * Loads the comment for a show through CommentBizService2.queryCommentByShow with constant 31.
     * sortBy is an int forwarded without a range check.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryCommentByShow(int flag, String showId, int sortBy, MtopResultListener<ShowComment> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "33")) {
            incrementalChange.surgeon$dispatch("33", new Object[]{this, Integer.valueOf(flag), showId, Integer.valueOf(sortBy), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryCommentByShow(31, prepareShawshank(flag), showId, sortBy, listener);
        }
    }

    /**
     * Loads the comment guide through CommentBizService2.queryCommentGuide with constant 62. It
     * takes no data arguments.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryCommentGuide(int flag, MtopResultListener<CommentGuide> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "70")) {
            incrementalChange.surgeon$dispatch("70", new Object[]{this, Integer.valueOf(flag), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryCommentGuide(62, prepareShawshank(flag), listener);
        }
    }

    /**
     * Like queryCommentById, but goes to queryCommentByIdWithShowDetail and adds the boolean type
     * and feedbackId after code. Both methods pass constant 25.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryCommentTopicById(int flag, String showId, String criteria, String username, boolean code, boolean type, String feedbackId, MtopResultListener<ShowComment> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "23")) {
            incrementalChange.surgeon$dispatch("23", new Object[]{this, Integer.valueOf(flag), showId, criteria, username, Boolean.valueOf(code), Boolean.valueOf(type), feedbackId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryCommentByIdWithShowDetail(25, prepareShawshank(flag), showId, criteria, username, code, type, feedbackId, listener);
        }
    }

    /**
     * The only method that takes a ShawshankPostInterceptor. It is forwarded after the Shawshank
     * to ArticleTopicApi.queryContentOfFollow, constant 72, and may be null as far as this method
     * is concerned. showId and code come before the Shawshank.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryContentOfFollow(int flag, ShawshankPostInterceptor interceptor, String showId, int code, MtopResultListener<TopicFollowResult> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "79")) {
            incrementalChange.surgeon$dispatch("79", new Object[]{this, Integer.valueOf(flag), interceptor, showId, Integer.valueOf(code), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryContentOfFollow(72, showId, code, prepareShawshank(flag), interceptor, listener);
        }
    }

    /**
     * Loads a creator's detail through CreatorCommentBizService.queryCreatorDetail with constant
     * 58. The id is a long, boxed with Long.valueOf only for the hook.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryCreatorDetailById(int flag, long showId, MtopResultListener<ShowCreatorDetailMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "69")) {
            incrementalChange.surgeon$dispatch("69", new Object[]{this, Integer.valueOf(flag), Long.valueOf(showId), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CreatorCommentBizService.queryCreatorDetail(58, prepareShawshank(flag), showId, listener);
        }
    }

    /**
     * Loads the film list for a date range through OscarMtopRequests.fetchFilmListForDate with
     * constant 108. now is a boxed Integer that may be null and is forwarded unchanged. The two
     * booleans keep their signature order.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryDateNowPlayingFilmList(int flag, String startDate, String endDate, String cityCode, Integer now, boolean start, boolean firstPageFlag, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            incrementalChange.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(flag), startDate, endDate, cityCode, now, Boolean.valueOf(start), Boolean.valueOf(firstPageFlag), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchFilmListForDate(108, prepareShawshank(flag), startDate, endDate, cityCode, now, start, firstPageFlag, listener);
        }
    }

    /**
     * Loads a content video through ArticleTopicApi.refreshDayuVideo with constant 86.
     * interfaceVersion, travelPerformId and the int showId follow the Shawshank in declared order.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryDayuVideo(int flag, String interfaceVersion, String travelPerformId, int showId, MtopResultListener<ContentVideoMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "93")) {
            incrementalChange.surgeon$dispatch("93", new Object[]{this, Integer.valueOf(flag), interfaceVersion, travelPerformId, Integer.valueOf(showId), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.refreshDayuVideo(86, prepareShawshank(flag), interfaceVersion, travelPerformId, showId, listener);
        }
    }

    /**
     * Loads a discussion page through CommentBizService2.queryFilmDiscussArea with constant 122.
     * pageIndex is a String, so no numeric bound is applied here.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryDiscusslist(int flag, String showId, String pageIndex, MtopResultListener<DiscussionResult> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "110")) {
            incrementalChange.surgeon$dispatch("110", new Object[]{this, Integer.valueOf(flag), showId, pageIndex, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryFilmDiscussArea(122, prepareShawshank(flag), showId, pageIndex, listener);
        }
    }

    /**
     * Loads watched films through OscarMtopRequests.fetchDoneFilmList with constant 30. The hook
     * array carries all nine caller arguments in signature order, with the two ints and the two
     * booleans boxed.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryDoneFilmList(int flag, String cityCode, String type, int status, String qualification, int orderDateType, boolean quantity, boolean clickDatePosition, MtopResultListener<WatchedShowMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "11")) {
            incrementalChange.surgeon$dispatch("11", new Object[]{this, Integer.valueOf(flag), cityCode, type, Integer.valueOf(status), qualification, Integer.valueOf(orderDateType), Boolean.valueOf(quantity), Boolean.valueOf(clickDatePosition), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchDoneFilmList(30, prepareShawshank(flag), cityCode, status, qualification, orderDateType, quantity, clickDatePosition, listener);
        }
    }

    /**
     * Loads dynamic feed-video recommendations through VideoApiFacade.getFeedVideoDynamicRecommend
     * with constant 132. It has neither a throws clause nor a null-listener check.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryDynamicRecommendFeedVideo(int flag, String sceneType, String entityId, MtopResultListener<FeedVideoDynamicRecommendResponse> listener) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "112")) {
            incrementalChange.surgeon$dispatch("112", new Object[]{this, Integer.valueOf(flag), sceneType, entityId, listener});
        } else {
            VideoApiFacade.getFeedVideoDynamicRecommend(132, prepareShawshank(flag), sceneType, entityId, listener);
        }
    }

    /**
     * Smart-video counterpart of queryDynamicRecommendFeedVideo, using
     * getSmartVideoDynamicRecommend with constant 130. It adds hasAddToEntityIds as a String, and
     * unlike the feed version it rejects a null listener.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryDynamicRecommendSmartVideo(int flag, String sceneType, String id, String hasAddToEntityIds, MtopResultListener<SmartVideoDynamicRecommendResponse> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "111")) {
            incrementalChange.surgeon$dispatch("111", new Object[]{this, Integer.valueOf(flag), sceneType, id, hasAddToEntityIds, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            VideoApiFacade.getSmartVideoDynamicRecommend(130, prepareShawshank(flag), sceneType, id, hasAddToEntityIds, listener);
        }
    }

    /**
     * Loads favored feeds through HomepageBizService.getFavorFeedInfoList with constant 116. It
     * has no null-listener check, while its sibling queryFeedsInfoList has one.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryFavorFeedsInfoList(int flag, String cityCode, String targetType, String offset, boolean categoryType, MtopResultListener<FavorFeedInfoListResponse> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "7")) {
            incrementalChange.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(flag), cityCode, targetType, offset, Boolean.valueOf(categoryType), listener});
        } else {
            HomepageBizService.getFavorFeedInfoList(116, prepareShawshank(flag), cityCode, targetType, offset, categoryType, listener);
        }
    }

    /**
     * Queries a favor status through FavorRequests.queryFavorStatus with constant 52. Here
     * agendaId is an int and type is a long, the reverse of the types changePreviewFavorStatus
     * takes.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryFavorStatus(int flag, int agendaId, long type, MtopResultListener<FavorStatus> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "61")) {
            incrementalChange.surgeon$dispatch("61", new Object[]{this, Integer.valueOf(flag), Integer.valueOf(agendaId), Long.valueOf(type), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            FavorRequests.queryFavorStatus(52, prepareShawshank(flag), agendaId, type, listener);
        }
    }

    /**
     * Loads the main feed list through HomepageBizService.getFeedInfoList with constant 102.
     * localInfoGeohash is forwarded as an opaque String.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryFeedsInfoList(int flag, String cityCode, String type, String offset, String localInfoGeohash, MtopResultListener<FeedInfoListResponse> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "5")) {
            incrementalChange.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(flag), cityCode, type, offset, localInfoGeohash, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            HomepageBizService.getFeedInfoList(102, prepareShawshank(flag), cityCode, type, offset, localInfoGeohash, listener);
        }
    }

    /**
     * Loads film detail through OscarMtopRequests.fetchFilmDetail with constant 5. The helper
     * takes isBuyticket before showId and cityCode, although the signature lists it last.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryFilmDetailById(int flag, String showId, String cityCode, boolean isBuyticket, MtopResultListener<ShowMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "16")) {
            incrementalChange.surgeon$dispatch("16", new Object[]{this, Integer.valueOf(flag), showId, cityCode, Boolean.valueOf(isBuyticket), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchFilmDetail(5, prepareShawshank(flag), isBuyticket, showId, cityCode, listener);
        }
    }

    /**
     * First of four paged profile queries that share one shape: showId, pageIndex and pageSize
     * forwarded unchecked to an OscarMtopRequests fetch. This one uses fetchFilmProfileDialogs
     * with constant 55 and hook key "65".
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryFilmDetailProfileDialog(int flag, String showId, int pageIndex, int pageSize, MtopResultListener<FilmProfileItemListInfo<FilmProfileDialogMo>> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "65")) {
            incrementalChange.surgeon$dispatch("65", new Object[]{this, Integer.valueOf(flag), showId, Integer.valueOf(pageIndex), Integer.valueOf(pageSize), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchFilmProfileDialogs(55, prepareShawshank(flag), showId, pageIndex, pageSize, listener);
        }
    }

    /**
     * Profile guide page through fetchFilmProfileGuides with constant 56 and hook key "66". Apart
     * from the result type, it matches queryFilmDetailProfileDialog.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryFilmDetailProfileGuide(int flag, String showId, int pageIndex, int pageSize, MtopResultListener<FilmProfileItemListInfo<FilmProfileGuideMo>> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "66")) {
            incrementalChange.surgeon$dispatch("66", new Object[]{this, Integer.valueOf(flag), showId, Integer.valueOf(pageIndex), Integer.valueOf(pageSize), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchFilmProfileGuides(56, prepareShawshank(flag), showId, pageIndex, pageSize, listener);
        }
    }

    /**
     * Profile highlight page through fetchFilmProfileHighlights with constant 54 and hook key
     * "64". A pageSize of zero or less is passed on untouched.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryFilmDetailProfileHighlight(int flag, String showId, int pageIndex, int pageSize, MtopResultListener<FilmProfileItemListInfo<FilmProfileHighlightMo>> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "64")) {
            incrementalChange.surgeon$dispatch("64", new Object[]{this, Integer.valueOf(flag), showId, Integer.valueOf(pageIndex), Integer.valueOf(pageSize), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchFilmProfileHighlights(54, prepareShawshank(flag), showId, pageIndex, pageSize, listener);
        }
    }

    /**
     * Profile publisher page through fetchFilmProfilePublishers with constant 57 and hook key
     * "67". It completes the four profile variants.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryFilmDetailProfilePublisher(int flag, String showId, int pageIndex, int pageSize, MtopResultListener<FilmProfileItemListInfo<FilmProfilePublisherMo>> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "67")) {
            incrementalChange.surgeon$dispatch("67", new Object[]{this, Integer.valueOf(flag), showId, Integer.valueOf(pageIndex), Integer.valueOf(pageSize), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchFilmProfilePublishers(57, prepareShawshank(flag), showId, pageIndex, pageSize, listener);
        }
    }

    /**
     * Loads festival videos through VideoApiFacade.getFilmFestivalVideoList with constant 125.
     * festivalIds is a single String, and offset and startRowIndex are forwarded without checks.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryFilmFestivalVideoList(int flag, String festivalIds, int offset, int startRowIndex, boolean displayType, boolean page, MtopResultListener<FilmFestivalVideoListResponse> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "98")) {
            incrementalChange.surgeon$dispatch("98", new Object[]{this, Integer.valueOf(flag), festivalIds, Integer.valueOf(offset), Integer.valueOf(startRowIndex), Boolean.valueOf(displayType), Boolean.valueOf(page), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            VideoApiFacade.getFilmFestivalVideoList(125, prepareShawshank(flag), festivalIds, offset, startRowIndex, displayType, page, listener);
        }
    }

    /**
     * The request number is derived from the advertise code (its hash plus 20), so each code has
     * its own; the query goes out as advertise type 5.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryBanner(int flag, String tbOrderId, String cityCode, String showId, String cinemaId, String userId, String advertiseCode, MtopResultListener<QueryAdvertiseInfo> listener) throws IllegalArgumentException {
        // There is no hook probe in this method, so these two checks always run first, and in this
        // order. A null listener is reported before an empty advertiseCode.
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // TextUtils.isEmpty is true for both null and a zero-length string. This check must come
        // before hashCode, which would throw NullPointerException on null.
        if (TextUtils.isEmpty(advertiseCode)) {
            throw new IllegalArgumentException("bannerCode\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // Example: advertiseCode "AB" has hashCode 65 * 31 + 66 = 2081, so the helper receives
        // 2101. The addition is plain int arithmetic, so a hashCode near Integer.MAX_VALUE wraps
        // around to a negative number. The two nulls fill the positions after the type.
        BannerBizService.queryAdvertise(advertiseCode.hashCode() + 20, prepareShawshank(flag), tbOrderId, cityCode, showId, cinemaId, advertiseCode, 5, null, null, listener);
    }

    /**
     * Goes to CommentBizService.queryCommentsByOption, not CommentBizService2, with constant 27.
     * Like queryBanner it has no hook probe, so the null check is always its first step. useCache
     * and cacheKeySuffix are forwarded for the helper to use.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryCommentsByOption(int flag, int type, String showId, int pageSize, int pageCount, String orderBy, String lastId, boolean checkFavored, boolean useCache, String cacheKeySuffix, MtopResultListener<ShowCommentList> listener) throws IllegalArgumentException {
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
        CommentBizService.queryCommentsByOption(27, prepareShawshank(flag), type, showId, pageSize, pageCount, orderBy, lastId, checkFavored, useCache, cacheKeySuffix, listener);
    }

    /**
     * Loads article group comments through ArticleTopicApi.queryGroupComments with constant 47.
     * The helper order differs from the signature: lastIdStr and isAsc come before sortBy. Callers
     * must keep the signature order, because only this line reorders them.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryGroupArticleCommentsByOption(int flag, int articleId, String articleTargetId, String sortBy, int lastIdStr, String isAsc, boolean travelPerformType, String showStyle, MtopResultListener<GroupArticleComment> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "36")) {
            incrementalChange.surgeon$dispatch("36", new Object[]{this, Integer.valueOf(flag), Integer.valueOf(articleId), articleTargetId, sortBy, Integer.valueOf(lastIdStr), isAsc, Boolean.valueOf(travelPerformType), showStyle, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryGroupComments(47, prepareShawshank(flag), articleId, articleTargetId, lastIdStr, isAsc, sortBy, travelPerformType, showStyle, listener);
        }
    }

    /**
     * Loads show group comments through CommentBizService2.queryGroupCommentsByOption with
     * constant 33. The int sortBy is moved ahead of the String type when forwarded, so the two
     * swap places relative to the signature.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryGroupCommentsByOption(int flag, int showId, String showType, String type, int sortBy, boolean scrollAsc, String checkExistTime, MtopResultListener<GroupShowComment> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "35")) {
            incrementalChange.surgeon$dispatch("35", new Object[]{this, Integer.valueOf(flag), Integer.valueOf(showId), showType, type, Integer.valueOf(sortBy), Boolean.valueOf(scrollAsc), checkExistTime, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryGroupCommentsByOption(33, prepareShawshank(flag), showId, showType, sortBy, type, scrollAsc, checkExistTime, listener);
        }
    }

    /**
     * Loads hot videos through VideoApiFacade.getHotVideoList with constant 103. interfaceVersion
     * comes before the Shawshank in this helper.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryHotVideoList(int flag, String interfaceVersion, MtopResultListener<VideoThemeResponseVo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "92")) {
            incrementalChange.surgeon$dispatch("92", new Object[]{this, Integer.valueOf(flag), interfaceVersion, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            VideoApiFacade.getHotVideoList(103, interfaceVersion, prepareShawshank(flag), listener);
        }
    }

    /**
     * Loads an immersive video list through VideoApiFacade.getImmerseVideoList with constant 91.
     * showId is a long here, boxed with Long.valueOf for the hook.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryImmerseVideoList(int flag, String scmp, String travelPerformId, long showId, int tabId, MtopResultListener<ImmerseVideoResponseVo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "90")) {
            incrementalChange.surgeon$dispatch("90", new Object[]{this, Integer.valueOf(flag), scmp, travelPerformId, Long.valueOf(showId), Integer.valueOf(tabId), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            VideoApiFacade.getImmerseVideoList(91, prepareShawshank(flag), scmp, travelPerformId, showId, tabId, listener);
        }
    }

    /**
     * Loads index show comments through CommentBizService2.queryIndexShowComments with constant
     * 75. All data arguments, including both show-type parameters, precede the Shawshank.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryIndexShowComments(int flag, String demoId, String showType, int showId, boolean showType2, MtopResultListener<TabShowComment> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "80")) {
            incrementalChange.surgeon$dispatch("80", new Object[]{this, Integer.valueOf(flag), demoId, showType, Integer.valueOf(showId), Boolean.valueOf(showType2), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryIndexShowComments(75, demoId, showType, showId, showType2, prepareShawshank(flag), listener);
        }
    }

    /**
     * Checks pre-schedule comment tags through CommentBizService2.queryIsPreSchedule with constant
     * 78. pageIndex is a String and goes before the Shawshank.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryIsPreScheduleComment(int flag, String pageIndex, MtopResultListener<CommentTagInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "82")) {
            incrementalChange.surgeon$dispatch("82", new Object[]{this, Integer.valueOf(flag), pageIndex, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryIsPreSchedule(78, pageIndex, prepareShawshank(flag), listener);
        }
    }

    /**
     * Loads followed topics for a user through ArticleTopicApi.queryMineFollowedTopics with
     * constant 73. userId and the int pageIndex follow the Shawshank.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryMineSubscribe(int flag, String userId, int pageIndex, MtopResultListener<TopicListInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "49")) {
            incrementalChange.surgeon$dispatch("49", new Object[]{this, Integer.valueOf(flag), userId, Integer.valueOf(pageIndex), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryMineFollowedTopics(73, prepareShawshank(flag), userId, pageIndex, listener);
        }
    }

    /**
     * Loads the movie-date banner through MovieDateRequests.requestDateBanner with constant 119.
     * This and queryRecommendMovieDateInfo are the two callers of MovieDateRequests.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryMovieDateBannerInfo(int flag, String cityCode, MtopResultListener<MovieDateBannerInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "108")) {
            incrementalChange.surgeon$dispatch("108", new Object[]{this, Integer.valueOf(flag), cityCode, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            MovieDateRequests.requestDateBanner(119, prepareShawshank(flag), cityCode, listener);
        }
    }

    /**
     * Loads a video list through VideoApiFacade.getNaughtyVideoList with constant 109. pageIndex
     * and pageSize are forwarded unchecked, followed by the two booleans in signature order.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryNaughtyVideoList(int flag, String cityId, String festivalId, int pageIndex, int pageSize, boolean displayType, boolean page, MtopResultListener<NaughtyVideoListResponse> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "97")) {
            incrementalChange.surgeon$dispatch("97", new Object[]{this, Integer.valueOf(flag), cityId, festivalId, Integer.valueOf(pageIndex), Integer.valueOf(pageSize), Boolean.valueOf(displayType), Boolean.valueOf(page), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            VideoApiFacade.getNaughtyVideoList(109, prepareShawshank(flag), cityId, festivalId, pageIndex, pageSize, displayType, page, listener);
        }
    }

    /**
     * Loads the now-playing film list through OscarMtopRequests.fetchFilmList with constant 1.
     * useCache is forwarded as the last data argument.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryNowPlayingFilmList(int flag, String cityCode, String type, String displayType, boolean detail, boolean useCache, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            incrementalChange.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(flag), cityCode, type, displayType, Boolean.valueOf(detail), Boolean.valueOf(useCache), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchFilmList(1, prepareShawshank(flag), cityCode, type, displayType, detail, useCache, listener);
        }
    }

    /**
     * Paged variant that uses fetchFilmListByPage with constant 34. Its final boolean, named
     * pageIndex, is forwarded in the position where queryNowPlayingFilmList passes useCache.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryNowPlayingFilmListCache(int flag, String cityCode, String type, String displayType, boolean detail, boolean pageIndex, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "8")) {
            incrementalChange.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(flag), cityCode, type, displayType, Boolean.valueOf(detail), Boolean.valueOf(pageIndex), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchFilmListByPage(34, prepareShawshank(flag), cityCode, type, displayType, detail, pageIndex, listener);
        }
    }

    /**
     * Uses VideoApiFacade.searchSmartVideoList with constant 84, the same constant as
     * querySmartVideoList, which calls a different helper. There is no null-listener check here.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryPortraitVideoList(int flag, String interfaceVersion, String travelPerformId, int showId, int tabId, boolean tabIndex, boolean sort, MtopResultListener<SmartVideoListResponse> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "99")) {
            incrementalChange.surgeon$dispatch("99", new Object[]{this, Integer.valueOf(flag), interfaceVersion, travelPerformId, Integer.valueOf(showId), Integer.valueOf(tabId), Boolean.valueOf(tabIndex), Boolean.valueOf(sort), listener});
        } else {
            VideoApiFacade.searchSmartVideoList(84, prepareShawshank(flag), interfaceVersion, travelPerformId, showId, tabId, tabIndex, sort, listener);
        }
    }

    /**
     * Loads purchased videos through OscarMtopRequests.fetchPurchasedVideos with constant 96. It
     * has no null-listener check, and offset and startRowIndex are not bounded here.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryPurchasedVideoList(int flag, int offset, int startRowIndex, boolean displayType, MtopResultListener<List<PurchasedVideoMo>> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "101")) {
            incrementalChange.surgeon$dispatch("101", new Object[]{this, Integer.valueOf(flag), Integer.valueOf(offset), Integer.valueOf(startRowIndex), Boolean.valueOf(displayType), listener});
        } else {
            OscarMtopRequests.fetchPurchasedVideos(96, prepareShawshank(flag), offset, startRowIndex, displayType, listener);
        }
    }

    /**
     * Loads a show ranking through OscarMtopRequests.fetchRanking with constant 79. It takes no
     * data arguments.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryRanklist(int flag, MtopResultListener<ShowRankMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "83")) {
            incrementalChange.surgeon$dispatch("83", new Object[]{this, Integer.valueOf(flag), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchRanking(79, prepareShawshank(flag), listener);
        }
    }

    /**
     * Loads recommended movie-date info through MovieDateRequests.requestRecommendList with
     * constant 120. The two doubles are boxed for the hook and forwarded unchanged to the helper.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryRecommendMovieDateInfo(int flag, String page, String cityCode, double size, double lat, MtopResultListener<FilmDetailMovieDateMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "109")) {
            incrementalChange.surgeon$dispatch("109", new Object[]{this, Integer.valueOf(flag), page, cityCode, Double.valueOf(size), Double.valueOf(lat), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            MovieDateRequests.requestRecommendList(120, prepareShawshank(flag), page, cityCode, size, lat, listener);
        }
    }

    /**
     * Loads related comments through CommentBizService2.queryRelatedComments with constant 118.
     * rating and viewTime are ints forwarded without range checks.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryRelatedComment(int flag, String cityCode, int rating, String tbUserId, String tbNickname, int viewTime, MtopResultListener<RelateCommentMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "28")) {
            incrementalChange.surgeon$dispatch("28", new Object[]{this, Integer.valueOf(flag), cityCode, Integer.valueOf(rating), tbUserId, tbNickname, Integer.valueOf(viewTime), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryRelatedComments(118, prepareShawshank(flag), cityCode, rating, tbUserId, tbNickname, viewTime, listener);
        }
    }

    /**
     * Loads reply comments through CommentRequests.queryReplyComments with constant 126, shared
     * with queryArticleCommentList. It has no throws clause, and a null listener silently skips
     * the request. flag is again passed both to prepareShawshank and raw.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryReplyCommentList(int flag, int cityCode, String tbNickname, String tbUserId, String cityId, String page, String type, String commentTagId, boolean targetType, MtopResultListener<QueryReplyCommentsVO> listener) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "39")) {
            incrementalChange.surgeon$dispatch("39", new Object[]{this, Integer.valueOf(flag), Integer.valueOf(cityCode), tbNickname, tbUserId, cityId, page, type, commentTagId, Boolean.valueOf(targetType), listener});
        } else if (listener != null) {
            CommentRequests.queryReplyComments(126, prepareShawshank(flag), flag, cityCode, tbNickname, tbUserId, cityId, page, type, commentTagId, targetType, listener);
        }
    }

    /**
     * Loads a filterable film list through FilmBizService.getFilmByPaging with constant 17. A
     * literal null is inserted between keywords and detail, so the helper takes one more argument
     * than this method receives.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void querySelectableFilmList(int flag, String cityCode, String type, String displayType, String keywords, boolean detail, boolean useCache, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "13")) {
            incrementalChange.surgeon$dispatch("13", new Object[]{this, Integer.valueOf(flag), cityCode, type, displayType, keywords, Boolean.valueOf(detail), Boolean.valueOf(useCache), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            FilmBizService.getFilmByPaging(17, prepareShawshank(flag), cityCode, type, displayType, keywords, null, detail, useCache, listener);
        }
    }

    /**
     * flag is a String here and goes to the helper as a plain argument after the three booleans.
     * The int named showId is what selects the Shawshank through prepareShawshank. There is no
     * null-listener check.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryShareTemplate(String flag, int showId, Long templateId, boolean tbUserId, boolean tbNickname, boolean viewTime, MtopResultListener<ShareTemplateMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "84")) {
            incrementalChange.surgeon$dispatch("84", new Object[]{this, flag, Integer.valueOf(showId), templateId, Boolean.valueOf(tbUserId), Boolean.valueOf(tbNickname), Boolean.valueOf(viewTime), listener});
            return;
        }
        // The helper takes templateId and the booleans first, then the String flag, then the
        // Shawshank. This order differs from the signature, where the Long templateId sits after
        // showId.
        CommentBizService2.queryFilmReviewTemplate(80, templateId, tbUserId, tbNickname, viewTime, flag, prepareShawshank(showId), listener);
    }

    /**
     * Loads articles for a show through ArticleTopicApi.queryShowArticleByOption with constant 44.
     * The three int ids are forwarded in declared order after itemId.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryShowArticleByOption(int flag, String itemId, int articleId, int articleTargetId, int articleType, String tagId, MtopResultListener<FilmArticleListInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "51")) {
            incrementalChange.surgeon$dispatch("51", new Object[]{this, Integer.valueOf(flag), itemId, Integer.valueOf(articleId), Integer.valueOf(articleTargetId), Integer.valueOf(articleType), tagId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryShowArticleByOption(44, prepareShawshank(flag), itemId, articleId, articleTargetId, articleType, tagId, listener);
        }
    }

    /**
     * The listener comes before tbUserId in this signature. fetchTrailers, constant 32, takes
     * tbUserId before the listener and showId after it, so all three positions differ from the
     * signature.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryShowTrailers(int flag, String cityCode, boolean type, int showId, MtopResultListener<ImagesMo> listener, String tbUserId) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "17")) {
            incrementalChange.surgeon$dispatch("17", new Object[]{this, Integer.valueOf(flag), cityCode, Boolean.valueOf(type), Integer.valueOf(showId), listener, tbUserId});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchTrailers(32, prepareShawshank(flag), cityCode, type, tbUserId, listener, showId);
        }
    }

    /**
     * Loads show videos through OscarMtopRequests.fetchShowVideo with constant 37. cityCode and
     * type are both Strings.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryShowVideos(int flag, String cityCode, String type, MtopResultListener<ShowVideoMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "18")) {
            incrementalChange.surgeon$dispatch("18", new Object[]{this, Integer.valueOf(flag), cityCode, type, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchShowVideo(37, prepareShawshank(flag), cityCode, type, listener);
        }
    }

    /**
     * Loads smart videos by category through VideoApiFacade.getSmartVideoListByCategory with
     * constant 84.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void querySmartVideoList(int flag, String scmp, String travelPerformId, String type, boolean tabId, boolean tabIndex, MtopResultListener<SmartVideoListResponse> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "89")) {
            incrementalChange.surgeon$dispatch("89", new Object[]{this, Integer.valueOf(flag), scmp, travelPerformId, type, Boolean.valueOf(tabId), Boolean.valueOf(tabIndex), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (!TextUtils.isEmpty(type)) {
            VideoApiFacade.getSmartVideoListByCategory(84, prepareShawshank(flag), scmp, travelPerformId, type, tabId, tabIndex, listener);
        }
    }

    /**
     * Despite its name, this goes to FilmBizService.getShowsByActivityId with constant 4. The
     * String named type is forwarded in second data position, after cityCode.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void querySuitableFilmList(int flag, String cityCode, String type, String displayType, boolean detail, boolean sort, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "15")) {
            incrementalChange.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(flag), cityCode, type, displayType, Boolean.valueOf(detail), Boolean.valueOf(sort), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            FilmBizService.getShowsByActivityId(4, prepareShawshank(flag), cityCode, type, displayType, detail, sort, listener);
        }
    }

    /**
     * Loads one feed tab through HomepageBizService.getFeedInfoTabList with constant 134. All five
     * String arguments pass through in declared order.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryTabFeedsInfoList(int flag, String cityCode, String tabId, String tabIndex, String briefCode, String offset, MtopResultListener<FeedInfoListResponse> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "6")) {
            incrementalChange.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(flag), cityCode, tabId, tabIndex, briefCode, offset, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            HomepageBizService.getFeedInfoTabList(134, prepareShawshank(flag), cityCode, tabId, tabIndex, briefCode, offset, listener);
        }
    }

    /**
     * Loads tab show comments through CommentBizService2.queryTabShowComments with constant 77.
     * articleType is a boxed Integer that may be null and is forwarded as is.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryTabShowComments(int flag, String cityCode, String itemId, int articleId, String articleTargetId, Integer articleType, int articleTag, String tagId, MtopResultListener<TabShowComment> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "34")) {
            incrementalChange.surgeon$dispatch("34", new Object[]{this, Integer.valueOf(flag), cityCode, itemId, Integer.valueOf(articleId), articleTargetId, articleType, Integer.valueOf(articleTag), tagId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryTabShowComments(77, prepareShawshank(flag), cityCode, itemId, articleId, articleTargetId, articleType, articleTag, tagId, listener);
        }
    }

    /**
     * Loads the top-100 rank list through VideoApiFacade.getTop100RankList with constant 131. The
     * showIds list reference itself is forwarded, and the hook array holds the same reference.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryTop100RankList(int flag, List<String> showIds, String cityCode, MtopResultListener<Top100RankListResponseVo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "20")) {
            incrementalChange.surgeon$dispatch("20", new Object[]{this, Integer.valueOf(flag), showIds, cityCode, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            VideoApiFacade.getTop100RankList(131, prepareShawshank(flag), showIds, cityCode, listener);
        }
    }

    /**
     * Loads followed topics through ArticleTopicApi.queryFollowedTopics with constant 70. cityCode
     * and page come before the Shawshank, the same order used by queryTopicOfHot and
     * queryTopicOfNew.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryTopicOfFollow(int flag, String cityCode, int page, MtopResultListener<List<TopicResult>> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "78")) {
            incrementalChange.surgeon$dispatch("78", new Object[]{this, Integer.valueOf(flag), cityCode, Integer.valueOf(page), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryFollowedTopics(70, cityCode, page, prepareShawshank(flag), listener);
        }
    }

    /**
     * Hot topics through ArticleTopicApi.queryHotTopics with constant 69. The argument shape
     * matches queryTopicOfFollow.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryTopicOfHot(int flag, String cityCode, int page, MtopResultListener<TopicModuleResult> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "77")) {
            incrementalChange.surgeon$dispatch("77", new Object[]{this, Integer.valueOf(flag), cityCode, Integer.valueOf(page), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryHotTopics(69, cityCode, page, prepareShawshank(flag), listener);
        }
    }

    /**
     * Index topics through ArticleTopicApi.queryTopicOfIndex with constant 64. Unlike the other
     * three topic queries, this helper takes the Shawshank before cityCode and page.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryTopicOfIndex(int flag, String cityCode, int page, MtopResultListener<TopicIndexResult> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "48")) {
            incrementalChange.surgeon$dispatch("48", new Object[]{this, Integer.valueOf(flag), cityCode, Integer.valueOf(page), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryTopicOfIndex(64, prepareShawshank(flag), cityCode, page, listener);
        }
    }

    /**
     * New topics through ArticleTopicApi.queryNewTopics with constant 68. Like the hot and
     * followed variants, the Shawshank comes after cityCode and page.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryTopicOfNew(int flag, String cityCode, int page, MtopResultListener<TopicModuleResult> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "76")) {
            incrementalChange.surgeon$dispatch("76", new Object[]{this, Integer.valueOf(flag), cityCode, Integer.valueOf(page), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.queryNewTopics(68, cityCode, page, prepareShawshank(flag), listener);
        }
    }

    /**
     * Loads topic videos through VideoApiFacade.getTopicVideoList with constant 97. showId is a
     * long, as in queryImmerseVideoList.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryTopicVideoList(int flag, String interfaceVersion, String travelPerformId, long showId, int tabId, MtopResultListener<VideoThemeResponseVo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "91")) {
            incrementalChange.surgeon$dispatch("91", new Object[]{this, Integer.valueOf(flag), interfaceVersion, travelPerformId, Long.valueOf(showId), Integer.valueOf(tabId), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            VideoApiFacade.getTopicVideoList(97, prepareShawshank(flag), interfaceVersion, travelPerformId, showId, tabId, listener);
        }
    }

    /**
     * Loads films not yet commented on through OscarMtopRequests.fetchUncommentList with constant
     * 61. The result type WatchedShowMo is the same one queryDoneFilmList uses.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryUnCommentFilmList(int flag, String cityCode, int tabIndex, String showId, int it, MtopResultListener<WatchedShowMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "12")) {
            incrementalChange.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(flag), cityCode, Integer.valueOf(tabIndex), showId, Integer.valueOf(it), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchUncommentList(61, prepareShawshank(flag), cityCode, tabIndex, showId, listener);
        }
    }

    /**
     * Loads upcoming films through OscarMtopRequests.fetchUpcomingFilmList with constant 3. page
     * and pageSize are ints forwarded unchecked.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryUpcomingFilmList(int flag, String cityCode, String type, boolean displayType, boolean detail, int page, int pageSize, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "14")) {
            incrementalChange.surgeon$dispatch("14", new Object[]{this, Integer.valueOf(flag), cityCode, type, Boolean.valueOf(displayType), Boolean.valueOf(detail), Integer.valueOf(page), Integer.valueOf(pageSize), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchUpcomingFilmList(3, prepareShawshank(flag), cityCode, type, displayType, detail, page, pageSize, listener);
        }
    }

    /**
     * Loads video detail through OscarMtopRequests.fetchVideoDetail with constant 101. The final
     * boolean, named showId, is forwarded in last data position.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryVideoDetail(int flag, String cityCode, String travelPerformId, boolean showId, MtopResultListener<VideoDetailInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "19")) {
            incrementalChange.surgeon$dispatch("19", new Object[]{this, Integer.valueOf(flag), cityCode, travelPerformId, Boolean.valueOf(showId), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchVideoDetail(101, prepareShawshank(flag), cityCode, travelPerformId, showId, listener);
        }
    }

    /**
     * Loads the want index for a show through CommentBizService2.queryFilmWantShowIndex with
     * constant 90. showId goes before the Shawshank, and there is no null-listener check.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryWantShowIndex(int flag, String showId, MtopResultListener<WantShowIndexMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "85")) {
            incrementalChange.surgeon$dispatch("85", new Object[]{this, Integer.valueOf(flag), showId, listener});
            return;
        }
        CommentBizService2.queryFilmWantShowIndex(90, showId, prepareShawshank(flag), listener);
    }

    /**
     * Loads wanted films through OscarMtopRequests.fetchWantedFilmList with constant 29. All seven
     * data arguments pass in signature order.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryWantedFilmList(int flag, String cityCode, String type, int displayType, String sort, int pageIndex, String offset, boolean pageSize, MtopResultListener<FilmListInfo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "9")) {
            incrementalChange.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(flag), cityCode, type, Integer.valueOf(displayType), sort, Integer.valueOf(pageIndex), offset, Boolean.valueOf(pageSize), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchWantedFilmList(29, prepareShawshank(flag), cityCode, type, displayType, sort, pageIndex, offset, pageSize, listener);
        }
    }

    /**
     * Loads wanted performances through OscarMtopRequests.fetchWantedPerformances with constant
     * 124. This is the longest pass-through: ten data arguments, mixed String, int and boolean, in
     * signature order.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryWantedPerformanceList(int flag, String type, String cityCode, int displayType, int sort, String pageIndex, int status, String true3, String pageSize, String offset, boolean offset2, MtopResultListener<PerformanceModuleVO> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "10")) {
            incrementalChange.surgeon$dispatch("10", new Object[]{this, Integer.valueOf(flag), type, cityCode, Integer.valueOf(displayType), Integer.valueOf(sort), pageIndex, Integer.valueOf(status), true3, pageSize, offset, Boolean.valueOf(offset2), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            OscarMtopRequests.fetchWantedPerformances(124, prepareShawshank(flag), type, cityCode, displayType, sort, pageIndex, status, true3, pageSize, offset, offset2, listener);
        }
    }

    /**
     * Loads a watched count through CommentBizService2.queryWatchedNum with constant 63. userId
     * precedes the Shawshank, and the result arrives as a String.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void queryWatchedNum(int flag, String userId, MtopResultListener<String> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "71")) {
            incrementalChange.surgeon$dispatch("71", new Object[]{this, Integer.valueOf(flag), userId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.queryWatchedNum(63, userId, prepareShawshank(flag), listener);
        }
    }

    /**
     * Posts a comment reply through CommentBizService2.replyComment with constant 22. Its seven
     * String arguments are forwarded in declared order, so swapping any two at a call site would
     * not be caught by the compiler.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void replyComment(int flag, String showId, String pageIndex, String pageSize, String orderCode, String showShowPerformId, String tbNickname, String tbUserId, MtopResultListener<String> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "25")) {
            incrementalChange.surgeon$dispatch("25", new Object[]{this, Integer.valueOf(flag), showId, pageIndex, pageSize, orderCode, showShowPerformId, tbNickname, tbUserId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.replyComment(22, prepareShawshank(flag), showId, pageIndex, pageSize, orderCode, showShowPerformId, tbNickname, tbUserId, listener);
        }
    }

    /**
     * Reports a feed item through ArticleTopicApi.reportFeedInfo with constant 104. Every data
     * argument is a String passed through in order.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void reportFeedInfo(int flag, String code, String travelPerformId, String status, String id, String sceneType, MtopResultListener<String> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "102")) {
            incrementalChange.surgeon$dispatch("102", new Object[]{this, Integer.valueOf(flag), code, travelPerformId, status, id, sceneType, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.reportFeedInfo(104, prepareShawshank(flag), code, travelPerformId, status, id, sceneType, listener);
        }
    }

    /**
     * Reports local data through ArticleTopicApi.reportLocalBiz with constant 87. movieId is a
     * list of string maps, forwarded by reference.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void reportLocalData(int flag, String trackInfo, List<Map<String, String>> movieId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "94")) {
            incrementalChange.surgeon$dispatch("94", new Object[]{this, Integer.valueOf(flag), trackInfo, movieId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.reportLocalBiz(87, prepareShawshank(flag), trackInfo, movieId, listener);
        }
    }

    /**
     * Reports a video play through VideoApiFacade.reportVideoPlay with constant 88. reportView
     * takes the same ReportPlayMo but sends it to reportSmartVideoPlay with constant 110.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void reportPlay(int flag, ReportPlayMo mo, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "95")) {
            incrementalChange.surgeon$dispatch("95", new Object[]{this, Integer.valueOf(flag), mo, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            VideoApiFacade.reportVideoPlay(88, prepareShawshank(flag), mo, listener);
        }
    }

    /**
     * Reports a list of show ids through VideoApiFacade.reportSpeedWatchShowIds with constant 133.
     * The list is forwarded as given.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void reportSpeedWatchShowIds(int flag, List<String> showIds, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            incrementalChange.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(flag), showIds, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            VideoApiFacade.reportSpeedWatchShowIds(133, prepareShawshank(flag), showIds, listener);
        }
    }

    /**
     * Sends the ReportPlayMo to VideoApiFacade.reportSmartVideoPlay with constant 110. This is the
     * only difference from reportPlay.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void reportView(int flag, ReportPlayMo mo, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "96")) {
            incrementalChange.surgeon$dispatch("96", new Object[]{this, Integer.valueOf(flag), mo, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            VideoApiFacade.reportSmartVideoPlay(110, prepareShawshank(flag), mo, listener);
        }
    }

    /**
     * Builds the feedback request in place, wraps the multi-result listener in a
     * ShawshankListener, and sends the request asynchronously. There is no null-listener check. A
     * null listener is captured by the wrapper and fails with NullPointerException only when a
     * callback runs.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void saveFeedBack(int flag, String subject, String description, String source, String tbUserId, String tbNickname, String cfs, MtopMultiResultListener<FeedbackMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "58")) {
            incrementalChange.surgeon$dispatch("58", new Object[]{this, Integer.valueOf(flag), subject, description, source, tbUserId, tbNickname, cfs, listener});
            return;
        }
        // Each field is copied from the matching parameter one to one. No field is validated or
        // defaulted here, so null strings go into the request as they are.
        FeedbackRequest request = new FeedbackRequest();
        request.subject = subject;
        request.description = description;
        request.tbUserId = tbUserId;
        request.tbNickname = tbNickname;
        request.source = source;
        request.cfs = cfs;
        // The Shawshank is prepared after the request object is filled, but before the
        // ShawshankRequest is built, so that asyncRequest below can be called on it.
        Shawshank shawshank = prepareShawshank(flag);
        // The int 38 fills the same leading-number position that the delegating methods pass to
        // their helpers. The wrapper forwards each outcome to the caller's
        // MtopMultiResultListener.
        ShawshankRequest shawshankRequest = new ShawshankRequest<>(request, FeedbackMo.class, true, 38, new ShawshankListener<FeedbackMo>() {
            // The wrapper's own hook field, separate from the outer class's. Keys "1" to "4" are
            // probed per callback: onPreExecute "1", hitCache "2", onSuccess "3", onFail "4".
            private static transient ISurgeon $surgeonFlag;

            @Override // com.taobao.movie.shawshank.ShawshankListener
            public void onFail(@NonNull ShawshankResponse<FeedbackMo> shawshankResponse) {
                ISurgeon incrementalChange = $surgeonFlag;
                if (InstrumentAPI.support(incrementalChange, "4")) {
                    incrementalChange.surgeon$dispatch("4", new Object[]{this, shawshankResponse});
                    return;
                }
                // The multi-result onFail takes code, errorCode, errorMessage and the data,
                // in that order. The model is cast from the raw response to FeedbackMo.
                listener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage, (FeedbackMo) shawshankResponse.data);
            }

            // Forwards the start notification unchanged before the request runs.
            @Override // com.taobao.movie.shawshank.ShawshankListener
            public void onPreExecute() {
                ISurgeon incrementalChange = $surgeonFlag;
                if (InstrumentAPI.support(incrementalChange, "1")) {
                    incrementalChange.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                listener.onPreExecute();
            }

            // The success path hands only the response data to the listener. code and the error
            // fields are dropped on this path.
            @Override // com.taobao.movie.shawshank.ShawshankListener
            public void onSuccess(@NonNull ShawshankResponse<FeedbackMo> shawshankResponse) {
                ISurgeon incrementalChange = $surgeonFlag;
                if (InstrumentAPI.support(incrementalChange, "3")) {
                    incrementalChange.surgeon$dispatch("3", new Object[]{this, shawshankResponse});
                    return;
                }
                // The cast is unchecked at compile time. If data is not a FeedbackMo at runtime, a
                // ClassCastException is thrown inside the callback rather than onFail being
                // called.
                listener.onSuccess((FeedbackMo) shawshankResponse.data);
            }

            // Apart from the hook probe this callback does nothing, so a cache hit never reaches
            // the caller's listener.
            @Override // com.taobao.movie.shawshank.ShawshankListener
            public void hitCache(boolean z, @NonNull ShawshankResponse<FeedbackMo> shawshankResponse) {
                ISurgeon incrementalChange = $surgeonFlag;
                if (InstrumentAPI.support(incrementalChange, "2")) {
                    incrementalChange.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z), shawshankResponse});
                }
            }
        });
        // isMovieApi is set on the request after construction and before the asyncRequest call. A
        // change made after that call would come too late to be seen when the request is sent.
        shawshankRequest.isMovieApi = false;
        // The request is handed off here and the method returns at once. All results arrive later
        // through the wrapper above.
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Stores the new value into the static field shared by every instance. getSubchannel and
     * queryArticleAndEntrance see it on their next call. Null is accepted and stored as is.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void setSubchannel(String subchannelID) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "44")) {
            incrementalChange.surgeon$dispatch("44", new Object[]{this, subchannelID});
            return;
        }
        subchannel = subchannelID;
    }

    /**
     * Reverses followTopic through ArticleTopicApi.unfollowTopic with constant 66. topicId comes
     * before the Shawshank, as in followTopic.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void unfollowTopic(int flag, String topicId, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "74")) {
            incrementalChange.surgeon$dispatch("74", new Object[]{this, Integer.valueOf(flag), topicId, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            ArticleTopicApi.unfollowTopic(66, topicId, prepareShawshank(flag), listener);
        }
    }

    /**
     * Updates a comment through CommentBizService2.updateComment with constant 23. The int named
     * tbUserId and the two booleans keep their signature positions in the helper call.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void updateComment(int flag, String cityCode, String showId, String tbNickname, int tbUserId, String userId, int pageIndex, boolean tbNickId, boolean pageSize, CineamEvaluateParam offsetStr, MtopResultListener<ShowComment> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "26")) {
            incrementalChange.surgeon$dispatch("26", new Object[]{this, Integer.valueOf(flag), cityCode, showId, tbNickname, Integer.valueOf(tbUserId), userId, Integer.valueOf(pageIndex), Boolean.valueOf(tbNickId), Boolean.valueOf(pageSize), offsetStr, listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.updateComment(23, prepareShawshank(flag), cityCode, showId, tbNickname, tbUserId, userId, pageIndex, tbNickId, pageSize, listener);
        }
    }

    /**
     * Ten-argument overload. It forwards all four Strings, openId, cfs, discussType and
     * tbNickname, in signature order to changeFavorStatusUnite with constant 85. Like the
     * nine-argument version, it has no null-listener check and passes content before id.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeFavorStatusUnint(int flag, String type, int id, int content, int ratingCount, String openId, String cfs, String discussType, String tbNickname, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "55")) {
            incrementalChange.surgeon$dispatch("55", new Object[]{this, Integer.valueOf(flag), type, Integer.valueOf(id), Integer.valueOf(content), Integer.valueOf(ratingCount), openId, cfs, discussType, tbNickname, listener});
            return;
        }
        CommentBizService2.changeFavorStatusUnite(85, prepareShawshank(flag), type, content, id, ratingCount, openId, cfs, discussType, tbNickname, listener);
    }

    /**
     * Passes the caller's remindTime where the five-argument overload passes 0. Both use constant
     * 89 and the same helper, and their hook keys are "32" here and "31" there.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeShowWantStatus(int flag, String showId, int wannaFlag, String feedback, int remindTime, MtopResultListener<ShowResultIndexMo> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "32")) {
            incrementalChange.surgeon$dispatch("32", new Object[]{this, Integer.valueOf(flag), showId, Integer.valueOf(wannaFlag), feedback, Integer.valueOf(remindTime), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.changeShowWantStatus(89, prepareShawshank(flag), showId, wannaFlag, feedback, remindTime, listener);
        }
    }

    /**
     * String-id overload that goes to CommentBizService2.changeFavorStatus with constant 28. Its
     * hook key "37" is also probed by the int-id overload, which reaches this same helper with
     * null id and its int id in the scene position.
     */
    @Override // com.taobao.movie.android.integration.oscar.service.OscarExtService
    public void changeFavorStatus(int flag, String type, String id, int scene, MtopResultListener<Boolean> listener) throws IllegalArgumentException {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "37")) {
            incrementalChange.surgeon$dispatch("37", new Object[]{this, Integer.valueOf(flag), type, id, Integer.valueOf(scene), listener});
        } else if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            CommentBizService2.changeFavorStatus(28, prepareShawshank(flag), type, id, scene, listener);
        }
    }
}
