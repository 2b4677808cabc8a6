/*
 * Builds requests for following media and users, changing remarks, paged fan, following and media
 * lists, comments, watched shows and recommended media, and hands each result to a caller's
 * MtopResultListener. Each public method fills one request object from its arguments and starts it
 * asynchronously, either through Dolores or through the supplied Shawshank instance. Most calls
 * wrap the listener in DefaultShawshankRequestT and pass it straight through. A few wrap it in an
 * anonymous Shawshank listener that reshapes the response into a model before the caller sees it.
 * Every method, including those anonymous callbacks, first checks a static ISurgeon flag; when
 * InstrumentAPI.support accepts its key, it forwards its arguments to surgeon$dispatch and skips
 * its own body.
 */
package com.taobao.movie.android.app.friend.biz.service.biz;

import androidx.annotation.NonNull;

import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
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
import com.taobao.movie.android.app.friend.biz.mtop.response.ChangeRemarkResponse;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetFansByPageResponse;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetFocusMediaByPageResponse;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetFocusUsersByPageResponse;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetFriendCommentsResponse;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetMixFocusedUserResponse;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetUserCommentsByOptionResponse;
import com.taobao.movie.android.app.friend.biz.mtop.response.GetUserWatchedShowsResponse;
import com.taobao.movie.android.app.oscar.biz.mtop.RecommedMediaInfoListRequest;
import com.taobao.movie.android.app.oscar.biz.mtop.RecommendMediaListResponse;
import com.taobao.movie.android.app.oscar.biz.util.OscarBizUtil;
import com.taobao.movie.android.integration.friend.model.FocusedUserModel;
import com.taobao.movie.android.integration.friend.model.FriendCommentInfo;
import com.taobao.movie.android.integration.friend.model.MediarPageModel;
import com.taobao.movie.android.integration.friend.model.SnsUserPageModel;
import com.taobao.movie.android.integration.oscar.model.ShowCommentList;
import com.taobao.movie.android.integration.oscar.model.WatchedShowMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;


public class FriendBizService {
   /**
    * Read by every static method below, each under its own string key from "1" to "13"; a method
    * runs its own body only while InstrumentAPI.support rejects its key. Each anonymous listener
    * declares a separate flag of its own, keyed "1" to "4".
    */
   private static transient ISurgeon $surgeonFlag;

