/*
 * Serves profile requests by forwarding each one to a ProfileBizService static method, with the
 * result delivered through the caller's MtopResultListener. The three getUserProfile variants pass
 * a UserProfileControl, and the other forwarding methods pass a fixed leading integer and the
 * object prepareShawshank(bizCode) returns. feedback and upload instead build a ShawshankRequest
 * themselves, run it through prepareShawshank(bizCode).execute and adapt Shawshank callbacks to
 * the listener. Every public method first asks InstrumentAPI whether $surgeonFlag supports its own
 * key; if so, it dispatches its arguments there and returns. Every method except feedback and
 * upload throws IllegalArgumentException on a null listener before any request starts.
 */
package unnamed;

import android.util.Base64;

import androidx.annotation.NonNull;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.profile.biz.motp.request.FeedbackFilesUploadRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.FeedbackSaveRequest;
import com.taobao.movie.android.app.profile.biz.motp.request.control.UserProfileControl;
import com.taobao.movie.android.app.profile.biz.motp.response.FeedbackFilesUploadResponse;
import com.taobao.movie.android.app.profile.biz.motp.response.FeedbackSaveResponse;
import com.taobao.movie.android.app.profile.biz.service.biz.ProfileBizService;
import com.taobao.movie.android.common.message.model.NoticeAlertMo;
import com.taobao.movie.android.integration.profile.model.BatchLotteryDrawResult;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.integration.profile.model.UserFCode;
import com.taobao.movie.android.integration.profile.model.UserPlayRecordInfo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankInterceptor;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implementation of the profile component service.
 */
public class ProfileExtServiceImpl extends ProfileExtService {
    /**
     * Shared by all 18 methods here, each with its own key from 1 to 18; a dispatch receives this
     * followed by that method's arguments in declaration order.
     */
    private transient static ISurgeon $surgeonFlag;


