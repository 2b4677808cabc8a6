/*
 * Provides static helpers that send instant-messaging group calls for listing groups, reading
 * group detail, paging chat messages, posting and acknowledging messages, submitting an
 * evaluation, and claiming or querying a red packet. Every method follows the same path: fill a
 * request object from its arguments, wrap it in a ShawshankRequest together with an anonymous
 * LoggingShawshankListener, and hand it to the supplied Shawshank with asyncRequest. The anonymous
 * listener calls its superclass first in each callback, then forwards to the caller's
 * MtopResultListener. The only shared state is the static hasGroups flag, which is written only by
 * queryGroupList.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.taobao.movie.android.app.im.biz.mtop.request.EvaluateAddRequest;
import com.taobao.movie.android.app.im.biz.mtop.request.ImAckMessageRequest;
import com.taobao.movie.android.app.im.biz.mtop.request.ImAddGroupMsgRequest;
import com.taobao.movie.android.app.im.biz.mtop.request.ImChatRequest;
import com.taobao.movie.android.app.im.biz.mtop.request.ImGroupDetailRequest;
import com.taobao.movie.android.app.im.biz.mtop.request.ImGroupListRequest;
import com.taobao.movie.android.app.im.biz.mtop.request.ImQueryRedPacketRequest;
import com.taobao.movie.android.app.im.biz.mtop.request.ImReceiveRedPacketRequest;
import com.taobao.movie.android.app.im.biz.mtop.response.GroupEvaluateResponse;
import com.taobao.movie.android.app.im.biz.mtop.response.ImAckMessageResponse;
import com.taobao.movie.android.app.im.biz.mtop.response.ImAddGroupMsgResponse;
import com.taobao.movie.android.app.im.biz.mtop.response.ImChatResponse;
import com.taobao.movie.android.app.im.biz.mtop.response.ImGroupDetailResponse;
import com.taobao.movie.android.app.im.biz.mtop.response.ImGroupListResponse;
import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.common.message.model.LotteryRewardResponse;
import com.taobao.movie.android.integration.oscar.model.GroupDetailInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImGroupInfoModel;
import com.taobao.movie.android.integration.oscar.model.ImMsgInfoModel;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.List;

public class ImGroupApi {
    // Set once a group list query has returned at least one group.
    public static boolean hasGroups;

    /**
     * Only a non-empty result sets hasGroups; nothing in this class sets it back to false. For
     * example, a first call returning two groups followed by a call returning an empty list leaves
     * the flag true, and the caller still receives the empty list.
     */
    public static void queryGroupList(final int requestCode, final boolean needAllUsers,
                                      Shawshank shawshank, final MtopResultListener<List<ImGroupInfoModel>> listener) {
        // The needAllUsers argument is copied onto the request unchanged; this method adds no
        // other request fields.
        ImGroupListRequest request = new ImGroupListRequest();
        request.needAllUsers = needAllUsers;
        // The listener is captured by the anonymous callback and is dereferenced on fail,
        // pre-execute and success, so it must be non-null.
        ShawshankRequest<ImGroupListResponse> shawshankRequest = new ShawshankRequest<ImGroupListResponse>(request, ImGroupListResponse.class, true, requestCode, new LoggingShawshankListener<ImGroupListResponse>() {
            @Override
            public void onFail(@NonNull ShawshankResponse<ImGroupListResponse> response) {
                super.onFail(response);
                // Failures reach the caller as the raw code, errorCode and errorMessage triple
                // from the response; this method does no translation or retry.
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            // A cache hit is passed only to the superclass, and the caller's listener gets no call
            // from this override.
            @Override
            public void hitCache(boolean hitBeforeSend, @NonNull ShawshankResponse<ImGroupListResponse> response) {
                super.hitCache(hitBeforeSend, response);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The caller's onPreExecute runs after the superclass hook, so any setup done
                // there happens before the caller reacts to the start of the request.
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ImGroupListResponse> response) {
                super.onSuccess(response);
                // The emptiness check runs before the caller is notified, so the flag is already
                // updated when listener.onSuccess sees the list.
                if (!CollectionUtils6.isEmpty(response.data.returnValue)) {
                    hasGroups = true;
                }
                // The list is forwarded as returned, null or empty included, because the flag
                // check above does not filter it.
                listener.onSuccess(response.data.returnValue);
            }
        });
        // Sends the request without blocking; results arrive later through the callbacks defined
        // above.
        shawshank.asyncRequest(shawshankRequest,true);
    }
    /**
     * Copies groupId and needMovieDate onto the request, then follows the shared request, wrap and
     * async-send pattern. On success it forwards the response's returnValue unchanged as the
     * GroupDetailInfoModel.
     */
    public static void queryGroupDetail(final int requestCode, Long groupId, boolean needMovieDate,
                                        Shawshank shawshank, final MtopResultListener<GroupDetailInfoModel> listener) {
        ImGroupDetailRequest request = new ImGroupDetailRequest();
        request.groupId = groupId;
        request.needMovieDate = needMovieDate;
        ShawshankRequest<ImGroupDetailResponse> shawshankRequest = new ShawshankRequest<ImGroupDetailResponse>(request, ImGroupDetailResponse.class, true, requestCode, new LoggingShawshankListener<ImGroupDetailResponse>() {
            @Override
            public void onFail(@NonNull ShawshankResponse<ImGroupDetailResponse> response) {
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void hitCache(boolean hitBeforeSend, @NonNull ShawshankResponse<ImGroupDetailResponse> response) {
                // Cache hits are not forwarded to the caller here either.
                super.hitCache(hitBeforeSend, response);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ImGroupDetailResponse> response) {
                super.onSuccess(response);
                // No null or content check is made on the returned detail before it reaches the
                // caller.
                listener.onSuccess(response.data.returnValue);
            }
        });
        shawshank.asyncRequest(shawshankRequest,true);
    }

    /**
     * Requests a window of chat messages for one group using the start and end sequence ids plus a
     * size limit. All four values go to the request as given, with no range or size checks, so a
     * null or reversed range is left for the server to handle.
     */
    public static void queryChatMessages(final int requestCode, Long groupId, Long startSeqId,
                                         Long endSeqId, int size,
                                         Shawshank shawshank, final MtopResultListener<List<ImMsgInfoModel>> listener) {
        ImChatRequest request = new ImChatRequest();
        request.groupId = groupId;
        request.startSeqId = startSeqId;
        request.endSeqId = endSeqId;
        request.size = size;
        ShawshankRequest<ImChatResponse> shawshankRequest = new ShawshankRequest<ImChatResponse>(request, ImChatResponse.class, true, requestCode, new LoggingShawshankListener<ImChatResponse>() {
            @Override
            public void onFail(@NonNull ShawshankResponse<ImChatResponse> response) {
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void hitCache(boolean hitBeforeSend, @NonNull ShawshankResponse<ImChatResponse> response) {
                // A cache hit is handled only by the superclass and the caller is not notified.
                super.hitCache(hitBeforeSend, response);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ImChatResponse> response) {
                super.onSuccess(response);
                // The message list is forwarded as returned, with no ordering or filtering applied
                // here.
                listener.onSuccess(response.data.returnValue);
            }
        });
        shawshank.asyncRequest(shawshankRequest,true);
    }

    /**
     * Posts one message to a group. The caller supplies sendSeqId as a string along with type and
     * text. The Boolean passed to onSuccess is the server's returnValue as is, so a false or null
     * value still arrives through onSuccess rather than onFail, unlike addEvaluate.
     */
    public static void addGroupMessage(final int requestCode, Long groupId, String sendSeqId, String type,
                                       String text, Shawshank shawshank, final MtopResultListener<Boolean> listener) {
        ImAddGroupMsgRequest request = new ImAddGroupMsgRequest();
        request.groupId = groupId;
        request.sendSeqId = sendSeqId;
        request.type = type;
        request.text = text;
        ShawshankRequest<ImAddGroupMsgResponse> shawshankRequest = new ShawshankRequest<ImAddGroupMsgResponse>(request, ImAddGroupMsgResponse.class, true, requestCode, new LoggingShawshankListener<ImAddGroupMsgResponse>() {
            @Override
            public void onFail(@NonNull ShawshankResponse<ImAddGroupMsgResponse> response) {
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void hitCache(boolean hitBeforeSend, @NonNull ShawshankResponse<ImAddGroupMsgResponse> response) {
                super.hitCache(hitBeforeSend, response);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The caller's onPreExecute runs after the superclass hook, in the same order as
                // the other methods.
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ImAddGroupMsgResponse> response) {
                super.onSuccess(response);
                // The returned Boolean is forwarded without inspection.
                listener.onSuccess(response.data.returnValue);
            }
        });
        shawshank.asyncRequest(shawshankRequest,true);
    }
    /**
     * Acknowledges messages up to the given sequence id. The maxSeqId parameter is stored in the
     * request's ackUserSeqId field, so the value is carried under a different name.
     */
    public static void ackMessage(final int requestCode, Long maxSeqId,
                                  Shawshank shawshank, final MtopResultListener<Boolean> listener) {
        ImAckMessageRequest request = new ImAckMessageRequest();
        request.ackUserSeqId = maxSeqId;
        ShawshankRequest<ImAckMessageResponse> shawshankRequest = new ShawshankRequest<ImAckMessageResponse>(request, ImAckMessageResponse.class, true, requestCode, new LoggingShawshankListener<ImAckMessageResponse>() {
            @Override
            public void onFail(@NonNull ShawshankResponse<ImAckMessageResponse> response) {
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void hitCache(boolean hitBeforeSend, @NonNull ShawshankResponse<ImAckMessageResponse> response) {
                // Cache hits stop at the superclass and the caller's listener gets no call.
                super.hitCache(hitBeforeSend, response);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ImAckMessageResponse> response) {
                super.onSuccess(response);
                // As in addGroupMessage, a false or null acknowledgement result is still reported
                // through onSuccess.
                listener.onSuccess(response.data.returnValue);
            }
        });
        shawshank.asyncRequest(shawshankRequest,true);
    }

    /**
     * Submits a score of the given type for the item identified by id. This is the only method
     * whose success callback can turn into a failure callback based on the response content.
     */
    public static void addEvaluate(final int requestCode, Long id,
                                   Integer score, String type, Shawshank shawshank, final MtopResultListener<Boolean> listener) {
        EvaluateAddRequest request = new EvaluateAddRequest();
        request.id = id;
        request.score = score;
        request.type = type;
        ShawshankRequest<GroupEvaluateResponse> shawshankRequest = new ShawshankRequest<GroupEvaluateResponse>(request, GroupEvaluateResponse.class, true, requestCode, new LoggingShawshankListener<GroupEvaluateResponse>() {
            @Override
            public void onFail(@NonNull ShawshankResponse<GroupEvaluateResponse> response) {
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void hitCache(boolean hitBeforeSend, @NonNull ShawshankResponse<GroupEvaluateResponse> response) {
                super.hitCache(hitBeforeSend, response);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<GroupEvaluateResponse> response) {
                super.onSuccess(response);
                // Only Boolean.TRUE counts as success. If returnValue is null, the null check
                // short-circuits before unboxing, so no NullPointerException is raised. If it is
                // false, onFail is called with the response's code, errorCode and errorMessage,
                // which may not describe an error because the transport itself succeeded.
                if (response.data.returnValue != null && response.data.returnValue) {
                    listener.onSuccess(response.data.returnValue);
                } else {
                    // The caller therefore sees onSuccess only with true, and every other outcome
                    // through onFail.
                    listener.onFail(response.code, response.errorCode, response.errorMessage);
                }
            }
        });
        shawshank.asyncRequest(shawshankRequest,true);
    }

    /**
     * Claims the red packet identified by flowId. This method shares the LotteryRewardResponse
     * type with queryRedPacket and differs only in sending an ImReceiveRedPacketRequest.
     */
    public static void receiveRedPacket(final int requestCode, Long flowId, Shawshank shawshank,
                                        final MtopResultListener<LotteryRewardDTO> listener) {
        ImReceiveRedPacketRequest request = new ImReceiveRedPacketRequest();
        request.flowId = flowId;
        ShawshankRequest<LotteryRewardResponse> shawshankRequest = new ShawshankRequest<LotteryRewardResponse>(request, LotteryRewardResponse.class, true, requestCode, new LoggingShawshankListener<LotteryRewardResponse>() {
            @Override
            public void onFail(@NonNull ShawshankResponse<LotteryRewardResponse> response) {
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void hitCache(boolean hitBeforeSend, @NonNull ShawshankResponse<LotteryRewardResponse> response) {
                // No cache-hit notification reaches the caller from this override.
                super.hitCache(hitBeforeSend, response);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<LotteryRewardResponse> response) {
                super.onSuccess(response);
                // The LotteryRewardDTO is forwarded unchecked, so a null reward arrives through
                // onSuccess.
                listener.onSuccess(response.data.returnValue);
            }
        });
        shawshank.asyncRequest(shawshankRequest,true);
    }

    /**
     * Looks up the red packet for flowId without claiming it. Its callback handling is identical
     * to receiveRedPacket; only the request class differs.
     */
    public static void queryRedPacket(final int requestCode, Long flowId, Shawshank shawshank,
                                      final MtopResultListener<LotteryRewardDTO> listener) {
        ImQueryRedPacketRequest request = new ImQueryRedPacketRequest();
        request.flowId = flowId;
        ShawshankRequest<LotteryRewardResponse> shawshankRequest = new ShawshankRequest<LotteryRewardResponse>(request, LotteryRewardResponse.class, true, requestCode, new LoggingShawshankListener<LotteryRewardResponse>() {
            @Override
            public void onFail(@NonNull ShawshankResponse<LotteryRewardResponse> response) {
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void hitCache(boolean hitBeforeSend, @NonNull ShawshankResponse<LotteryRewardResponse> response) {
                super.hitCache(hitBeforeSend, response);
            }

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The caller's onPreExecute runs after the superclass hook, as in every method
                // here.
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<LotteryRewardResponse> response) {
                super.onSuccess(response);
                // The reward is forwarded as returned; a null value is passed straight to the
                // caller.
                listener.onSuccess(response.data.returnValue);
            }
        });
        shawshank.asyncRequest(shawshankRequest,true);
    }
}
