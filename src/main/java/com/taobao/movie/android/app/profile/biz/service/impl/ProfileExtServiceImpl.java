/*
 * Sends the user-profile requests of the service contract. Most methods hand their arguments to a
 * static ProfileBizService method. feedback and upload instead build a ShawshankRequest themselves
 * and send it. Every method checks its hot-patch flag first; when a patch handles the call, the
 * arguments are passed on boxed and the body is skipped. Every method except feedback and upload
 * rejects a null listener before anything is sent. The only state is the static patch flag; each
 * anonymous callback class keeps its own, so patch ids like "1" and "2" repeat without clashing.
 */
package com.taobao.movie.android.app.profile.biz.service.impl;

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
import com.taobao.movie.shawshank.ShawshankDefaultListener;
import com.taobao.movie.shawshank.ShawshankInterceptor;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;
import com.taobao.movie.shawshank.ShawshankResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProfileExtServiceImpl extends ProfileExtService {
    // Hot-patch hook: when a patch is installed for a method, the call is dispatched to it instead.
    private static transient ISurgeon $surgeonFlag;

    /**
     * Passes the four strings, in order, to ProfileBizService.batchDrawLottery together with the
     * instance that prepareShawshank(i) returns. Results and errors reach the caller only through
     * the listener.
     */
    @Override
    public void batchLotteryDraw(int i, String str, String str2, String str3, String str4, MtopResultListener<BatchLotteryDrawResult> mtopResultListener) {
        // The patch check runs before the null check, so a patched method receives even a null
        // listener without this method throwing.
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18", new Object[]{this, Integer.valueOf(i), str, str2, str3, str4, mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.batchDrawLottery(19, prepareShawshank(i), str, str2, str3, str4, mtopResultListener);
        } else {
            // Thrown at once to the caller, before prepareShawshank is called or any request is
            // built. A missing listener is therefore a caller error here, not a failure reported
            // through callbacks.
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Deletes the message identified by str. Success or failure is reported as a Boolean through
     * the listener.
     */
    @Override
    public void delMessageById(int i, String str, MtopResultListener<Boolean> mtopResultListener) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this, Integer.valueOf(i), str, mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.deleteMessage(7, prepareShawshank(i), str, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Submits a feedback record. Unlike the delegating methods, it has no null guard, but the
     * listener must still be non-null because both callbacks below call it without checking.
     */
    @Override
    public void feedback(int i, HashMap<String, String> hashMap, String str, String str2, final MtopResultListener<FeedbackSaveResponse> mtopResultListener) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, Integer.valueOf(i), hashMap, str, str2, mtopResultListener});
            return;
        }
        // Maps the arguments onto the request. The map becomes the file list, str the subject and
        // str2 the description; the map is stored by reference, not copied here.
        FeedbackSaveRequest feedbackSaveRequest = new FeedbackSaveRequest();
        feedbackSaveRequest.fileList = hashMap;
        feedbackSaveRequest.subject = str;
        feedbackSaveRequest.description = str2;
        // upload sets the same four request settings, so the two hand-built requests are
        // configured the same way.
        final ShawshankRequest shawshankRequest = new ShawshankRequest();
        shawshankRequest.isMovieApi = false;
        shawshankRequest.request = feedbackSaveRequest;
        shawshankRequest.isAutoCancel = false;
        shawshankRequest.clz = FeedbackSaveResponse.class;
        shawshankRequest.setType(5);
        shawshankRequest.listener = new ShawshankDefaultListener<FeedbackSaveResponse>() {

            private static transient ISurgeon $surgeonFlag;

            // Runs the default failure handling through super first, then reports to the caller.
            @Override
            public void onFail(@NonNull ShawshankResponse<FeedbackSaveResponse> shawshankResponse) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, shawshankResponse});
                    return;
                }
                super.onFail(shawshankResponse);
                // The message is chosen by whether the response carries data. With null data it is
                // errorMessage; otherwise data.errorCode and data.msgInfo are joined with no
                // separator, so "E1" and "bad" give "E1bad".
                mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.data == null ? shawshankResponse.errorMessage : shawshankResponse.data.errorCode + shawshankResponse.data.msgInfo);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FeedbackSaveResponse> shawshankResponse) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, shawshankResponse});
                    return;
                }
                // The caller receives the parsed response object after the default success
                // handling has run.
                super.onSuccess(shawshankResponse);
                mtopResultListener.onSuccess((FeedbackSaveResponse) shawshankResponse.data);
            }
        };
        // The request is sent only after the listener is attached, so no reply can arrive without
        // a handler.
        prepareShawshank(i).sendRequest(shawshankRequest, true);
    }

    /**
     * Fetches the user's alert notices as a list of NoticeAlertMo.
     */
    @Override
    public void getAlertSyncInfo(int i, MtopResultListener<List<NoticeAlertMo>> mtopResultListener) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(i), mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.getUserAlerts(11, prepareShawshank(i), mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * The caller's post-interceptor is passed through unchanged with the log id and the two int
     * arguments, letting the caller act on the response before the listener sees it.
     */
    @Override
    public void getMessageByLogId(int i, String str, int i2, int i3, ShawshankPostInterceptor shawshankPostInterceptor, MtopResultListener<List> mtopResultListener) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, Integer.valueOf(i), str, Integer.valueOf(i2), Integer.valueOf(i3), shawshankPostInterceptor, mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.getMessages(7, prepareShawshank(i), shawshankPostInterceptor, str, i2, i3, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Same pattern as getMessageByLogId. The interceptor is passed after the string and int
     * arguments here, matching the parameter order ProfileBizService.getUserCommentsAndLikes
     * expects.
     */
    @Override
    public void getUserCommentAndLike(int i, String str, int i2, ShawshankPostInterceptor shawshankPostInterceptor, MtopResultListener<List> mtopResultListener) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, Integer.valueOf(i), str, Integer.valueOf(i2), shawshankPostInterceptor, mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.getUserCommentsAndLikes(12, prepareShawshank(i), str, i2, shawshankPostInterceptor, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Requests the user's UserFCode; only the patch id, constant and target method differ from the
     * other delegating calls.
     */
    @Override
    public void getUserFCode(int i, MtopResultListener<UserFCode> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i), mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.getUserFCode(6, prepareShawshank(i), mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * The argument order differs from the other delegating calls: the three strings come before
     * the Shawshank instance in the call to queryLotteryDraw.
     */
    @Override
    public void getUserLottery(int i, String str, String str2, String str3, MtopResultListener<LotteryDrawResultModel> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, Integer.valueOf(i), str, str2, str3, mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.queryLotteryDraw(4, str, str2, str3, prepareShawshank(i), mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * The two int arguments are passed, in order, to ProfileBizService.getUserPlayRecords.
     */
    @Override
    public void getUserPlayRecord(int i, int i2, int i3, MtopResultListener<List<UserPlayRecordInfo>> mtopResultListener) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.getUserPlayRecords(14, prepareShawshank(i), i2, i3, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Has no int argument and does not call prepareShawshank; ProfileBizService.getUserProfile
     * receives only the strings, a control object and the listener.
     */
    @Override
    public void getUserProfile(String str, String str2, MtopResultListener<UserProfile> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, str, str2, mtopResultListener});
        } else if (mtopResultListener != null) {
            UserProfileControl userProfileControl = new UserProfileControl();
            // needAlipay is cleared after setAllTrue. In the reverse order setAllTrue could set it
            // again, so this order makes every other flag true and needAlipay false.
            userProfileControl.setAllTrue();
            userProfileControl.needAlipay = false;
            ProfileBizService.getUserProfile(str, userProfileControl, str2, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Keeps every flag that setAllTrue sets, needAlipay included, and calls the Youku variant with
     * true as its fourth argument. This is what separates it from getUserProfile.
     */
    @Override
    public void getUserProfileWithAlipay(String str, String str2, MtopResultListener<UserProfile> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, str, str2, mtopResultListener});
        } else if (mtopResultListener != null) {
            UserProfileControl userProfileControl = new UserProfileControl();
            userProfileControl.setAllTrue();
            ProfileBizService.getUserProfileNeedYouku(str, userProfileControl, str2, true, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * The caller's control object is passed unchanged; none of its flags are set here. The int i
     * is used only in the patch-dispatch arguments and never reaches ProfileBizService.
     */
    @Override
    public void getUserProfileWithControl(int i, String str, UserProfileControl userProfileControl, String str2, MtopResultListener<UserProfile> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(i), str, userProfileControl, str2, mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.getUserProfile(str, userProfileControl, str2, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Fetches the phone numbers the user has used, as a list of strings.
     */
    @Override
    public void getUserUsedPhone(int i, MtopResultListener<List<String>> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, Integer.valueOf(i), mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.getUsedPhones(3, prepareShawshank(i), mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * The six strings are passed, in their declared order, to
     * ProfileBizService.getPaymentResultRights. Reordering them here or in the interface would
     * silently swap values.
     */
    @Override
    public void queryPaymentReusltRights(int i, String str, String str2, String str3, String str4, String str5, String str6, MtopResultListener<TinyRedPacketMo> mtopResultListener) {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17", new Object[]{this, Integer.valueOf(i), str, str2, str3, str4, str5, str6, mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.getPaymentResultRights(16, prepareShawshank(i), str, str2, str3, str4, str5, str6, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * The string and the two doubles are passed unchanged to getRedPacket; this method does no
     * range checking on the doubles.
     */
    @Override
    public void queryTinyRedPacket(int i, String str, double d, double d2, MtopResultListener<TinyRedPacketMo> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{this, Integer.valueOf(i), str, Double.valueOf(d), Double.valueOf(d2), mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.getRedPacket(15, prepareShawshank(i), str, d, d2, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Marks messages read using the long log id and the int argument, reporting a Boolean through
     * the listener.
     */
    @Override
    public void updateMessageByLogId(int i, long j, int i2, MtopResultListener<Boolean> mtopResultListener) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, Integer.valueOf(i), Long.valueOf(j), Integer.valueOf(i2), mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.markMessagesRead(8, prepareShawshank(i), j, i2, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Sends the birthday string unchanged; its format is not checked here.
     */
    @Override
    public void updateUserBirthday(int i, String str, MtopResultListener<Boolean> mtopResultListener) throws IllegalArgumentException {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i), str, mtopResultListener});
        } else if (mtopResultListener != null) {
            ProfileBizService.updateBirthday(10, prepareShawshank(i), str, mtopResultListener);
        } else {
            throw new IllegalArgumentException("listener\u4e0d\u80fd\u4e3a\u7a7a");
        }
    }

    /**
     * Uploads feedback files. The names go on the request straight away, and the byte contents are
     * captured for the interceptor. As with feedback, there is no null guard, yet the listener
     * must be non-null for the callbacks.
     */
    @Override
    public void upload(int i, ArrayList<String> arrayList, final ArrayList<byte[]> arrayList2, final MtopResultListener<FeedbackFilesUploadResponse> mtopResultListener) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, Integer.valueOf(i), arrayList, arrayList2, mtopResultListener});
            return;
        }
        final FeedbackFilesUploadRequest feedbackFilesUploadRequest = new FeedbackFilesUploadRequest();
        // Only the names are set now. base64Values stays unset until the interceptor runs, so the
        // encoding happens when the request is processed, not on the calling thread.
        feedbackFilesUploadRequest.originalFileNames = arrayList;
        final ShawshankRequest shawshankRequest = new ShawshankRequest();
        shawshankRequest.isMovieApi = false;
        shawshankRequest.request = feedbackFilesUploadRequest;
        shawshankRequest.isAutoCancel = false;
        shawshankRequest.clz = FeedbackFilesUploadResponse.class;
        shawshankRequest.setType(5);
        // Encodes the file contents to Base64 only when the request is about to be processed.
        shawshankRequest.shawshankInterceptor = new ShawshankInterceptor() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean process() {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    return ((Boolean) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).booleanValue();
                }
                // A local list that hides the outer parameter of the same name. Entry k of the
                // result is built from entry k of arrayList2, so contents stay in the caller's
                // order; two arrays give two strings and an empty list gives an empty
                // base64Values.
                ArrayList<String> arrayList = new ArrayList<>();
                for (int i = 0; i < arrayList2.size(); i++) {
                    // Flag 0 is Base64.DEFAULT, which puts line breaks into long output. The
                    // server therefore receives wrapped strings for larger files.
                    arrayList.add(Base64.encodeToString((byte[]) arrayList2.get(i), 0));
                }
                // Each run replaces base64Values with a fresh list, so if process runs again the
                // entries are rebuilt, not appended.
                feedbackFilesUploadRequest.base64Values = arrayList;
                return false;
            }
        };
        shawshankRequest.listener = new ShawshankDefaultListener<FeedbackFilesUploadResponse>() {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onFail(@NonNull ShawshankResponse<FeedbackFilesUploadResponse> shawshankResponse) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2", new Object[]{this, shawshankResponse});
                    return;
                }
                // Default handling via super runs first, as in feedback.
                super.onFail(shawshankResponse);
                // Unlike feedback, only errorMessage reaches the caller, even when the response
                // carries data.
                mtopResultListener.onFail(shawshankResponse.code, shawshankResponse.errorCode, shawshankResponse.errorMessage);
            }

            @Override
            public void onSuccess(@NonNull ShawshankResponse<FeedbackFilesUploadResponse> shawshankResponse) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, shawshankResponse});
                    return;
                }
                super.onSuccess(shawshankResponse);
                mtopResultListener.onSuccess((FeedbackFilesUploadResponse) shawshankResponse.data);
            }
        };
        // Sent last, after the interceptor and listener are both attached to the request.
        prepareShawshank(i).sendRequest(shawshankRequest, true);
    }
}
