/*
 * Builds the friend-related requests: following media or users, changing a remark, and paging
 * fans, followed media, followed users, friend comments, user comments, watched shows and
 * recommended media. Each of the twelve request methods copies its arguments into a request
 * object, then hands the Dolores chain to MtopFailBinder2.bindFailListener with a fixed number.
 * Success goes either straight to the listener or through a notify helper that reshapes the
 * response first. Failure numbers 0 to 11 each occur once, and dispatcher numbers 0 to 14 each
 * occur once, counting start and hit-cache dispatchers together. Only focusMedia,
 * fetchUserComments and fetchWatchedShows also attach a hit-cache dispatcher.
 */
package unnamed;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.lifecycle.DoloresClearStoreProvider;
import com.taobao.movie.android.app.friend.biz.mtop.request.ChangeRemarkRequest;
import com.taobao.movie.android.app.friend.biz.mtop.request.FocusMediaRequest;
import com.taobao.movie.android.app.friend.biz.mtop.request.FocusUserRequest;
import com.taobao.movie.android.app.friend.biz.mtop.request.GetFansByPageRequest;
import com.taobao.movie.android.app.friend.biz.mtop.request.GetFocusMediaByPageRequest;
import com.taobao.movie.android.app.friend.biz.mtop.request.GetFocusUsersByPageRequest;
import com.taobao.movie.android.app.friend.biz.mtop.request.GetFriendCommentsRequest;
import com.taobao.movie.android.app.friend.biz.mtop.request.GetMixFocusedUserRequest;
import com.taobao.movie.android.app.friend.biz.mtop.request.GetUserCommentsByOptionRequest;
import com.taobao.movie.android.app.friend.biz.mtop.request.GetUserWatchedShowsRequest;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetFriendCommentsResponse;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetUserCommentsByOptionResponse;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetUserWatchedShowsResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.RecommedMediaInfoListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.RecommendMediaListResponse;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.friend.model.FriendCommentInfo;
import com.taobao.movie.android.integration.friend.model.MediarPageModel;
import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.android.integration.oscar.model.WatchedShowMo;
import com.taobao.movie.android.utils.OscarUtilV2;

import java.util.ArrayList;
import java.util.Map;

/**
 * Each method fills one request, starts it asynchronously with the given clear-store provider, and
 * attaches the listener for the start (a CacheAndStartDispatcher), the result and the failure.
 */
public class FriendApiRequests {
    /**
     * Calls hitCache only when isFromCache is true and a response exists; any other combination
     * produces no callback. The listener is not null-checked here, so it must be non-null whenever
     * both conditions hold.
     */
    public static void notifyCache(MtopResultListener<ShowCommentList> listener, boolean isFromCache, GetUserCommentsByOptionResponse response) {
        WatchedShowMo mo = new WatchedShowMo();
        if (isFromCache && response != null) {
            listener.hitCache(isFromCache, toCommentList(response));
        }
    }

    /**
     * A null listener is skipped. A null response still reaches onSuccess, as the empty
     * ShowCommentList that toCommentList builds.
     */
    public static void notifySuccess(MtopResultListener<ShowCommentList> listener, GetUserCommentsByOptionResponse response) {
        if (listener != null) {
            listener.onSuccess(toCommentList(response));
        }
    }

    /**
     * The friends' comments as a FriendCommentInfo (the list and its count), as the Shawshank form
     * in FriendBizService hands them on; nothing is delivered for a null response.
     */
    static void notifyFriendComments(MtopResultListener<FriendCommentInfo> listener, GetFriendCommentsResponse response) {
        if (response != null) {
            FriendCommentInfo info = new FriendCommentInfo();
            // The list and count are taken from the response as they are; nothing is parsed or
            // cleaned, unlike notifyWatchedShows.
            info.commentList = response.returnValue;
            info.count = response.count;
            listener.onSuccess(info);
        }
    }

    /**
     * The watched shows as a new WatchedShowMo (an empty one for a null response), their names
     * cleaned and each show parsed, as the cache path (CacheAndStartDispatcher) does.
     */
    static void notifyWatchedShows(MtopResultListener<WatchedShowMo> listener, GetUserWatchedShowsResponse response) {
        // onSuccess is reached on every path here, whereas notifyFriendComments stays silent when
        // the response is null.
        WatchedShowMo info = new WatchedShowMo();
        if (response != null) {
            info.count = response.count;
            info.shows = response.returnValue;
        } else {
            info.count = 0L;
            info.shows = new ArrayList<>();
        }
        // Names are cleaned once for the whole list before any parse runs. With three shows,
        // replaceNameSeparatorsInList is called once, then parse runs on items 0, 1 and 2 in that
        // order. An empty list skips both steps.
        if (!CollectionUtils6.isEmpty(info.shows)) {
            OscarUtilV2.INSTANCE.replaceNameSeparatorsInList(info.shows);
            for (int i = 0; i < info.shows.size(); i++) {
                info.shows.get(i).parse();
            }
        }
        listener.onSuccess(info);
    }

