/*
 * Drives the member birthday popup as one task in the overlay queue. isIntercept accepts a result
 * only when it has a birthdayVo and the dialog key is not yet marked shown. onExecPlugin stores
 * such a result in data and hands runDelayed a Runnable that either advances the queue or finishes
 * the delegate. showDialog marks the dialog shown and records an event, and showBirthdayNewDialog
 * binds data into a BirthdayNewDialog, so data should be set before either of them runs.
 */
package com.taobao.movie.android.common.userprofile;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.member.BirthdayNewDialog;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * 会员生日弹框
 */
public class MemberBirthdayPlugin extends MemberBasePlugin<MemberChangeResultVO> {
    private static transient IpChange $ipChange;
    /**
     * Fixed type, used both to build the shown-check key and to mark the dialog shown.
     */
    private MemberBasePlugin.MemberDialogType dialogType = MemberBasePlugin.MemberDialogType.MemberBirthday;
    private OverlayTaskDelegate taskDelegate;

    /**
     * The delegate is required here, because every queue step calls classify() or finish() on it.
     */
    public MemberBirthdayPlugin(@NonNull OverlayTaskDelegate taskDelegate) {
        this.taskDelegate = taskDelegate;
    }

    /**
     * Returns the delegate's classify() value, the same type that is passed to runNext below.
     */
    public int getTaskType() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1244706417")) {
            return ((Integer) ipChange.ipc$dispatch("1244706417", new Object[]{this})).intValue();
        }
        return taskDelegate.classify();
    }

    @Override
    public boolean isIntercept(MemberChangeResultVO result) {
        boolean intercept;
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "565418076")) {
            return ((Boolean) ipChange.ipc$dispatch("565418076", new Object[]{this, result})).booleanValue();
        }
        boolean shown = isShown(buildDialogKey(dialogType));
        // Rejects a null result, a result without birthdayVo, or a dialog already marked shown;
        // any rejection moves the queue to the next task of this type.
        if (result == null || result.birthdayVo == null || shown) {
            intercept = false;
        } else {
            intercept = true;
        }
        if (!intercept) {
            OverlayTaskManager.getInstance().runNext(taskDelegate.classify());
        }
        return intercept;
    }

    public void showDialog() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-452947217")) {
            // Marking comes first and happens even when data or its level is null; the event is
            // sent only when both are present.
            markShown(this.dialogType);
            Object obj = this.data;
            if (obj != null && ((MemberChangeResultVO) obj).memberCurLevel != null) {
                UTFacade.trackControlOnPage("Page_All", "MemberBirthdayDialogShow", "level",
                        ((MemberChangeResultVO) obj).memberCurLevel.curLevelName);
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("-452947217", new Object[]{this});
    }

    @Override
    public void onExecPlugin(MemberChangeResultVO result) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1496320009")) {
            ipChange.ipc$dispatch("1496320009", new Object[]{this, result});
        } else if (result == null || result.birthdayVo == null) {
            OverlayTaskManager.getInstance().runNext(taskDelegate.classify());
        } else {
            this.data = result;
            IpChange ipChange1 = $ipChange;
            // When this key is supported, the Runnable is not scheduled, but data is already
            // stored.
            if (AndroidInstantRuntime.support(ipChange1, "-884932990")) {
                ipChange1.ipc$dispatch("-884932990", new Object[]{this});
                return;
            }
            // 未登录时跳过当前任务，已登录时结束任务
            runDelayed(new Runnable() {
                @Override
                public final void run() {
                    IpChange ipChange2 = MemberBirthdayPlugin.$ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "1839826224")) {
                        ipChange2.ipc$dispatch("1839826224", new Object[]{this});
                    } else if (!LoginHelper.isLoggedIn()) {
                        OverlayTaskManager.getInstance().runNext(taskDelegate.classify());
                    } else {
                        taskDelegate.finish();
                    }
                }
            });
        }
    }

    public void showBirthdayNewDialog() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1968847387")) {
            ipChange.ipc$dispatch("-1968847387", new Object[]{this});
            return;
        }
        Activity activity = MovieAppInfo.getInstance().getTopActivity();
        // No dialog is created when the activity is missing or finishing.
        if (!(activity == null || activity.isFinishing())) {
            BirthdayNewDialog.of(activity).bindView(data);
        }
    }
}
