/*
 * Sends group messaging calls over a caller-supplied Shawshank instance and relays each outcome to
 * a MtopResultListener. The calls are group list, chat history, posting a message, group detail,
 * message acknowledgement, red-packet receive and query, and group evaluation. Each of the eight
 * static methods builds its request object from the arguments and wraps it in a ShawshankRequest
 * with the matching response class and an anonymous ShawshankDefaultListener. It then sends it at
 * once. In every callback the listener calls super first and then forwards onPreExecute, onSuccess
 * with response.data.returnValue, or onFail with code, errorCode and errorMessage. The only state
 * shared across calls is the static hasGroups flag, which the group-list success path raises.
 */
package com.taobao.movie.android.app.im.biz.service.biz;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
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
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.List;

/**
 * Holds no instance state and is never instantiated by the shown code. Every call creates its own
 * request and listener, so concurrent calls share nothing except hasGroups.
 */
public class ImBizService {
    /**
     * Checked first in every static method. When InstrumentAPI.support reports the method's key,
     * the arguments are boxed into an Object array and passed to surgeon$dispatch. The method then
     * returns without building or sending any request, and the listener is not called by this
     * class.
     */
    private static transient ISurgeon $surgeonFlag;
    // Set once a non-empty group list has been loaded.
    public static boolean hasGroups = false;

