/*
 * Builds and sends asynchronous profile requests: message pages, comments and likes, the user
 * profile, birthday updates, lottery draws, used phones, play records, red packets and
 * payment-result rights. Each static method copies its arguments into a request object and submits
 * it, mostly through shawshank.asyncRequest(request, true), while getUserProfile,
 * getUserProfileNeedYouku and getPaymentResultRights use a DoloresRequestBuilder chain instead.
 * Results reach the caller only through the MtopResultListener, either handed straight to
 * DefaultShawshankRequestT or adapted by an anonymous listener that forwards callbacks. Apart from
 * $surgeonFlag the class keeps no state, so calls do not depend on each other or on their order.
 */
package com.taobao.movie.android.app.profile.biz.service.biz;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.profile.biz.motp.UserPlayRequest;
import com.taobao.movie.android.app.profile.biz.motp.UserPlayResponse;
import com.taobao.movie.android.app.profile.biz.motp.request.BatchLotteryDrawRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.GetUserUsedPhoneRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.LotteryDrawQueryRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.PaymentResultRightsRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.RedPacketRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.UpdateBirthdayRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.UserAlertSyncRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.UserFCodeRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.UserProfileRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.control.UserProfileControl;
import com.taobao.movie.android.app.profile.biz.motp.response.BatchLotteryDrawResponse;
import com.taobao.movie.android.app.profile.biz.motp.response.GetUserUsedPhoneResponse;
import com.taobao.movie.android.app.profile.biz.motp.response.LotteryDrawQueryResponse;
import com.taobao.movie.android.app.profile.biz.motp.response.RedPacketResponse;
import com.taobao.movie.android.app.profile.biz.motp.response.UpdateBirthdayResponse;
import com.taobao.movie.android.app.profile.biz.motp.response.UserAlertSyncResponse;
import com.taobao.movie.android.app.profile.biz.motp.response.UserFCodeResponse;
import com.taobao.movie.android.common.message.model.DelMessageRequest;
import com.taobao.movie.android.common.message.model.GetMessageRequest;
import com.taobao.movie.android.common.message.model.GetMessageResponse;
import com.taobao.movie.android.common.message.model.NoticeAlertMo;
import com.taobao.movie.android.common.message.model.UpdateMessageRequest;
import com.taobao.movie.android.common.message.model.UpdateMessageResponse;
import com.taobao.movie.android.common.message.model.UserCommentAndLikeRequest;
import com.taobao.movie.android.common.message.model.UserCommentAndLikeResponse;
import com.taobao.movie.android.integration.profile.model.BatchLotteryDrawResult;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.integration.profile.model.UserFCode;
import com.taobao.movie.android.integration.profile.model.UserPlayRecordInfo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.net.listener.DefaultShawshankListenerT;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;

import java.util.List;

import unnamed.AsacProvider;
import unnamed.ListenerCallbackAdapter;
import unnamed.LoggingShawshankListener;
import unnamed.DoloresRequestBuilder;
import unnamed.MtopFailBinder;
import unnamed.MtopResultBinder;
import com.taobao.movie.shawshank.ShawshankResponse;