    /**
     * Uses failure number 3, start dispatcher 3 and hit-cache dispatcher 4; the Boolean result
     * goes to onSuccess unchanged.
     */
    public static void focusMedia(
            int requestId,
            long mediaId, int favorType,
            DoloresClearStoreProvider clearStoreProvider,
            MtopResultListener<Boolean> listener) {
        FocusMediaRequest request = new FocusMediaRequest();
        request.mediaId = mediaId;
        request.favorType = favorType;
        // The same listener reaches the start, cache, result and failure handlers.
        MtopFailBinder2.bindFailListener(listener, 3,
                Dolores.ofBaseRequest(request).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> listener.onSuccess(result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 3))
                        .doOnHitCache(new CacheAndStartDispatcher(listener, 4)));
    }

    /**
     * All four values go into the request as given, with no null check on either id. Failure and
     * start both use number 1, and no hit-cache dispatcher is attached.
     */
    public static void focusUser(
            int requestId,
            String toUserId,
            String toMixUserId,
            boolean isFocused,
            int source,
            DoloresClearStoreProvider clearStoreProvider,
            MtopResultListener<Boolean> listener) {
        FocusUserRequest request = new FocusUserRequest();
        request.toUserId = toUserId;
        request.toMixUserId = toMixUserId;
        request.isFocused = isFocused;
        request.source = source;
        MtopFailBinder2.bindFailListener(listener, 1,
                Dolores.ofBaseRequest(request).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> listener.onSuccess(result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 1)));
    }

    /**
     * Sends markName together with both ids of the target user. Failure and start both use number
     * 0.
     */
    public static void changeRemark(
            int requestId,
            String toUserId,
            String toMixUserId,
            String markName, DoloresClearStoreProvider clearStoreProvider,
            MtopResultListener<Boolean> listener) {
        ChangeRemarkRequest request = new ChangeRemarkRequest();
        request.toUserId = toUserId;
        request.toMixUserId = toMixUserId;
        request.markName = markName;
        MtopFailBinder2.bindFailListener(listener, 0,
                Dolores.ofBaseRequest(request).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> listener.onSuccess(result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 0)));
    }

    /**
     * Never returns null. A null response gives a ShowCommentList with its default count and list;
     * otherwise both fields come from the response.
     */
    private static ShowCommentList toCommentList(GetUserCommentsByOptionResponse response) {
        ShowCommentList commentList = new ShowCommentList();
        if (response != null) {
            commentList.count = response.count;
            commentList.returnValue = response.returnValue;
        }
        return commentList;
    }

    /**
     * Pages by the lastId cursor and pageSize, with pageScene passed through; fetchFocusMediaPage
     * uses pageIndex instead.
     */
    public static void fetchFansPage(int reqId, int pageScene, int pageSize,
                                String lastId,
                                DoloresClearStoreProvider clearStoreProvider,
                                MtopResultListener<SnsUserPageModel> listener) {
        GetFansByPageRequest req = new GetFansByPageRequest();
        req.pageScene = pageScene;
        req.lastId = lastId;
        req.pageSize = pageSize;
        // The start dispatcher gets a different number than the failure adapter. Each number is
        // passed through unchanged.
        MtopFailBinder2.bindFailListener(listener, 10,
                Dolores.ofBaseRequest(req).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> listener.onSuccess(result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 13)));
    }

    /**
     * Pages by pageIndex and pageSize. Failure number 4 and start dispatcher 5 are not the same
     * number.
     */
    public static void fetchFocusMediaPage(int reqId, int pageSize, int pageIndex,
                                     DoloresClearStoreProvider clearStoreProvider,
                                     MtopResultListener<MediarPageModel> listener) {
        GetFocusMediaByPageRequest req = new GetFocusMediaByPageRequest();
        req.pageIndex = pageIndex;
        req.pageSize = pageSize;
        MtopFailBinder2.bindFailListener(listener, 4,
                Dolores.ofBaseRequest(req).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> listener.onSuccess(result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 5)));
    }

    /**
     * Sends the same three paging fields as fetchFansPage, with failure number 8 and start
     * dispatcher 10.
     */
    public static void fetchFocusUsersPage(int reqId, int pageScene, int pageSize,
                                    String lastId,
                                    DoloresClearStoreProvider clearStoreProvider,
                                    MtopResultListener<SnsUserPageModel> listener) {
        GetFocusUsersByPageRequest req = new GetFocusUsersByPageRequest();
        req.pageScene = pageScene;
        req.pageSize = pageSize;
        req.lastId = lastId;
        req.pageSize = pageSize;
        MtopFailBinder2.bindFailListener(listener, 8,
                Dolores.ofBaseRequest(req).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> listener.onSuccess(result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 10)));
    }

    public static void fetchFriendComments(int reqId, String showId, int pageSize,
                                    String lastId,
                                    DoloresClearStoreProvider clearStoreProvider,
                                    MtopResultListener<FriendCommentInfo> listener) {
        GetFriendCommentsRequest req = new GetFriendCommentsRequest();
        req.showId = showId;
        req.pageSize = pageSize;
        req.lastId = lastId;
        // Success runs through notifyFriendComments, so a null result calls no listener method.
        // Failure and start both use number 2.
        MtopFailBinder2.bindFailListener(listener, 2,
                Dolores.ofBaseRequest(req).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> notifyFriendComments(listener, result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 2)));
    }

    /**
     * Sends both ids and the watched and wanted flags; needAlipay and needSns are not set here,
     * unlike in fetchFocusedUsers. Uses failure number 7 and start dispatcher 9.
     */
    public static void fetchMixFocusedUsers(int reqId,
                            String toUserId, String mixUserId,
                            Map<String, Object> store, boolean showWatched, boolean showWanted,
                            DoloresClearStoreProvider clearStoreProvider,
                            MtopResultListener<FocusedUserModel> listener) {
        GetMixFocusedUserRequest mtopReq = new GetMixFocusedUserRequest();
        mtopReq.toUserId = toUserId;
        mtopReq.mixUserId = mixUserId;
        mtopReq.showWatched = showWatched;
        mtopReq.showWanted = showWanted;
        MtopFailBinder2.bindFailListener(listener, 7,
                Dolores.ofBaseRequest(mtopReq).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> listener.onSuccess(result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 9)));
    }

    public static void fetchFocusedUsers(int reqId,
                                 String unusedUserId, String mixUserId,
                                 boolean showWatched, boolean showWanted,
                                 boolean needAlipay, boolean needSns,
                                 DoloresClearStoreProvider clearStoreProvider,
                                 MtopResultListener<FocusedUserModel> listener) {
        GetMixFocusedUserRequest mtopReq = new GetMixFocusedUserRequest();
        // toUserId is set to null on every call, so the request carries mixUserId plus the four
        // flags.
        mtopReq.toUserId = null;
        mtopReq.mixUserId = mixUserId;
        mtopReq.showWatched = showWatched;
        mtopReq.showWanted = showWanted;
        mtopReq.needAlipay = needAlipay;
        mtopReq.needSns = needSns;
        MtopFailBinder2.bindFailListener(listener, 6,
                Dolores.ofBaseRequest(mtopReq).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> listener.onSuccess(result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 8)));
    }

    /**
     * Success passes through notifySuccess, so a null response still gives the listener an empty
     * ShowCommentList. Uses failure number 5, start dispatcher 6 and hit-cache dispatcher 7.
     */
    public static void fetchUserComments(int reqId, String userId, String mixUserId, int options, int pageSize,
                                   String lastId,
                                   DoloresClearStoreProvider clearStoreProvider,
                                   MtopResultListener<ShowCommentList> listener) {
        GetUserCommentsByOptionRequest req = new GetUserCommentsByOptionRequest();
        req.userId = userId;
        req.mixUserId = mixUserId;
        // The options argument is sent as the request's type field.
        req.type = options;
        req.pageSize = pageSize;
        req.lastId = lastId;
        MtopFailBinder2.bindFailListener(listener, 5,
                Dolores.ofBaseRequest(req).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> notifySuccess(listener, result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 6))
                        .doOnHitCache(new CacheAndStartDispatcher(listener, 7)));
    }

    public static void fetchWatchedShows(int reqId,
                               String userId, String mixUserId, String lastShowId, int pageSize,
                               DoloresClearStoreProvider clearStoreProvider,
                               MtopResultListener<WatchedShowMo> listener) {
        GetUserWatchedShowsRequest mtopReq = new GetUserWatchedShowsRequest();
        mtopReq.userId = userId;
        mtopReq.mixUserId = mixUserId;
        // lastShowId is sent as the request's lastId cursor.
        mtopReq.lastId = lastShowId;
        mtopReq.pageSize = pageSize;
        // Success runs through notifyWatchedShows before the listener sees the shows. Uses failure
        // number 9, start dispatcher 11 and hit-cache dispatcher 12.
        MtopFailBinder2.bindFailListener(listener, 9,
                Dolores.ofBaseRequest(mtopReq).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> notifyWatchedShows(listener, result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 11))
                        .doOnHitCache(new CacheAndStartDispatcher(listener, 12)));
    }

    /**
     * The RecommendMediaListResponse reaches onSuccess without reshaping. Failure 11 and start
     * dispatcher 14 are the highest numbers in the file.
     */
    public static void fetchRecommendedMedia(int reqId, DoloresClearStoreProvider clearStoreProvider,
                   String cityCode, String fetchType, int fetchNum,
                   MtopResultListener<RecommendMediaListResponse> listener) {
        RecommedMediaInfoListRequest request = new RecommedMediaInfoListRequest();
        request.cityCode = cityCode;
        request.fetchType = fetchType;
        request.fetchNum = fetchNum;
        MtopFailBinder2.bindFailListener(listener, 11,
                Dolores.ofBaseRequest(request).withClearStoreProvider(clearStoreProvider).executeAsync()
                        .doOnSuccess(result -> listener.onSuccess(result))
                        .doOnStart(new CacheAndStartDispatcher(listener, 14)));
    }
}