   /**
    * Copies count and returnValue from the response into a fresh ShowCommentList. For a null
    * response it returns that empty object with default fields instead of null. For example, a
    * response with count 12 yields a ShowCommentList with count 12 that holds the same returnValue
    * reference.
    */
   static ShowCommentList toShowCommentList(GetUserCommentsByOptionResponse response) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "10")) {
         return (ShowCommentList)iSurgeon.surgeon$dispatch("10", new Object[]{response});
      } else {
         ShowCommentList showCommentList = new ShowCommentList();
         if (response != null) {
            showCommentList.count = response.count;
            showCommentList.returnValue = response.returnValue;
         }

         return showCommentList;
      }
   }

   /**
    * Sends a FocusMediaRequest for mediaId and favorType through Dolores rather than Shawshank. It
    * adapts the Dolores start, cache, success and failure callbacks to the listener's
    * onPreExecute, hitCache, onSuccess and onFail.
    */
   public static void focusMedia(int requestId, long mediaId, int favorType, Shawshank shawshank, MtopResultListener<Boolean> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "12")) {
         iSurgeon.surgeon$dispatch("12", new Object[]{requestId, mediaId, favorType, shawshank, listener});
      } else {
         FocusMediaRequest mtopRequest = new FocusMediaRequest();
         mtopRequest.mediaId = mediaId;
         mtopRequest.favorType = favorType;
         // The pre-execute listener, a cache hook, then the success and failure listeners are
         // registered on the Dolores request in that order.
         Dolores.ofBaseRequest(mtopRequest).executeAsync()
               .doOnStart(request -> listener.onPreExecute())
               .doOnHitCache((isHit, result) -> listener.hitCache(isHit, result))
               .doOnSuccess(result -> listener.onSuccess(result))
               .doOnFail(result -> listener.onFail(result.getStatus(), result.getStatus(), result.getMessage()));
      }
   }

   /**
    * Sends a FocusUserRequest with both user ids, the isFocused flag and source through Dolores.
    * Unlike focusMedia, it registers no cache hook, so the listener gets only onPreExecute,
    * onSuccess and onFail.
    */
   public static void focusUser(int requestId, String toUserId, String toMixUserId, boolean isFocused, int source, Shawshank shawshank, MtopResultListener<Boolean> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "3")) {
         iSurgeon.surgeon$dispatch("3", new Object[]{requestId, toUserId, toMixUserId, isFocused, source, shawshank, listener});
      } else {
         FocusUserRequest mtopRequest = new FocusUserRequest();
         mtopRequest.toUserId = toUserId;
         mtopRequest.toMixUserId = toMixUserId;
         mtopRequest.isFocused = isFocused;
         mtopRequest.source = source;
         Dolores.ofBaseRequest(mtopRequest).executeAsync()
               .doOnStart(request -> listener.onPreExecute())
               .doOnSuccess(result -> listener.onSuccess(result))
               .doOnFail(result -> listener.onFail(result.getStatus(), result.getStatus(), result.getMessage()));
      }
   }

   /**
    * Queues a ChangeRemarkRequest on the given Shawshank. DefaultShawshankRequestT bundles the
    * request with ChangeRemarkResponse as its response type, the requestId and the caller's
    * listener.
    */
   public static void changeRemark(int requestId, String toUserId, String toMixUserId, String markName, Shawshank shawshank, MtopResultListener<Boolean> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "6")) {
         iSurgeon.surgeon$dispatch("6", new Object[]{requestId, toUserId, toMixUserId, markName, shawshank, listener});
      } else {
         ChangeRemarkRequest mtopRequest = new ChangeRemarkRequest();
         mtopRequest.toUserId = toUserId;
         mtopRequest.toMixUserId = toMixUserId;
         mtopRequest.markName = markName;
         shawshank.asyncRequest(new DefaultShawshankRequestT<>(mtopRequest, ChangeRemarkResponse.class, true, requestId, listener), true);
      }
   }

   /**
    * Fetches one page of fans. Paging uses the lastId string together with pageSize, not a page
    * number as in getFocusMediaByPage, and pageScene is passed through unchanged.
    */
   public static void getFansByPage(int requestId, int pageScene, int pageSize, String lastId, Shawshank shawshank, MtopResultListener<SnsUserPageModel> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "5")) {
         iSurgeon.surgeon$dispatch("5", new Object[]{requestId, pageScene, pageSize, lastId, shawshank, listener});
      } else {
         GetFansByPageRequest mtopRequest = new GetFansByPageRequest();
         mtopRequest.pageScene = pageScene;
         mtopRequest.lastId = lastId;
         mtopRequest.pageSize = pageSize;
         shawshank.asyncRequest(new DefaultShawshankRequestT<>(mtopRequest, GetFansByPageResponse.class, true, requestId, listener), true);
      }
   }

   /**
    * Same shape as getFansByPage, but uses GetFocusUsersByPageRequest and its response type; the
    * listener is typed on SnsUserPageModel.
    */
   public static void getFocusUsersByPage(int requestId, int pageScene, int pageSize, String lastId, Shawshank shawshank, MtopResultListener<SnsUserPageModel> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "4")) {
         iSurgeon.surgeon$dispatch("4", new Object[]{requestId, pageScene, pageSize, lastId, shawshank, listener});
      } else {
         GetFocusUsersByPageRequest mtopRequest = new GetFocusUsersByPageRequest();
         mtopRequest.pageScene = pageScene;
         mtopRequest.pageSize = pageSize;
         mtopRequest.lastId = lastId;
         mtopRequest.pageSize = pageSize;
         shawshank.asyncRequest(new DefaultShawshankRequestT<>(mtopRequest, GetFocusUsersByPageResponse.class, true, requestId, listener), true);
      }
   }

   /**
    * Pages by pageIndex and pageSize instead of a lastId string; the listener is typed on
    * MediarPageModel.
    */
   public static void getFocusMediaByPage(int requestId, int pageSize, int pageIndex, Shawshank shawshank, MtopResultListener<MediarPageModel> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "11")) {
         iSurgeon.surgeon$dispatch("11", new Object[]{requestId, pageSize, pageIndex, shawshank, listener});
      } else {
         GetFocusMediaByPageRequest mtopRequest = new GetFocusMediaByPageRequest();
         mtopRequest.pageIndex = pageIndex;
         mtopRequest.pageSize = pageSize;
         shawshank.asyncRequest(new DefaultShawshankRequestT<>(mtopRequest, GetFocusMediaByPageResponse.class, true, requestId, listener), true);
      }
   }

   /**
    * Fetches comments for showId in pages of pageSize after lastId. It uses its own
    * ShawshankListener so the raw GetFriendCommentsResponse can be turned into a FriendCommentInfo
    * before the caller sees it.
    */
   public static void getFriendComments(int requestId, String showId, int pageSize, String lastId, Shawshank shawshank, MtopResultListener<FriendCommentInfo> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "7")) {
         iSurgeon.surgeon$dispatch("7", new Object[]{requestId, showId, pageSize, lastId, shawshank, listener});
      } else {
         GetFriendCommentsRequest mtopRequest = new GetFriendCommentsRequest();
         mtopRequest.showId = showId;
         mtopRequest.pageSize = pageSize;
         mtopRequest.lastId = lastId;
         shawshank.asyncRequest(new ShawshankRequest<>(mtopRequest, GetFriendCommentsResponse.class, true, requestId, new ShawshankListener<GetFriendCommentsResponse>() {
            private static transient ISurgeon $surgeonFlag;

            public void onPreExecute() {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "1")) {
                  iSurgeon.surgeon$dispatch("1", new Object[]{this});
               } else {
                  listener.onPreExecute();
               }
            }

            public void hitCache(boolean duplicateOK, @NonNull ShawshankResponse<GetFriendCommentsResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "2")) {
                  iSurgeon.surgeon$dispatch("2", new Object[]{this, duplicateOK, response});
               }
            }

            public void onSuccess(@NonNull ShawshankResponse<GetFriendCommentsResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "3")) {
                  iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
               } else if (response != null && response.data != null) {
                  // Reached only when both the response and its data are non-null; otherwise
                  // onSuccess returns without calling the listener. returnValue becomes
                  // commentList through a raw List cast, and count is copied unchanged.
                  FriendCommentInfo info = new FriendCommentInfo();
                  info.commentList = (List)((GetFriendCommentsResponse)response.data).returnValue;
                  info.count = ((GetFriendCommentsResponse)response.data).count;
                  listener.onSuccess(info);
               }
            }

            public void onFail(@NonNull ShawshankResponse<GetFriendCommentsResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "4")) {
                  iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
               } else {
                  // Passes the response's code, errorCode and errorMessage to the listener in that
                  // order, the same three-argument shape every Shawshank-based call here uses.
                  listener.onFail(response.code, response.errorCode, response.errorMessage);
               }
            }
         }), true);
      }
   }

   /**
    * Builds a GetMixFocusedUserRequest from the two user ids and the showWatched and showWanted
    * flags, then sends it with the listener passed through DefaultShawshankRequestT.
    */
   public static void getMixFocusedUser(int requestId, String toUserId, String mixUserId, Map<String, Object> categoryParams, boolean showWatched, boolean showWanted, Shawshank shawshank, MtopResultListener<FocusedUserModel> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "2")) {
         iSurgeon.surgeon$dispatch("2", new Object[]{requestId, toUserId, mixUserId, categoryParams, showWatched, showWanted, shawshank, listener});
      } else {
         GetMixFocusedUserRequest mtopRequest = new GetMixFocusedUserRequest();
         mtopRequest.toUserId = toUserId;
         mtopRequest.mixUserId = mixUserId;
         mtopRequest.showWatched = showWatched;
         mtopRequest.showWanted = showWanted;
         shawshank.asyncRequest(new DefaultShawshankRequestT<>(mtopRequest, GetMixFocusedUserResponse.class, true, requestId, listener), true);
      }
   }

   /**
    * Uses the same request type as getMixFocusedUser but also sets needAlipay and needSns, so the
    * caller chooses those extra fields on each call.
    */
   public static void getMixFocusedUserWithOptions(int requestId, String toUserId, String mixUserId, boolean showWatched, boolean showWanted, boolean needAlipay, boolean needSns, Shawshank shawshank, MtopResultListener<FocusedUserModel> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      // toUserId is passed on with the request
      if (InstrumentAPI.support(iSurgeon, "1")) {
         iSurgeon.surgeon$dispatch("1", new Object[]{requestId, toUserId, mixUserId, showWatched, showWanted, needAlipay, needSns, shawshank, listener});
      } else {
         GetMixFocusedUserRequest mtopRequest = new GetMixFocusedUserRequest();
         mtopRequest.toUserId = toUserId;
         mtopRequest.mixUserId = mixUserId;
         mtopRequest.showWatched = showWatched;
         mtopRequest.showWanted = showWanted;
         mtopRequest.needAlipay = needAlipay;
         mtopRequest.needSns = needSns;
         shawshank.asyncRequest(new DefaultShawshankRequestT<>(mtopRequest, GetMixFocusedUserResponse.class, true, requestId, listener), true);
      }
   }

   /**
    * Requests one page of a user's comments, filtered by type and paged by lastId and pageSize.
    * Every response passes through toShowCommentList, so the listener is typed on ShowCommentList
    * rather than on the raw response.
    */
   public static void getUserComments(int requestId, String userId, String mixUserId, int type, int pageSize, String lastId, Shawshank shawshank, MtopResultListener<ShowCommentList> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "9")) {
         iSurgeon.surgeon$dispatch("9", new Object[]{requestId, userId, mixUserId, type, pageSize, lastId, shawshank, listener});
      } else {
         GetUserCommentsByOptionRequest mtopRequest = new GetUserCommentsByOptionRequest();
         mtopRequest.userId = userId;
         mtopRequest.mixUserId = mixUserId;
         mtopRequest.type = type;
         mtopRequest.pageSize = pageSize;
         mtopRequest.lastId = lastId;
         // Of this ShawshankDefaultListener subclass's callbacks, only hitCache calls the
         // superclass method; the others go straight to the caller's listener.
         shawshank.asyncRequest(new ShawshankRequest<>(mtopRequest, GetUserCommentsByOptionResponse.class, true, requestId, new ShawshankDefaultListener<GetUserCommentsByOptionResponse>() {
            private static transient ISurgeon $surgeonFlag;

            public void onPreExecute() {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "1")) {
                  iSurgeon.surgeon$dispatch("1", new Object[]{this});
               } else {
                  listener.onPreExecute();
               }
            }

            public void hitCache(boolean duplicateOK, @NonNull ShawshankResponse<GetUserCommentsByOptionResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "2")) {
                  iSurgeon.surgeon$dispatch("2", new Object[]{this, duplicateOK, response});
               } else {
                  super.hitCache(duplicateOK, response);
                  // A cache hit reaches the caller only when the cached response has data,
                  // converted the same way as a network success.
                  if (response != null && response.data != null) {
                     listener.hitCache(duplicateOK, FriendBizService.toShowCommentList((GetUserCommentsByOptionResponse)response.data));
                  }

               }
            }

            public void onSuccess(@NonNull ShawshankResponse<GetUserCommentsByOptionResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "3")) {
                  iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
               } else {
                  // If response.data is null, toShowCommentList returns an empty ShowCommentList,
                  // so the listener still receives a non-null model here.
                  listener.onSuccess(FriendBizService.toShowCommentList((GetUserCommentsByOptionResponse)response.data));
               }
            }

            public void onFail(@NonNull ShawshankResponse<GetUserCommentsByOptionResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "4")) {
                  iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
               } else {
                  listener.onFail(response.code, response.errorCode, response.errorMessage);
               }
            }
         }), true);
      }
   }

   /**
    * Asks for fetchNum recommended media for cityCode and fetchType. The listener receives the
    * RecommendMediaListResponse itself, with no conversion.
    */
   public static void getRecommendMediaList(int requestId, Shawshank shawshank, String cityCode, String fetchType, int fetchNum, MtopResultListener<RecommendMediaListResponse> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "13")) {
         iSurgeon.surgeon$dispatch("13", new Object[]{requestId, shawshank, cityCode, fetchType, fetchNum, listener});
      } else {
         RecommedMediaInfoListRequest mtopRequest = new RecommedMediaInfoListRequest();
         mtopRequest.cityCode = cityCode;
         mtopRequest.fetchType = fetchType;
         mtopRequest.fetchNum = fetchNum;
         // Each callback runs the ShawshankDefaultListener superclass method first. All except
         // hitCache then notify the caller's listener, so a cache hit is not passed on to the
         // caller.
         shawshank.asyncRequest(new ShawshankRequest<>(mtopRequest, RecommendMediaListResponse.class, true, requestId, new ShawshankDefaultListener<RecommendMediaListResponse>() {
            private static transient ISurgeon $surgeonFlag;

            public void onPreExecute() {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "1")) {
                  iSurgeon.surgeon$dispatch("1", new Object[]{this});
               } else {
                  super.onPreExecute();
                  listener.onPreExecute();
               }
            }

            public void onSuccess(@NonNull ShawshankResponse<RecommendMediaListResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "3")) {
                  iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
               } else {
                  super.onSuccess(response);
                  listener.onSuccess((RecommendMediaListResponse)response.data);
               }
            }

            public void hitCache(boolean duplicateOK, @NonNull ShawshankResponse<RecommendMediaListResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "2")) {
                  iSurgeon.surgeon$dispatch("2", new Object[]{this, duplicateOK, response});
               } else {
                  super.hitCache(duplicateOK, response);
               }
            }

            public void onFail(@NonNull ShawshankResponse<RecommendMediaListResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "4")) {
                  iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
               } else {
                  super.onFail(response);
                  listener.onFail(response.code, response.errorCode, response.errorMessage);
               }
            }
         }), true);
      }
   }

   /**
    * Fetches a page of a user's watched shows by lastId and pageSize and converts each response
    * into a WatchedShowMo with normalized person names. The ShawshankRequest is built in a local
    * so a post interceptor can be attached before it is sent.
    */
   public static void getUserWatchedShows(int requestId, String userId, String mixUserId, String lastId, int pageSize, Shawshank shawshank, MtopResultListener<WatchedShowMo> listener) {
      ISurgeon iSurgeon = $surgeonFlag;
      if (InstrumentAPI.support(iSurgeon, "8")) {
         iSurgeon.surgeon$dispatch("8", new Object[]{requestId, userId, mixUserId, lastId, pageSize, shawshank, listener});
      } else {
         GetUserWatchedShowsRequest requestMo = new GetUserWatchedShowsRequest();
         requestMo.userId = userId;
         requestMo.mixUserId = mixUserId;
         requestMo.lastId = lastId;
         requestMo.pageSize = pageSize;
         // In this listener, every callback first calls its superclass method, then builds a model
         // for the caller's listener or forwards to it.
         ShawshankRequest request = new ShawshankRequest<>(requestMo, GetUserWatchedShowsResponse.class, true, requestId, new ShawshankDefaultListener<GetUserWatchedShowsResponse>() {
            private static transient ISurgeon $surgeonFlag;

            public void onPreExecute() {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "1")) {
                  iSurgeon.surgeon$dispatch("1", new Object[]{this});
               } else {
                  super.onPreExecute();
                  listener.onPreExecute();
               }
            }

            public void hitCache(boolean duplicateOK, @NonNull ShawshankResponse<GetUserWatchedShowsResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "2")) {
                  iSurgeon.surgeon$dispatch("2", new Object[]{this, duplicateOK, response});
               } else {
                  super.hitCache(duplicateOK, response);
                  WatchedShowMo info = new WatchedShowMo();
                  // A cache hit reaches the caller only when duplicateOK is true and the cached
                  // response has data; otherwise the WatchedShowMo built above is dropped.
                  if (duplicateOK && response.data != null) {
                     info.count = ((GetUserWatchedShowsResponse)response.data).count;
                     info.shows = ((GetUserWatchedShowsResponse)response.data).returnValue;
                     // normalizeShowListPersonNames runs only when DataUtil.isEmpty reports the
                     // show list as not empty.
                     if (!DataUtil.isEmpty(info.shows)) {
                        OscarBizUtil.normalizeShowListPersonNames(info.shows);
                     }

                     listener.hitCache(duplicateOK, info);
                  }

               }
            }

            public void onSuccess(@NonNull ShawshankResponse<GetUserWatchedShowsResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "3")) {
                  iSurgeon.surgeon$dispatch("3", new Object[]{this, response});
               } else {
                  super.onSuccess(response);
                  WatchedShowMo info = new WatchedShowMo();
                  // When data is missing, count becomes 0 and shows a new empty ArrayList, so a
                  // WatchedShowMo is still delivered. For example, null data gives count 0 with an
                  // empty list, normalization is skipped, and the listener's onSuccess receives
                  // that object.
                  if (response.data != null) {
                     info.count = ((GetUserWatchedShowsResponse)response.data).count;
                     info.shows = ((GetUserWatchedShowsResponse)response.data).returnValue;
                  } else {
                     info.count = 0L;
                     info.shows = new ArrayList<>();
                  }

                  if (!DataUtil.isEmpty(info.shows)) {
                     OscarBizUtil.normalizeShowListPersonNames(info.shows);
                  }

                  listener.onSuccess(info);
               }
            }

            public void onFail(@NonNull ShawshankResponse<GetUserWatchedShowsResponse> response) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "4")) {
                  iSurgeon.surgeon$dispatch("4", new Object[]{this, response});
               } else {
                  super.onFail(response);
                  listener.onFail(response.code, response.errorCode, response.errorMessage);
               }
            }
         });
         // Assigned before asyncRequest so the request carries the interceptor when it is queued.
         // The interceptor works on the raw GetUserWatchedShowsResponse, not on the WatchedShowMo
         // the listener builds.
         request.shawshankPostInterceptor = new ShawshankPostInterceptor() {
            private static transient ISurgeon $surgeonFlag;

            public boolean process(@NonNull Object result) {
               ISurgeon iSurgeon = $surgeonFlag;
               if (InstrumentAPI.support(iSurgeon, "1")) {
                  return (Boolean)iSurgeon.surgeon$dispatch("1", new Object[]{this, result});
               } else {
                  // The cast relies on this request having been created with
                  // GetUserWatchedShowsResponse as its response class.
                  GetUserWatchedShowsResponse response = (GetUserWatchedShowsResponse)result;
                  if (!DataUtil.isEmpty(response.returnValue)) {
                     OscarBizUtil.normalizeShowListPersonNames(response.returnValue);

                     // After names are normalized, parse() runs on each show in list order; with
                     // three shows, indices 0, 1 and 2 each get parse() once.
                     for(int i = 0; i < response.returnValue.size(); ++i) {
                        response.returnValue.get(i).parse();
                     }
                  }

                  // Returns true whether or not the list was empty.
                  return true;
               }
            }
         };
         // Sends the prepared request, interceptor included, asynchronously on the supplied
         // Shawshank instance.
         shawshank.asyncRequest(request, true);
      }
   }
}