public class ProfileBizService {
    /**
     * Read at the top of every method. When InstrumentAPI.support accepts the method's string key,
     * the arguments are packed into an Object array in parameter order and passed to
     * surgeon$dispatch, and the method returns without building or sending anything. No two
     * methods in this class share a key. The anonymous listeners each hold their own field of this
     * name and number their keys separately.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Requests one page of comments and likes after the lastId cursor, pageSize items long, and
     * reports only the messageMoList of the response. For example, a first-page call with lastId
     * null and pageSize 20 sends lastId "0" and pageSize 20.
     */
    public static void getUserCommentsAndLikes(int sequence, Shawshank shawshank, String lastId, int pageSize, ShawshankPostInterceptor shawshankPostInterceptor, MtopResultListener<List> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{sequence, shawshank, lastId, pageSize, shawshankPostInterceptor, listener});
            return;
        }
        UserCommentAndLikeRequest userCommentAndLikeRequest = new UserCommentAndLikeRequest();
        userCommentAndLikeRequest.lastId = lastId;
        userCommentAndLikeRequest.pageSize = pageSize;
        // This check runs after lastId is copied, so a null or empty cursor is overwritten with
        // "0" and is never sent as is.
        if (TextUtils.isEmpty(lastId)) {
            userCommentAndLikeRequest.lastId = "0";
        }
        // Only onSuccess is overridden, so start, cache and failure callbacks are whatever
        // DefaultShawshankListenerT does with the wrapped listener.
        ShawshankRequest shawshankRequest = new DefaultShawshankRequestT<>(userCommentAndLikeRequest, UserCommentAndLikeResponse.class, true, sequence, new DefaultShawshankListenerT(listener) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@NonNull ShawshankResponse response) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this, response});
                    return;
                }
                // super.onSuccess is not called. If data is null or of another type, this method
                // never calls listener.onSuccess, so the caller gets no success callback for that
                // response.
                if (response.data instanceof UserCommentAndLikeResponse) {
                    listener.onSuccess(((UserCommentAndLikeResponse) response.data).messageMoList);
                }
            }
        });
        // The interceptor is set on the built request rather than passed to the constructor, and
        // it is set before asyncRequest submits the request.
        shawshankRequest.shawshankPostInterceptor = shawshankPostInterceptor;
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Loads one page of messages of type msgType after the logId cursor, pageSize items long, and
     * forwards the start, success and failure callbacks to the listener. As in
     * getUserCommentsAndLikes, a null or empty logId is sent as "0".
     */
    public static void getMessages(int sequence, Shawshank shawshank, ShawshankPostInterceptor shawshankPostInterceptor, final String logId, final int msgType, final int pageSize, final MtopResultListener<List> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{sequence, shawshank, shawshankPostInterceptor, logId, msgType, pageSize, listener});
            return;
        }
        // Held in a final local because the anonymous listener below changes it later, setting
        // asac inside onPreExecute.
        final GetMessageRequest getMessageRequest = new GetMessageRequest();
        getMessageRequest.logId = logId;
        getMessageRequest.msgType = msgType;
        if (TextUtils.isEmpty(logId)) {
            getMessageRequest.logId = "0";
        }
        getMessageRequest.size = pageSize;
        ShawshankRequest shawshankRequest = new ShawshankRequest<>(getMessageRequest, GetMessageResponse.class, true, sequence, new LoggingShawshankListener<GetMessageResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Each override here calls the base class first and only then notifies the
                // caller's listener, so the base behaviour runs before the caller's code.
                super.onPreExecute();
                // asac is filled in when the request is about to execute rather than when it is
                // built, so its value comes from AsacProvider at that point.
                getMessageRequest.asac = AsacProvider.getAsac();
                listener.onPreExecute();
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<GetMessageResponse> response) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                // If response or its data is null, the listener receives neither onSuccess nor
                // onFail for this call.
                if (response != null && response.data != null) {
                    listener.onSuccess(response.data.messageMoList);
                }
            }

            // Only the base class sees cache hits. Unlike getUserProfile, which wires doOnHitCache
            // to the listener, this method does not tell the caller.
            @Override
            public void hitCache(boolean hasException, @NonNull ShawshankResponse<GetMessageResponse> response) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, hasException, response});
                    return;
                }
                super.hitCache(hasException, response);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<GetMessageResponse> response) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                // The transport code, the error code and the error message are passed to the
                // listener unchanged.
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }
        });
        shawshankRequest.shawshankPostInterceptor = shawshankPostInterceptor;
        // Only getMessages and markMessagesRead call setUseWua(Boolean.TRUE). The other requests
        // in this class leave it at its default.
        shawshankRequest.setUseWua(Boolean.TRUE);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Fetches the user profile through the DoloresRequestBuilder chain instead of Shawshank, so
     * the caller supplies no sequence or Shawshank. field is copied only when it is non-empty and
     * control only when it is non-null, so omitted values leave the request's defaults in place,
     * while cityCode is always copied, null included.
     */
    public static void getUserProfile(String field,
                                      UserProfileControl control,
                                      String cityCode,
                                      MtopResultListener<UserProfile> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{field, control, cityCode, listener});
            return;
        }
        UserProfileRequest profileRequest = new UserProfileRequest();
        if (!TextUtils.isEmpty(field)) {
            profileRequest.field = field;
        }
        if (control != null) {
            profileRequest.updateControl(control);
        }
        profileRequest.cityCode = cityCode;

        // Read the chain from the inside out. ofBaseRequest wraps the request and executeAsync
        // starts it. doOnStart and doOnHitCache attach ListenerCallbackAdapter instances around
        // the listener. bindSuccess and bindFail then attach the success and failure paths. The
        // integer arguments go to the adapters and binders unchanged.
        MtopFailBinder.bindFail(listener, 24,
                MtopResultBinder.bindSuccess(listener, 20,
                        DoloresRequestBuilder.ofBaseRequest(profileRequest)
                                .executeAsync()
                                .doOnStart(new ListenerCallbackAdapter(listener, 8))
                                .doOnHitCache(new ListenerCallbackAdapter(listener, 9))));
    }

    /**
     * Same call chain as getUserProfile, plus needYouku set from needIsVip. Here field and control
     * are assigned without any empty or null check, so a null control is passed straight to
     * updateControl. The integer arguments given to the binders and adapters differ from
     * getUserProfile's.
     */
    public static void getUserProfileNeedYouku(String field,
                                               UserProfileControl control,
                                               String cityCode,
                                               boolean needIsVip,
                                               MtopResultListener<UserProfile> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{field, control, cityCode, needIsVip, listener});
            return;
        }
        UserProfileRequest profileRequest = new UserProfileRequest();
        profileRequest.field = field;
        profileRequest.updateControl(control);
        profileRequest.cityCode = cityCode;
        profileRequest.needYouku = needIsVip;

        MtopFailBinder.bindFail(listener, 22,
                MtopResultBinder.bindSuccess(listener, 18,
                        DoloresRequestBuilder.ofBaseRequest(profileRequest)
                                .executeAsync()
                                .doOnStart(new ListenerCallbackAdapter(listener, 4))
                                .doOnHitCache(new ListenerCallbackAdapter(listener, 5))));
    }

    /**
     * Sends a request with no parameters of its own. The caller's listener goes straight to
     * DefaultShawshankRequestT, whose type parameters pair UserFCodeResponse with the UserFCode
     * result that the listener receives.
     */
    public static void getUserFCode(int sequence, Shawshank shawshank, MtopResultListener<UserFCode> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{sequence, shawshank, listener});
            return;
        }
        UserFCodeRequest request = new UserFCodeRequest();
        DefaultShawshankRequestT<UserFCodeRequest, UserFCodeResponse, UserFCode> shawshankRequest =
                new DefaultShawshankRequestT<>(request, UserFCodeResponse.class, true, sequence, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * The birthday string is copied into the request without any format check. The listener is
     * typed Boolean and passed directly to DefaultShawshankRequestT with UpdateBirthdayResponse.
     */
    public static void updateBirthday(int sequence, Shawshank shawshank, String birthday, MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{sequence, shawshank, birthday, listener});
            return;
        }
        UpdateBirthdayRequest request = new UpdateBirthdayRequest();
        request.birthday = birthday;
        shawshank.asyncRequest(new DefaultShawshankRequestT<>(request, UpdateBirthdayResponse.class, true, sequence, listener), true);
    }

    /**
     * Deletes one message by id. The listener is a raw MtopResultListener, and every callback
     * except hitCache is forwarded to it.
     */
    public static void deleteMessage(int sequence, Shawshank shawshank, String id, MtopResultListener listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{sequence, shawshank, id, listener});
            return;
        }
        DelMessageRequest request = new DelMessageRequest();
        request.messageId = id;
        // null is passed as the response class, and onSuccess below never reads response.data, so
        // the body of a successful reply is ignored.
        shawshank.asyncRequest(new ShawshankRequest<>(request, null, true, sequence, new LoggingShawshankListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean hasException, @NonNull ShawshankResponse response) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, hasException, response});
                    return;
                }
                super.hitCache(hasException, response);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse response) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                // Every success callback reports true, whatever the reply contains. Failures go to
                // onFail below.
                listener.onSuccess(true);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse response) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }
        }), true);
    }

    /**
     * Updates message state for msgType, sending the uid argument as maxLogId. It follows the same
     * pattern as getMessages: the request is final so asac can be set in onPreExecute, the request
     * uses Wua, cache hits go only to the base class, and success reports
     * response.data.returnValue.
     */
    public static void markMessagesRead(int sequence, Shawshank shawshank, long uid, int msgType, final MtopResultListener<Boolean> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{sequence, shawshank, uid, msgType, listener});
            return;
        }
        final UpdateMessageRequest request = new UpdateMessageRequest();
        request.maxLogId = uid;
        request.msgType = msgType;
        ShawshankRequest shawshankRequest = new ShawshankRequest<>(request, UpdateMessageResponse.class, true, sequence, new LoggingShawshankListener<UpdateMessageResponse>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                super.onPreExecute();
                request.asac = AsacProvider.getAsac();
                listener.onPreExecute();
            }

            @Override
            public void hitCache(boolean hasException, @NonNull ShawshankResponse<UpdateMessageResponse> response) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, hasException, response});
                    return;
                }
                super.hitCache(hasException, response);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<UpdateMessageResponse> response) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, response});
                    return;
                }
                super.onSuccess(response);
                // A null response or null data produces no listener callback, so the caller waits
                // without a success or a failure.
                if (response != null && response.data != null) {
                    listener.onSuccess(response.data.returnValue);
                }
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<UpdateMessageResponse> response) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, response});
                    return;
                }
                super.onFail(response);
                // Failures keep the three-part code, errorCode and errorMessage form used by the
                // other hand-written listeners in this class.
                listener.onFail(response.code, response.errorCode, response.errorMessage);
            }
        });
        shawshankRequest.setUseWua(Boolean.TRUE);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Sends a request with no fields set. DefaultShawshankRequestT pairs UserAlertSyncResponse
     * with the List<NoticeAlertMo> result that the listener receives.
     */
    public static void getUserAlerts(int sequence, Shawshank shawshank, MtopResultListener<List<NoticeAlertMo>> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{sequence, shawshank, listener});
            return;
        }
        UserAlertSyncRequest request = new UserAlertSyncRequest();
        DefaultShawshankRequestT<UserAlertSyncRequest, UserAlertSyncResponse, List<NoticeAlertMo>> shawshankRequest =
                new DefaultShawshankRequestT<>(request, UserAlertSyncResponse.class, true, sequence, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Queries the result of a lottery draw. The dateAndKey argument is sent in the request's
     * dataPoint field, alongside lotteryMixId and promotionType.
     */
    public static void queryLotteryDraw(int sequence, String lotteryMixId, String promotionType, String dateAndKey,
                                        Shawshank shawshank, MtopResultListener<LotteryDrawResultModel> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{sequence, lotteryMixId, promotionType, dateAndKey, shawshank, listener});
            return;
        }
        LotteryDrawQueryRequest request = new LotteryDrawQueryRequest();
        request.promotionType = promotionType;
        request.lotteryMixId = lotteryMixId;
        request.dataPoint = dateAndKey;
        DefaultShawshankRequestT<LotteryDrawQueryRequest, LotteryDrawQueryResponse, LotteryDrawResultModel> shawshankRequest =
                new DefaultShawshankRequestT<>(request, LotteryDrawQueryResponse.class, true, sequence, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Draws several lotteries in one request. lotteryMixIds is a single string passed through
     * setLotteryMixIds as is, so any joining of several ids is the caller's job. uniqueSeq,
     * dataPoint and cityCode are copied through setters, unlike the field assignments used
     * elsewhere in this class.
     */
    public static void batchDrawLottery(int sequence, Shawshank shawshank, String lotteryMixIds, String uniqueSeq,
                                        String dataPoint, String cityCode, MtopResultListener<BatchLotteryDrawResult> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{sequence, shawshank, lotteryMixIds, uniqueSeq, dataPoint, cityCode, listener});
            return;
        }
        BatchLotteryDrawRequest batchLotteryDrawRequest = new BatchLotteryDrawRequest();
        batchLotteryDrawRequest.setLotteryMixIds(lotteryMixIds);
        batchLotteryDrawRequest.setUniqueSeq(uniqueSeq);
        batchLotteryDrawRequest.setDataPoint(dataPoint);
        batchLotteryDrawRequest.setCityCode(cityCode);
        DefaultShawshankRequestT<BatchLotteryDrawRequest, BatchLotteryDrawResponse, BatchLotteryDrawResult> shawshankRequest =
                new DefaultShawshankRequestT<>(batchLotteryDrawRequest, BatchLotteryDrawResponse.class, true, sequence, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Sends a request with no parameters. GetUserUsedPhoneResponse is mapped to the List<String>
     * the listener receives.
     */
    public static void getUsedPhones(int sequence, Shawshank shawshank, MtopResultListener<List<String>> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{sequence, shawshank, listener});
            return;
        }
        GetUserUsedPhoneRequest getUserUsedPhoneRequest = new GetUserUsedPhoneRequest();
        DefaultShawshankRequestT<GetUserUsedPhoneRequest, GetUserUsedPhoneResponse, List<String>> shawshankRequest
                = new DefaultShawshankRequestT<>(getUserUsedPhoneRequest, GetUserUsedPhoneResponse.class, true, sequence, listener);
        shawshank.asyncRequest(shawshankRequest, true);
    }

    /**
     * Fetches a page of play records. startIndex is sent as pageIndex and length as pageSize, so
     * startIndex 0 and length 20 send pageIndex 0 and pageSize 20. Neither value is checked for
     * range.
     */
    public static void getUserPlayRecords(int sequence, Shawshank shawshank, int startIndex, int length, MtopResultListener<List<UserPlayRecordInfo>> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{sequence, shawshank, startIndex, length, listener});
            return;
        }
        UserPlayRequest playRequest = new UserPlayRequest();
        playRequest.pageIndex = startIndex;
        playRequest.pageSize = length;
        shawshank.asyncRequest(new DefaultShawshankRequestT<>(playRequest, UserPlayResponse.class, true, sequence, listener), true);
    }

    /**
     * Sends cityCode with the latitude and longitude doubles exactly as given, and the listener
     * receives the TinyRedPacketMo result paired with RedPacketResponse.
     */
    public static void getRedPacket(int sequence, Shawshank shawshank, String cityCode, double latitude, double longitude, MtopResultListener<TinyRedPacketMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{sequence, shawshank, cityCode, latitude, longitude, listener});
            return;
        }
        RedPacketRequest request = new RedPacketRequest();
        request.cityCode = cityCode;
        request.latitude = latitude;
        request.longitude = longitude;
        shawshank.asyncRequest(new DefaultShawshankRequestT<RedPacketRequest, RedPacketResponse, TinyRedPacketMo>(request, RedPacketResponse.class, true, sequence, listener), true);
    }

    /**
     * Uses the same DoloresRequestBuilder chain as getUserProfile, with its own integer arguments
     * for the binders and adapters. The listener is typed TinyRedPacketMo, the same result type as
     * getRedPacket.
     */
    public static void getPaymentResultRights(int sequence, Shawshank shawshank,
                                              String cityCode, String pageCode, String cinemaId, String showId,
                                              String tborderId, String orderType, MtopResultListener<TinyRedPacketMo> listener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{sequence, shawshank, cityCode, pageCode, cinemaId, showId, tborderId, orderType, listener});
            return;
        }
        PaymentResultRightsRequest request = new PaymentResultRightsRequest();
        request.cityCode = cityCode;
        request.cinemaId = cinemaId;
        request.showId = showId;
        request.pageCode = pageCode;
        // The tborderId parameter is copied into the field spelled tbOrderId. The other five
        // values are copied under matching names, and none of them is checked for null.
        request.tbOrderId = tborderId;
        request.orderType = orderType;

        MtopFailBinder.bindFail(listener, 23,
                MtopResultBinder.bindSuccess(listener, 19,
                        DoloresRequestBuilder.ofBaseRequest(request)
                                .executeAsync()
                                .doOnStart(new ListenerCallbackAdapter(listener, 6))
                                .doOnHitCache(new ListenerCallbackAdapter(listener, 7))));
    }
}
