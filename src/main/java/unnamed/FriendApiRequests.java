package unnamed;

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
import com.taobao.movie.android.app.friend.biz.mtop.response.GetUserCommentsByOptionResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.RecommedMediaInfoListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.RecommendMediaListResponse;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.friend.model.FriendCommentInfo;
import com.taobao.movie.android.integration.friend.model.MediarPageModel;
import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.android.integration.oscar.model.WatchedShowMo;

import java.util.Map;

/**
 * Each method fills one request, starts it asynchronously with the given clear-store provider, and
 * attaches the listener through three nested binders.
 */
public class FriendApiRequests {
    /**
     * The listener is called only for a cache hit with a non-null response. Otherwise nothing is
     * delivered.
     */
    public static void notifyCache(MtopResultListener<ShowCommentList> listener, boolean isFromCache, GetUserCommentsByOptionResponse response) {
        WatchedShowMo mo = new WatchedShowMo();
        if (isFromCache && response != null) {
            listener.hitCache(isFromCache, toCommentList(response));
        }
    }

    /**
     * A null listener is ignored. A null response still delivers a new, empty ShowCommentList.
     */
    public static void notifySuccess(MtopResultListener<ShowCommentList> listener, GetUserCommentsByOptionResponse response) {
        if (listener != null) {
            listener.onSuccess(toCommentList(response));
        }
    }

    /**
     * This request also routes cache hits to a CacheAndStartDispatcher built on the same listener.
     */
    public static void focusMedia(
            int requestId,
            long mediaId, int favorType,
            DoloresClearStoreProvider clearStoreProvider,
            MtopResultListener<Boolean> listener) {
        FocusMediaRequest request = new FocusMediaRequest();
        request.mediaId = mediaId;
        request.favorType = favorType;
        // The nesting order matters: the cache binder takes what executeAsync returns, and each
        // outer binder takes the value returned by the binder inside it. The same listener reaches
        // all three.
        MtopFailBinder.bindFailListener(
                listener, 3,
                ErrorListenerBinder.bindErrorListener(
                        listener, 3,
                        CacheResultBinder.bindCacheResult(
                                listener, 3,
                                RequestBuilders.ofBaseRequest(request).withClearStoreProvider(clearStoreProvider).executeAsync()
                        ).doOnHitCache(new CacheAndStartDispatcher(listener, 4))
                )
        );
    }

    /**
     * Unlike focusMedia, this request has no cache-hit dispatcher.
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
        MtopFailBinder.bindFailListener(
                listener, 1,
                ErrorListenerBinder.bindErrorListener(
                        listener, 1,
                        CacheResultBinder.bindCacheResult(
                                listener, 1,
                                RequestBuilders.ofBaseRequest(request).withClearStoreProvider(clearStoreProvider).executeAsync()
                        )
                )
        );
    }

    /**
     * The remark is sent as given, so a null markName goes out as null.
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
        MtopFailBinder.bindFailListener(
                listener, 0,
                ErrorListenerBinder.bindErrorListener(
                        listener, 0,
                        CacheResultBinder.bindCacheResult(
                                listener, 0,
                                RequestBuilders.ofBaseRequest(request).withClearStoreProvider(clearStoreProvider).executeAsync()
                        )
                )
        );
    }

    /**
     * Only count and returnValue are copied. A null response yields a list with its default field
     * values.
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
     * Paging uses the lastId cursor rather than a page index, and lastId is sent as given,
     * including null.
     */
    public static void fetchFansPage(int reqId, int pageScene, int pageSize,
                                String lastId,
                                DoloresClearStoreProvider clearStoreProvider,
                                MtopResultListener<SnsUserPageModel> listener) {
        GetFansByPageRequest req = new GetFansByPageRequest();
        req.pageScene = pageScene;
        req.lastId = lastId;
        req.pageSize = pageSize;
        // The cache binder gets a different number than the two outer binders. Each number is
        // passed through unchanged.
        MtopFailBinder.bindFailListener(listener, 10,
                ErrorListenerBinder.bindErrorListener(listener, 10,
                        CacheResultBinder.bindCacheResult(listener, 13,
                                RequestBuilders.ofBaseRequest(req).withClearStoreProvider(clearStoreProvider).executeAsync())));
    }

    /**
     * Unlike the cursor-based fetches, this one pages by pageIndex.
     */
    public static void fetchFocusMediaPage(int reqId, int pageSize, int pageIndex,
                                     DoloresClearStoreProvider clearStoreProvider,
                                     MtopResultListener<MediarPageModel> listener) {
        GetFocusMediaByPageRequest req = new GetFocusMediaByPageRequest();
        req.pageIndex = pageIndex;
        req.pageSize = pageSize;
        MtopFailBinder.bindFailListener(listener, 4,
                ErrorListenerBinder.bindErrorListener(listener, 4,
                        CacheResultBinder.bindCacheResult(listener, 5,
                                RequestBuilders.ofBaseRequest(req).withClearStoreProvider(clearStoreProvider).executeAsync())));
    }

    public static void fetchFocusUsersPage(int reqId, int pageScene, int pageSize,
                                    String lastId,
                                    DoloresClearStoreProvider clearStoreProvider,
                                    MtopResultListener<SnsUserPageModel> listener) {
        GetFocusUsersByPageRequest req = new GetFocusUsersByPageRequest();
        req.pageScene = pageScene;
        req.pageSize = pageSize;
        req.lastId = lastId;
        req.pageSize = pageSize;
        MtopFailBinder.bindFailListener(listener, 8,
                ErrorListenerBinder.bindErrorListener(listener, 8,
                        CacheResultBinder.bindCacheResult(listener, 10,
                                RequestBuilders.ofBaseRequest(req).withClearStoreProvider(clearStoreProvider).executeAsync())));
    }

