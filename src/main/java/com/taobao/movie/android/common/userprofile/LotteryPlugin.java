package com.taobao.movie.android.common.userprofile;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.ut.DogCat;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.profile.biz.service.impl.ProfileExtServiceImpl;
import com.taobao.movie.android.common.campaigndialog.CampaignDialogHelper;
import com.taobao.movie.android.commonui.utils.SqmKeeper;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.appinfo.util.LogUtil;

/**
 * Profile plugin that decides whether a loaded profile needs a lottery step, then fetches a draw
 * result and keeps it for a dialog. isIntercept runs first: it claims the profile when it has an
 * Alipay coupon or a request is already loading, and otherwise hands control to the next overlay
 * task. onExecPlugin then either finishes the overlay task at once, if a result is already held,
 * or requests one. A successful request stores the result and finishes the task, while a failure
 * advances to the next task. showResultDialog reads the stored result, so it belongs after a
 * success or setDrawResult.
 */
public class LotteryPlugin implements ProfilePlugin {
    private static transient IpChange $ipChange;
    /**
     * Filled by setDrawResult or a successful request; once non-null, onExecPlugin skips the
     * network call.
     */
    private LotteryDrawResultModel drawResult;
    /**
     * True from the start of onExecPlugin until the request succeeds or fails, so isIntercept
     * keeps claiming profiles meanwhile.
     */
    private boolean loading;
    /**
     * Created on the first onExecPlugin; until then cancelRequest does nothing.
     */
    private ProfileExtService profileService;
    private OverlayTaskDelegate taskDelegate;

    public LotteryPlugin(@NonNull OverlayTaskDelegate delegate) {
        loading = false;
        taskDelegate = delegate;
    }

    public void cancelRequest() {
        if (AndroidInstantRuntime.support($ipChange, "1758658332")) {
            $ipChange.ipc$dispatch("1758658332", new Object[]{this});
        } else if (profileService != null) {
            // The service's hashCode is the same tag passed to getUserLottery, so this targets
            // that request.
            profileService.cancel(profileService.hashCode());
        }
    }

    public void setDrawResult(LotteryDrawResultModel result) {
        if (AndroidInstantRuntime.support($ipChange, "154814553")) {
            $ipChange.ipc$dispatch("154814553", new Object[]{this, result});
        } else {
            drawResult = result;
        }
    }

    public void showResultDialog() {
        if (AndroidInstantRuntime.support($ipChange, "-738130951")) {
            $ipChange.ipc$dispatch("-738130951", new Object[]{this});
            return;
        }
        // drawResult is dereferenced directly and must be set first; the fixed link is used as the
        // dialog's target.
        CampaignDialogHelper.showCampaignDialog(drawResult.congratulationText, drawResult.congratulationNote, drawResult.newUser88Writer, drawResult.buttonText, "tbmovie://taobao.com/myfcode", drawResult.imageUrl);
    }

    @Override
    public boolean isIntercept(UserProfile data) {
        if (AndroidInstantRuntime.support($ipChange, "-349667862")) {
            return ((Boolean) $ipChange.ipc$dispatch("-349667862", new Object[]{this, data})).booleanValue();
        }
        boolean result = false;
        // A null profile is never intercepted; the manager moves on to the next task.
        if (data == null) {
            OverlayTaskManager.getInstance().runNext(taskDelegate.classify());
        } else {
            if (data.hasAlipayCoupon) {
                UTUtil.trackEvent("LotteryPlugin_1");
            }
            // Example: no coupon but loading true gives true, so no runNext is issued and the
            // pending request still settles the task.
            result = data.hasAlipayCoupon || loading;
            if (!result) {
                OverlayTaskManager.getInstance().runNext(taskDelegate.classify());
            }
        }
        return result;
    }

    @Override
    public void onExecPlugin(UserProfile data) {
        if (AndroidInstantRuntime.support($ipChange, "-1778542147")) {
            $ipChange.ipc$dispatch("-1778542147", new Object[]{this, data});
            return;
        }
        UTUtil.trackEvent("LotteryPlugin_2");
        if (profileService == null) {
            profileService = new ProfileExtServiceImpl();
        }
        UTUtil.trackEvent("LotteryPlugin_3");
        loading = true;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sqm", SqmKeeper.getInstance().getSqm());
        jsonObject.put("spm", DogCat.INSTANCE.getSpmPrefix() + ".0.0");
        final String str = jsonObject.toString();
        // A result already held, from setDrawResult or an earlier success, skips the request and
        // ends the task immediately.
        if (drawResult != null) {
            loading = false;
            UTUtil.trackEvent("LotteryPlugin_4");
            taskDelegate.finish();
            return;
        }
        // The lottery type is sent as the string form of the ALIPAY_DIRECT value, along with the
        // sqm/spm JSON built above.
        profileService.getUserLottery(profileService.hashCode(), null, "" + ProfileExtService.LOTTERY.ALIPAY_DIRECT.getValue(), str, new MtopResultSimpleListener<LotteryDrawResultModel>() {
            private static transient IpChange $ipChange;

            @Override
            public void onFail(int code, int subCode, String msg) {
                if (AndroidInstantRuntime.support($ipChange, "1480061456")) {
                    $ipChange.ipc$dispatch("1480061456", new Object[]{this, code, subCode, msg});
                    return;
                }
                // drawResult stays null on failure, so a later onExecPlugin will request again.
                OverlayTaskManager.getInstance().runNext(taskDelegate.classify());
                loading = false;
                UTUtil.trackEvent("LotteryPlugin_5");
                // Sub-code 300002 only adds a log line about missing lottery eligibility; handling
                // is otherwise the same.
                if (300002 == subCode) {
                    LogUtil.log("LotteryHelper", "用户抽奖资格不存在");
                }
            }

            @Override
            public void onSuccess(LotteryDrawResultModel data) {
                if (AndroidInstantRuntime.support($ipChange, "-1471745082")) {
                    $ipChange.ipc$dispatch("-1471745082", new Object[]{this, data});
                    return;
                }
                loading = false;
                drawResult = data;
                UTUtil.trackEvent("LotteryPlugin_4");
                taskDelegate.finish();
            }
        });
    }
}