    /**
     * Requests the group list and sets needAllUsers on the request. The List<ImGroupInfoModel> in
     * the response is handed to listener.onSuccess unchanged, and hasGroups may be raised on the
     * way.
     */
    public static void loadGroupList(int localHashCode, boolean needAllUsers, Shawshank shawshank, final MtopResultListener<List<ImGroupInfoModel>> listener) {
        // The keys used by the eight static methods are all distinct from one another. Inside each
        // anonymous listener the keys restart, but they are checked against that listener's own
        // flag.
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{localHashCode, Boolean.valueOf(needAllUsers), shawshank, listener});
            return;
        }
        ImGroupListRequest imGroupListRequest = new ImGroupListRequest();
        imGroupListRequest.needAllUsers = needAllUsers;
        // The response class passed here is the type the anonymous listener is parameterized with,
        // so response.data in its callbacks is an ImGroupListResponse. Every method in this class
        // passes the same true flags and forwards the caller's localHashCode unchanged.
        shawshank.sendRequest(new ShawshankRequest<>(imGroupListRequest, ImGroupListResponse.class, true, localHashCode, new ShawshankDefaultListener<ImGroupListResponse>() {
            // Each anonymous listener declares its own static flag, separate from the outer
            // class's field. Each callback checks it the same way before doing anything else.
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ImGroupListResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                // super runs before the caller's listener in every callback, so the default
                // listener's handling is done before the result leaves this class.
                super.onSuccess(response);
                // An empty list leaves hasGroups as it was. Nothing in this class ever sets it
                // back to false, so after one non-empty load it stays true even if a later load
                // returns an empty list.
                if (!DataUtil.isEmpty(response.data.returnValue)) {
                    ImBizService.hasGroups = true;
                }
                // The list is forwarded whether or not it was empty, so the listener must handle
                // an empty list itself. The flag is set before this call, so code run from the
                // listener already sees the updated value.
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ImGroupListResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                // A failure is forwarded as the code, errorCode and errorMessage of the same
                // response, with no retry or translation. Every method here, including
                // evaluateGroup's onFail, passes failures on this way.
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                // The caller's onPreExecute runs only after the default listener's own
                // onPreExecute has finished.
                listener.onPreExecute();
            }

            // This override only calls super and never touches the caller's listener. A
            // MtopResultListener therefore hears about a result only through onSuccess or onFail,
            // not through a cache hit.
            @Override
            public void hitCache(boolean isReloadCache, @NonNull ShawshankResponse<ImGroupListResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isReloadCache), response});
                    return;
                }
                super.hitCache(isReloadCache, response);
            }
        }), true);
    }

    /**
     * Fetches messages of one group within a sequence range. groupId, startSeqId, endSeqId and
     * size are copied onto the request as given, with no check of their order, range or nulls, and
     * the resulting List<ImMsgInfoModel> goes to listener.onSuccess.
     */
    public static void loadChatMessages(int localHashCode, Long groupId, Long startSeqId, Long endSeqId, int size, Shawshank shawshank, final MtopResultListener<List<ImMsgInfoModel>> listener) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{localHashCode, groupId, startSeqId, endSeqId, Integer.valueOf(size), shawshank, listener});
            return;
        }
        ImChatRequest imChatRequest = new ImChatRequest();
        imChatRequest.groupId = groupId;
        imChatRequest.startSeqId = startSeqId;
        imChatRequest.endSeqId = endSeqId;
        imChatRequest.size = size;
        // Unlike loadGroupList, a successful response here updates no shared state; it only passes
        // the list on.
        shawshank.sendRequest(new ShawshankRequest<>(imChatRequest, ImChatResponse.class, true, localHashCode, new ShawshankDefaultListener<ImChatResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ImChatResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                // The list reaches the caller exactly as the response holds it, with no filtering,
                // sorting or empty check.
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ImChatResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean isReloadCache, @NonNull ShawshankResponse<ImChatResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isReloadCache), response});
                    return;
                }
                // As in loadGroupList, a cached response stops at the default listener and is not
                // passed to the caller's listener.
                super.hitCache(isReloadCache, response);
            }
        }), true);
    }

    /**
     * Posts one message to a group. sendSeqId is a String here, while the sequence ids in
     * loadChatMessages and ackMessage are Long. type and text are copied as given.
     */
    public static void addGroupMessage(int localHashCode, Long groupId, String sendSeqId, String type, String text, Shawshank shawshank, final MtopResultListener<Boolean> listener) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{localHashCode, groupId, sendSeqId, type, text, shawshank, listener});
            return;
        }
        ImAddGroupMsgRequest imAddGroupMsgRequest = new ImAddGroupMsgRequest();
        imAddGroupMsgRequest.groupId = groupId;
        imAddGroupMsgRequest.sendSeqId = sendSeqId;
        imAddGroupMsgRequest.type = type;
        imAddGroupMsgRequest.text = text;
        // Each call sends its own request with no de-duplication in this class, so calling it
        // twice with the same sendSeqId sends two requests.
        shawshank.sendRequest(new ShawshankRequest<>(imAddGroupMsgRequest, ImAddGroupMsgResponse.class, true, localHashCode, new ShawshankDefaultListener<ImAddGroupMsgResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ImAddGroupMsgResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                // The Boolean from the server is passed on untouched, so a false or null value
                // still reaches listener.onSuccess. Only evaluateGroup turns such a value into
                // onFail.
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ImAddGroupMsgResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean isReloadCache, @NonNull ShawshankResponse<ImAddGroupMsgResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isReloadCache), response});
                    return;
                }
                super.hitCache(isReloadCache, response);
            }
        }), true);
    }

    /**
     * Loads one group's detail as a GroupDetailInfoModel. needMovieDate is only copied onto the
     * request and not read anywhere else in this class.
     */
    public static void loadGroupDetail(int localHashCode, Long groupId, boolean needMovieDate, Shawshank shawshank, final MtopResultListener<GroupDetailInfoModel> listener) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            // This dispatch boxes localHashCode and needMovieDate explicitly, while several other
            // methods rely on autoboxing for the int. Both give the same Integer element in the
            // array.
            $surgeonFlag.surgeon$dispatch("2", new Object[]{Integer.valueOf(localHashCode), groupId, Boolean.valueOf(needMovieDate), shawshank, listener});
            return;
        }
        ImGroupDetailRequest imGroupDetailRequest = new ImGroupDetailRequest();
        imGroupDetailRequest.groupId = groupId;
        imGroupDetailRequest.needMovieDate = needMovieDate;
        shawshank.sendRequest(new ShawshankRequest<>(imGroupDetailRequest, ImGroupDetailResponse.class, true, localHashCode, new ShawshankDefaultListener<ImGroupDetailResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ImGroupDetailResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                // The detail model is forwarded unchanged, and hasGroups is not touched even when
                // a group is found.
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ImGroupDetailResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean isReloadCache, @NonNull ShawshankResponse<ImGroupDetailResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isReloadCache), response});
                    return;
                }
                super.hitCache(isReloadCache, response);
            }
        }), true);
    }

    /**
     * Acknowledges messages by sending only ackUserSeqId. Unlike the group methods it carries no
     * groupId, and its Boolean result reaches listener.onSuccess as is, including null or false.
     */
    public static void ackMessage(int localHashCode, Long ackUserSeqId, Shawshank shawshank, final MtopResultListener<Boolean> listener) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{localHashCode, ackUserSeqId, shawshank, listener});
            return;
        }
        ImAckMessageRequest imAckMessageRequest = new ImAckMessageRequest();
        imAckMessageRequest.ackUserSeqId = ackUserSeqId;
        // Uses the same request wiring as the other methods, so the caller's localHashCode and
        // Shawshank instance decide where the request is sent.
        shawshank.sendRequest(new ShawshankRequest<>(imAckMessageRequest, ImAckMessageResponse.class, true, localHashCode, new ShawshankDefaultListener<ImAckMessageResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@NonNull ShawshankResponse<ImAckMessageResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<ImAckMessageResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean isReloadCache, @NonNull ShawshankResponse<ImAckMessageResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isReloadCache), response});
                    return;
                }
                super.hitCache(isReloadCache, response);
            }
        }), true);
    }

    /**
     * Shares LotteryRewardResponse and LotteryRewardDTO with queryRedPacket. The two methods
     * differ only in the request class and the dispatch key, so their callbacks are identical line
     * for line.
     */
    public static void receiveRedPacket(int localHashCode, Long flowId, Shawshank shawshank, final MtopResultListener<LotteryRewardDTO> listener) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{localHashCode, flowId, shawshank, listener});
            return;
        }
        ImReceiveRedPacketRequest imReceiveRedPacketRequest = new ImReceiveRedPacketRequest();
        imReceiveRedPacketRequest.flowId = flowId;
        // The response type is LotteryRewardResponse and not a class named after this request, so
        // its returnValue is the LotteryRewardDTO the listener is declared to take.
        shawshank.sendRequest(new ShawshankRequest<>(imReceiveRedPacketRequest, LotteryRewardResponse.class, true, localHashCode, new ShawshankDefaultListener<LotteryRewardResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@NonNull ShawshankResponse<LotteryRewardResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                // The DTO is forwarded without checking it, so the listener sees whatever
                // returnValue holds, null included.
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<LotteryRewardResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean isReloadCache, @NonNull ShawshankResponse<LotteryRewardResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isReloadCache), response});
                    return;
                }
                super.hitCache(isReloadCache, response);
            }
        }), true);
    }

    /**
     * Queries a red packet by flowId, using the same response class and the same listener shape as
     * receiveRedPacket.
     */
    public static void queryRedPacket(int localHashCode, Long flowId, Shawshank shawshank, final MtopResultListener<LotteryRewardDTO> listener) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{localHashCode, flowId, shawshank, listener});
            return;
        }
        ImQueryRedPacketRequest imQueryRedPacketRequest = new ImQueryRedPacketRequest();
        imQueryRedPacketRequest.flowId = flowId;
        // Only the request object differs from receiveRedPacket. A change to how
        // LotteryRewardResponse is handled has to be made in both methods to keep them alike.
        shawshank.sendRequest(new ShawshankRequest<>(imQueryRedPacketRequest, LotteryRewardResponse.class, true, localHashCode, new ShawshankDefaultListener<LotteryRewardResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@NonNull ShawshankResponse<LotteryRewardResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                // Forwards the LotteryRewardDTO unchanged, just as receiveRedPacket does.
                listener.onSuccess(response.data.returnValue);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<LotteryRewardResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean isReloadCache, @NonNull ShawshankResponse<LotteryRewardResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isReloadCache), response});
                    return;
                }
                super.hitCache(isReloadCache, response);
            }
        }), true);
    }

    /**
     * Submits a score for the item named by id and type. id, score and type are copied as given,
     * so a null score is sent as null and no range is checked here. Its success callback is the
     * only one in this class that can report a failure.
     */
    public static void evaluateGroup(int localHashCode, Long id, Integer score, String type, Shawshank shawshank, final MtopResultListener<Boolean> listener) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{Integer.valueOf(localHashCode), id, score, type, shawshank, listener});
            return;
        }
        // Uses EvaluateAddRequest with GroupEvaluateResponse; the request class name does not
        // match the response class name, so keep the two paired as written.
        EvaluateAddRequest evaluateAddRequest = new EvaluateAddRequest();
        evaluateAddRequest.id = id;
        evaluateAddRequest.score = score;
        evaluateAddRequest.type = type;
        shawshank.sendRequest(new ShawshankRequest<>(evaluateAddRequest, GroupEvaluateResponse.class, true, localHashCode, new ShawshankDefaultListener<GroupEvaluateResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@NonNull ShawshankResponse<GroupEvaluateResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                // A missing or false result from the server counts as a failure.
                if (response.data.returnValue == null || !response.data.returnValue.booleanValue()) {
                    // For example, a returnValue of Boolean.FALSE takes this branch, and the
                    // listener gets onFail with the code fields of a response the transport
                    // accepted as a success. The listener of this method therefore never sees
                    // onSuccess(false) or onSuccess(null).
                    listener.onFail(response.code, response.errorCode, response.errorMessage);
                } else {
                    // Reached only when returnValue is Boolean.TRUE, so onSuccess here always
                    // receives true.
                    listener.onSuccess(response.data.returnValue);
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<GroupEvaluateResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "4")) {
                    $surgeonFlag.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                // A transport failure takes the same listener.onFail path as a false result, so
                // the listener cannot tell the two apart except by the code fields.
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }

            @Override
            public void onPreExecute() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                // onPreExecute is forwarded before either outcome. For this method it is followed
                // by exactly one of onSuccess(true) or onFail, unless the call is dispatched away.
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean isReloadCache, @NonNull ShawshankResponse<GroupEvaluateResponse> response) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isReloadCache), response});
                    return;
                }
                // A cached evaluation result is handled only by the default listener. The
                // null-or-false check above is not applied to it, and the caller's listener is not
                // told.
                super.hitCache(isReloadCache, response);
            }
        }), true);
    }
}