    public static void fetchFriendComments(int reqId, String showId, int pageSize,
                                    String lastId,
                                    DoloresClearStoreProvider clearStoreProvider,
                                    MtopResultListener<FriendCommentInfo> listener) {
        GetFriendCommentsRequest req = new GetFriendCommentsRequest();
        req.showId = showId;
        req.pageSize = pageSize;
        req.lastId = lastId;
        MtopFailBinder.bindFailListener(listener, 2,
                ErrorListenerBinder.bindErrorListener(listener, 2,
                        CacheResultBinder.bindCacheResult(listener, 2,
                                RequestBuilders.ofBaseRequest(req).withClearStoreProvider(clearStoreProvider).executeAsync())));
    }

    /**
     * Both toUserId and mixUserId are sent. needAlipay and needSns keep whatever defaults the
     * request object has.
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
        MtopFailBinder.bindFailListener(listener, 7,
                ErrorListenerBinder.bindErrorListener(listener, 7,
                        CacheResultBinder.bindCacheResult(listener, 9,
                                RequestBuilders.ofBaseRequest(mtopReq).withClearStoreProvider(clearStoreProvider).executeAsync())));
    }

    /**
     * The second argument is never sent. toUserId is always null, so the user is identified by
     * mixUserId alone.
     */
    public static void fetchFocusedUsers(int reqId,
                                 String unusedUserId, String mixUserId,
                                 boolean showWatched, boolean showWanted,
                                 boolean needAlipay, boolean needSns,
                                 DoloresClearStoreProvider clearStoreProvider,
                                 MtopResultListener<FocusedUserModel> listener) {
        GetMixFocusedUserRequest mtopReq = new GetMixFocusedUserRequest();
        mtopReq.toUserId = null;
        mtopReq.mixUserId = mixUserId;
        mtopReq.showWatched = showWatched;
        mtopReq.showWanted = showWanted;
        mtopReq.needAlipay = needAlipay;
        mtopReq.needSns = needSns;
        MtopFailBinder.bindFailListener(listener, 6,
                ErrorListenerBinder.bindErrorListener(listener, 6,
                        CacheResultBinder.bindCacheResult(listener, 8,
                                RequestBuilders.ofBaseRequest(mtopReq).withClearStoreProvider(clearStoreProvider).executeAsync())));
    }

    /**
     * The options argument goes into the request's type field.
     */
    public static void fetchUserComments(int reqId, String userId, String mixUserId, int options, int pageSize,
                                   String lastId,
                                   DoloresClearStoreProvider clearStoreProvider,
                                   MtopResultListener<ShowCommentList> listener) {
        GetUserCommentsByOptionRequest req = new GetUserCommentsByOptionRequest();
        req.userId = userId;
        req.mixUserId = mixUserId;
        req.type = options;
        req.pageSize = pageSize;
        req.lastId = lastId;
        // This request also sends cache hits to a CacheAndStartDispatcher.
        MtopFailBinder.bindFailListener(listener, 5,
                ErrorListenerBinder.bindErrorListener(listener, 5,
                        CacheResultBinder.bindCacheResult(listener, 6,
                                RequestBuilders.ofBaseRequest(req).withClearStoreProvider(clearStoreProvider).executeAsync())
                                .doOnHitCache(new CacheAndStartDispatcher(listener, 7))));
    }

    /**
     * lastShowId is sent as the request's lastId cursor.
     */
    public static void fetchWatchedShows(int reqId,
                               String userId, String mixUserId, String lastShowId, int pageSize,
                               DoloresClearStoreProvider clearStoreProvider,
                               MtopResultListener<WatchedShowMo> listener) {
        GetUserWatchedShowsRequest mtopReq = new GetUserWatchedShowsRequest();
        mtopReq.userId = userId;
        mtopReq.mixUserId = mixUserId;
        mtopReq.lastId = lastShowId;
        mtopReq.pageSize = pageSize;
        // This request also sends cache hits to a CacheAndStartDispatcher.
        MtopFailBinder.bindFailListener(listener, 9,
                ErrorListenerBinder.bindErrorListener(listener, 9,
                        CacheResultBinder.bindCacheResult(listener, 11,
                                RequestBuilders.ofBaseRequest(mtopReq).withClearStoreProvider(clearStoreProvider).executeAsync())
                                .doOnHitCache(new CacheAndStartDispatcher(listener, 12))));
    }

    /**
     * The city, fetch type and count are passed to the request without checks.
     */
    public static void fetchRecommendedMedia(int reqId, DoloresClearStoreProvider clearStoreProvider,
                   String cityCode, String fetchType, int fetchNum,
                   MtopResultListener<RecommendMediaListResponse> listener) {
        RecommedMediaInfoListRequest request = new RecommedMediaInfoListRequest();
        request.cityCode = cityCode;
        request.fetchType = fetchType;
        request.fetchNum = fetchNum;
        MtopFailBinder.bindFailListener(listener, 11,
                ErrorListenerBinder.bindErrorListener(listener, 11,
                        CacheResultBinder.bindCacheResult(listener, 14,
                                RequestBuilders.ofBaseRequest(request).withClearStoreProvider(clearStoreProvider).executeAsync())));
    }
}
