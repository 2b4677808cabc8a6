/*
 * Declares the abstract contract for profile-area network calls on top of ShawshankManager. Every
 * operation returns void and hands its result to an MtopResultListener typed to that result, so
 * callers get data only through the callback. All but getUserProfile and getUserProfileWithAlipay
 * also take an int request type, and the PROFILE_REQUEST_TYPE constants give distinct values for
 * it. LOTTERY enumerates activity kinds whose numeric code is read through getValue.
 */
package com.taobao.movie.android.integration.profile.service;

import com.taobao.movie.android.app.profile.biz.motp.request.control.UserProfileControl;
import com.taobao.movie.android.app.profile.biz.motp.response.FeedbackFilesUploadResponse;
import com.taobao.movie.android.app.profile.biz.motp.response.FeedbackSaveResponse;
import com.taobao.movie.android.common.message.model.NoticeAlertMo;
import com.taobao.movie.android.integration.profile.model.BatchLotteryDrawResult;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.integration.profile.model.UserFCode;
import com.taobao.movie.android.integration.profile.model.UserPlayRecordInfo;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ShawshankManager;

public abstract class ProfileExtService extends ShawshankManager {
    /**
     * The nineteen request-type codes below are pairwise distinct and fill 1 through 19 with no
     * gap, so a new code that must not clash has to take 20 or higher.
     */
    public static final int PROFILE_REQUEST_TYPE_BATCH_LOTTERY_DRAW = 19;
    public static final int PROFILE_REQUEST_TYPE_CITYPASS_STATUS = 13;
    public static final int PROFILE_REQUEST_TYPE_FEEDBACK = 5;
    public static final int PROFILE_REQUEST_TYPE_GET_ALERT_SYNC = 11;
    public static final int PROFILE_REQUEST_TYPE_GET_MESSAGES_BY_LOGID = 7;
    public static final int PROFILE_REQUEST_TYPE_GET_USERPROFILE = 1;
    public static final int PROFILE_REQUEST_TYPE_GET_USER_FCODE = 6;
    public static final int PROFILE_REQUEST_TYPE_GET_USER_MENBERINFO = 9;
    public static final int PROFILE_REQUEST_TYPE_GET_USER_USEDPHONE = 3;
    public static final int PROFILE_REQUEST_TYPE_GET_USER_USERLOTTERY = 4;
    public static final int PROFILE_REQUEST_TYPE_PLAY_RECORD = 14;
    public static final int PROFILE_REQUEST_TYPE_QUERY_PAYMENT_RESULT = 16;
    public static final int PROFILE_REQUEST_TYPE_QUERY_RED_PACKET = 15;
    public static final int PROFILE_REQUEST_TYPE_QUERY_REWARD_RESULT = 17;
    public static final int PROFILE_REQUEST_TYPE_UPDATE_MESSAGE_BY_LOGID = 8;
    public static final int PROFILE_REQUEST_TYPE_UPDATE_USERPROFILE = 2;
    public static final int PROFILE_REQUEST_TYPE_UPDATE_USER_BIRTHDAY = 10;
    public static final int PROFILE_REQUEST_TYPE_UPDATE_USER_SYNUYOUKU = 18;
    public static final int PROFILE_REQUEST_TYPE_USER_COMMENTANDLIKE = 12;

    /**
     * Each constant stores a numeric code and a description; only the code is exposed, through
     * getValue, so CHANNEL_PROMO yields 0 and ALIPAY_DIRECT yields 2.
     */
    public enum LOTTERY {
        CHANNEL_PROMO(0, "渠道推广活动"),
        REPEAT_BUY(1, "复购活动"),
        ALIPAY_DIRECT(2, "支付宝引流活动");
        
        String mDes;
        int mType;

        LOTTERY(int type, String des) {
            this.mType = type;
            this.mDes = des;
        }

        /**
         * Returns the code given to the constructor, so REPEAT_BUY gives 1; ordinal() gives the
         * same numbers only because the constants are declared in code order, so reordering them
         * would change ordinal() but not getValue.
         */
        public int getValue() {
            return this.mType;
        }
    }