    /**
     * {@inheritDoc}
     */
    @Override
    public void getUserProfile(String userId,
                               String cityId,
                               final MtopResultListener<UserProfile> listener)
            throws IllegalArgumentException {
        // When key 1 is supported, the call ends here, so neither the null check nor the request
        // below runs.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, userId, cityId, listener});
            return;
        }
        // The check comes before any request is built, so a missing listener fails at call time
        // instead of when a result arrives.
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        UserProfileControl userProfileControl = new UserProfileControl();
        // Clearing needAlipay after setAllTrue makes sure it ends false whatever setAllTrue sets;
        // this is the only control difference from getUserProfileWithAlipay.
        userProfileControl.setAllTrue();
        userProfileControl.needAlipay = false;
        ProfileBizService.getUserProfile(userId, userProfileControl, cityId, listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getUserProfileWithAlipay(String userId,
                                         String cityId,
                                         final MtopResultListener<UserProfile> listener)
            throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, userId, cityId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
        UserProfileControl userProfileControl = new UserProfileControl();
        userProfileControl.setAllTrue();
        // Keeps the control as setAllTrue leaves it and goes through getUserProfileNeedYouku with
        // true, unlike getUserProfile's plain ProfileBizService.getUserProfile call.
        ProfileBizService.getUserProfileNeedYouku(userId, userProfileControl, cityId, true, listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getUserProfileWithControl(int bizCode,
                                          String userId,
                                          UserProfileControl userProfileControl,
                                          String cityId,
                                          final MtopResultListener<UserProfile> listener)
            throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, bizCode, userId, userProfileControl, cityId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        // The caller's control object goes through as given, with no setAllTrue call or needAlipay
        // change made here.
        ProfileBizService.getUserProfile(userId, userProfileControl, cityId, listener);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void updateUserBirthday(int bizCode, String birthday, final MtopResultListener<Boolean> listener)
            throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, bizCode, birthday, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        // From here on, the simple methods share one shape: dispatch check, listener check, then
        // one ProfileBizService call that receives a fixed leading integer and
        // prepareShawshank(bizCode).
        ProfileBizService.updateBirthday(10, prepareShawshank(bizCode), birthday, listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getUserFCode(int bizCode, final MtopResultListener<UserFCode> listener)
            throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, bizCode, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        ProfileBizService.getUserFCode(6, prepareShawshank(bizCode), listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getUserLottery(int bizCode, String activityId,String flowNumber, String circleId, final MtopResultListener<LotteryDrawResultModel> listener)
            throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, bizCode, activityId, flowNumber, circleId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        // The three ids come before the Shawshank object here, while the other ProfileBizService
        // calls take it second, right after the leading integer.
        ProfileBizService.queryLotteryDraw(4, activityId, flowNumber, circleId, prepareShawshank(bizCode), listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getUserUsedPhone(int bizCode, final MtopResultListener<List<String>> listener)
            throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, bizCode, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        // Beyond bizCode and the listener, this request takes no input.
        ProfileBizService.getUsedPhones(3, prepareShawshank(bizCode), listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateMessageByLogId(int bizCode, long lastId, int pageSize, final MtopResultListener<Boolean> listener) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, bizCode, lastId, pageSize, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        // lastId and pageSize are forwarded as given; no range check runs here, so 0 or negative
        // values reach markMessagesRead unchanged.
        ProfileBizService.markMessagesRead(8, prepareShawshank(bizCode), lastId, pageSize, listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getAlertSyncInfo(int bizCode, final MtopResultListener<List<NoticeAlertMo>> listener) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, bizCode, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        ProfileBizService.getUserAlerts(11, prepareShawshank(bizCode),listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void delMessageById(int bizCode, String logId, final MtopResultListener<Boolean> listener) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, bizCode, logId, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        // logId is forwarded as given.
        ProfileBizService.deleteMessage(7, prepareShawshank(bizCode), logId, listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getMessageByLogId(int bizCode, String type, int upSyncValue, int pageSize, ShawshankPostInterceptor postInterceptor, final MtopResultListener<List> listener) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, bizCode, type, upSyncValue, pageSize, postInterceptor, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        // postInterceptor goes ahead of type and the paging values here, but after userId and
        // pageSize in getUserCommentAndLike, so keep each call's argument order when editing.
        ProfileBizService.getMessages(7, prepareShawshank(bizCode), postInterceptor, type, upSyncValue, pageSize, listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getUserCommentAndLike(int bizCode, String userId, int pageSize, ShawshankPostInterceptor postInterceptor, final MtopResultListener<List> listener) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, bizCode, userId, pageSize, postInterceptor, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        ProfileBizService.getUserCommentsAndLikes(12, prepareShawshank(bizCode), userId, pageSize, postInterceptor, listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void getUserPlayRecord(int bizCode, int type, int pageSize, final MtopResultListener<List<UserPlayRecordInfo>> listener) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, bizCode, type, pageSize, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }

        ProfileBizService.getUserPlayRecords(14, prepareShawshank(bizCode), type, pageSize, listener);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void feedback(int bizCode, HashMap<String, String> fileList, String feedbackType,
                         String feedback, final MtopResultListener<FeedbackSaveResponse> listener) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, bizCode, fileList, feedbackType, feedback, listener});
            return;
        }
        // Builds the request here instead of delegating to ProfileBizService, so every Shawshank
        // setting below is local to this method.
        FeedbackSaveRequest feedbackRequest = new FeedbackSaveRequest();
        feedbackRequest.fileList = fileList;
        feedbackRequest.subject = feedbackType;
        feedbackRequest.description = feedback;
        ShawshankRequest shawshankRequest = new ShawshankRequest();
        // isMovieApi and isAutoCancel are both false and setType(5) is used, the same settings
        // upload makes.
        shawshankRequest.isMovieApi = false;
        shawshankRequest.request = feedbackRequest;
        shawshankRequest.isAutoCancel = false;
        // clz and the listener's type argument both name FeedbackSaveResponse; change them
        // together.
        shawshankRequest.clz = FeedbackSaveResponse.class;
        shawshankRequest.setType(5);
        // Adapts Shawshank callbacks to the caller's MtopResultListener, which this anonymous
        // class captures.
        shawshankRequest.listener = new ShawshankDefaultListener<FeedbackSaveResponse>() {
            // Separate flag for this anonymous listener: key 1 covers onSuccess and key 2 covers
            // onFail, independent of the outer class's keys.
            private transient static ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FeedbackSaveResponse> rsp) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, rsp});
                    return;
                }
                // super runs before the caller hears of success, so ShawshankDefaultListener's own
                // handling happens first.
                super.onSuccess(rsp);
                // Only rsp.data reaches the caller; the response's code and message are not passed
                // on success.
                listener.onSuccess(rsp.data);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<FeedbackSaveResponse> rsp) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, rsp});
                    return;
                }
                super.onFail(rsp);
                // With no response data, the transport's errorMessage is used; otherwise errorCode
                // and msgInfo are joined with no separator, so an errorCode of E1 and a msgInfo of
                // busy give E1busy.
                String msg = rsp.data == null ? rsp.errorMessage : rsp.data.errorCode + rsp.data.msgInfo;
                listener.onFail(rsp.code, rsp.errorCode, msg);
            }
        };
        // The request runs only after the listener and all fields are set, so every assignment
        // above must stay before this call.
        prepareShawshank(bizCode).execute(shawshankRequest, true);

    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void queryPaymentReusltRights(int bizCode, String orderId, String showId, String initialFee, String exchangeNow, String longitude, String latitude, final MtopResultListener<TinyRedPacketMo> listener) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, bizCode, orderId, showId, initialFee, exchangeNow, longitude, latitude, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // longitude and latitude arrive as strings here, while queryTinyRedPacket takes them as
        // doubles.
        ProfileBizService.getPaymentResultRights(16, prepareShawshank(bizCode), orderId, showId, initialFee, exchangeNow, longitude, latitude, listener);
    }

    @Override
    public void batchLotteryDraw(int bizCode, String activityId, String user, String showId, String exchangeCode, final MtopResultListener<BatchLotteryDrawResult> listener) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, bizCode, activityId, user, showId, exchangeCode, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
        ProfileBizService.batchDrawLottery(19, prepareShawshank(bizCode), activityId, user, showId, exchangeCode, listener);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void queryTinyRedPacket(int bizCode, String showId, double longitude, double latitude, final MtopResultListener<TinyRedPacketMo> listener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, bizCode, showId, longitude, latitude, listener});
            return;
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
        // showId and the double coordinates are forwarded unchanged; no range check on longitude
        // or latitude runs here.
        ProfileBizService.getRedPacket(15, prepareShawshank(bizCode), showId, longitude, latitude, listener);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void upload(int bizCode, ArrayList<String> originalFileNames, ArrayList<byte[]> fileBytes,
                       final MtopResultListener<FeedbackFilesUploadResponse> listener) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, bizCode, originalFileNames, fileBytes, listener});
            return;
        }
        // Only the file names are set now; the encoded file contents are filled in later by the
        // interceptor below.
        FeedbackFilesUploadRequest request = new FeedbackFilesUploadRequest();
        request.originalFileNames = originalFileNames;
        ShawshankRequest shawshankRequest = new ShawshankRequest();
        shawshankRequest.isMovieApi = false;
        shawshankRequest.request = request;
        shawshankRequest.isAutoCancel = false;
        shawshankRequest.clz = FeedbackFilesUploadResponse.class;
        shawshankRequest.setType(5);
        // The interceptor defers Base64 work until the Shawshank layer calls process, so
        // base64Values reflects fileBytes as it is at that moment.
        shawshankRequest.shawshankInterceptor = new ShawshankInterceptor() {
            // The interceptor's own flag; when key 1 is supported, the dispatch replaces process
            // and supplies its boolean result.
            private transient static ISurgeon $surgeonFlag;

            @Override
            public boolean process() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    return (boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                }
                // Each byte array becomes one Base64.DEFAULT string in the same order, so two
                // arrays give a two-element base64Values and an empty fileBytes gives an empty
                // list; DEFAULT output includes line breaks.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < fileBytes.size(); i++) {
                    list.add(Base64.encodeToString(fileBytes.get(i), Base64.DEFAULT));
                }
                request.base64Values = list;
                return false;
            }
        };
        // Same adapter shape as in feedback, with its own flag keyed 1 for onSuccess and 2 for
        // onFail.
        shawshankRequest.listener = new ShawshankDefaultListener<FeedbackFilesUploadResponse>() {
            private transient static ISurgeon $surgeonFlag;

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FeedbackFilesUploadResponse> rsp) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, rsp});
                    return;
                }
                super.onSuccess(rsp);
                listener.onSuccess(rsp.data);
            }

            @Override
            public void onFail(@NonNull ShawshankResponse<FeedbackFilesUploadResponse> rsp) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, rsp});
                    return;
                }
                super.onFail(rsp);
                // Unlike feedback, a failure here reports only rsp.errorMessage, even when data is
                // present.
                listener.onFail(rsp.code, rsp.errorCode, rsp.errorMessage);
            }
        };
        prepareShawshank(bizCode).execute(shawshankRequest, true);

    }
}