    /**
     * activityIds, cityCode, channel and extra are all plain Strings; the contract fixes no format
     * for them, including how several activity ids are packed into one String.
     */
    public abstract void batchLotteryDraw(int requestType, String activityIds, String cityCode, String channel, String extra, MtopResultListener<BatchLotteryDrawResult> mtopResultListener);

    public abstract void delMessageById(int requestType, String messageId, MtopResultListener<Boolean> mtopResultListener);

    /**
     * Extra fields travel in a HashMap next to the content text, and image URLs arrive as a single
     * String rather than a list.
     */
    public abstract void feedback(int requestType, HashMap<String, String> params, String content, String imageUrls, MtopResultListener<FeedbackSaveResponse> mtopResultListener);

    public abstract void getAlertSyncInfo(int requestType, MtopResultListener<List<NoticeAlertMo>> mtopResultListener);

    /**
     * Paged by pageIndex and pageSize; it takes a ShawshankPostInterceptor next to the listener,
     * and the listener is typed to a raw List, so element types are not checked at compile time.
     */
    public abstract void getMessageByLogId(int requestType, String logId, int pageIndex, int pageSize, ShawshankPostInterceptor shawshankPostInterceptor, MtopResultListener<List> mtopResultListener);

    /**
     * Paged by a lastId cursor plus pageSize rather than by a page index, unlike getMessageByLogId
     * and getUserPlayRecord.
     */
    public abstract void getUserCommentAndLike(int requestType, String lastId, int pageSize, ShawshankPostInterceptor shawshankPostInterceptor, MtopResultListener<List> mtopResultListener);

    @Deprecated
    public abstract void getUserFCode(int requestType, MtopResultListener<UserFCode> mtopResultListener) throws IllegalArgumentException;

    public abstract void getUserLottery(int requestType, String activityId, String channel, String extra, MtopResultListener<LotteryDrawResultModel> mtopResultListener) throws IllegalArgumentException;

    public abstract void getUserPlayRecord(int requestType, int pageIndex, int pageSize, MtopResultListener<List<UserPlayRecordInfo>> mtopResultListener);

    /**
     * Takes no requestType; getUserProfileWithControl adds one plus a UserProfileControl, and all
     * three profile getters declare IllegalArgumentException.
     */
    public abstract void getUserProfile(String cityCode, String source, MtopResultListener<UserProfile> mtopResultListener) throws IllegalArgumentException;

    public abstract void getUserProfileWithAlipay(String cityCode, String source, MtopResultListener<UserProfile> mtopResultListener) throws IllegalArgumentException;

    public abstract void getUserProfileWithControl(int requestType, String cityCode, UserProfileControl userProfileControl, String source, MtopResultListener<UserProfile> mtopResultListener) throws IllegalArgumentException;

    public abstract void getUserUsedPhone(int requestType, MtopResultListener<List<String>> mtopResultListener) throws IllegalArgumentException;

    /**
     * Delivers a TinyRedPacketMo, the same result type as queryTinyRedPacket, though it is keyed
     * by an order and pay channel instead of a location.
     */
    public abstract void queryPaymentReusltRights(int requestType, String orderId, String payChannel, String cityCode, String activityId, String scene, String extra, MtopResultListener<TinyRedPacketMo> mtopResultListener);

    /**
     * Longitude comes before latitude in the parameter list, the reverse of the usual
     * latitude-first order, so swapped arguments still compile; check the order at every call.
     */
    public abstract void queryTinyRedPacket(int requestType, String cityCode, double longitude, double latitude, MtopResultListener<TinyRedPacketMo> mtopResultListener);

    /**
     * logId is a long here but a String in getMessageByLogId, so callers moving an id between the
     * two must convert it.
     */
    public abstract void updateMessageByLogId(int requestType, long logId, int status, MtopResultListener<Boolean> mtopResultListener);

    /**
     * The birthday is a plain String; the contract fixes no date format for it.
     */
    public abstract void updateUserBirthday(int requestType, String birthday, MtopResultListener<Boolean> mtopResultListener) throws IllegalArgumentException;

    /**
     * File names and file contents arrive as two separate ArrayLists rather than as pairs, so the
     * two lists are tied together only by their positions.
     */
    public abstract void upload(int requestType, ArrayList<String> fileNames, ArrayList<byte[]> fileContents, MtopResultListener<FeedbackFilesUploadResponse> mtopResultListener);
}
