/*
 * Runs the ticket-reminder pop-up as an overlay task, passing each lifecycle step to the shared
 * TicketRemindBiz. The constructor hands this task to that biz, so the biz already has it before
 * start runs. start loads data, updateTickets passes tickets on, show opens the reminder and
 * cancel drops the pending request. When a splash page is on top and its main page is not in
 * front, start skips this task by asking OverlayTaskManager to run the next task of the same
 * classifyType.
 */
package com.taobao.movie.android.app.home.alerttask;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.common.biz.TicketRemindBiz;
import com.taobao.movie.android.app.home.activity.splash.ISplashPage;
import com.taobao.movie.android.integration.product.model.SoonTickets;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.overlay.TaskAlias;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import org.jetbrains.annotations.Nullable;

@TaskAlias(alias = "取票提醒弹窗", code = 100)
public class AdTicketRemindTask extends OverlayTaskDelegate {
    private static transient IpChange $ipChange;
    /**
     * Picks start's path: true reuses an already initialized biz by only requesting the ticket
     * list, while false always calls init.
     */
    private boolean isRemind;

    public AdTicketRemindTask(boolean isRemind) {
        this.type = 1;
        this.classifyType = 100;
        this.isRemind = isRemind;
        this.keepSelf = true;
        // Registers this instance with the singleton biz before any lifecycle call reaches it.
        TicketRemindBiz.getInstance().setOverlayDelegate(this);
    }

    public void updateTickets(@Nullable SoonTickets soonTickets) {
        IpChange ipChange = $ipChange;
        // When AndroidInstantRuntime supports this method's key, the call goes to the IpChange
        // dispatcher and the body below is skipped; every method in these tasks starts with the
        // same guard.
        if (AndroidInstantRuntime.support(ipChange, "964791694")) {
            ipChange.ipc$dispatch("964791694", new Object[]{this, soonTickets});
            return;
        }
        // A null value is passed through unchanged, so TicketRemindBiz decides what null means.
        TicketRemindBiz.getInstance().setSoonTickets(soonTickets);
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void cancel() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1004991502")) {
            ipChange.ipc$dispatch("-1004991502", new Object[]{this});
            return;
        }
        TicketRemindBiz.getInstance().cancelRequest();
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void show() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-303018417")) {
            ipChange.ipc$dispatch("-303018417", new Object[]{this});
            return;
        }
        TicketRemindBiz.getInstance().openTicketRemind();
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void start() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "853309372")) {
            ipChange.ipc$dispatch("853309372", new Object[]{this});
            return;
        }
        Activity activity = MovieAppInfo.getInstance().getTopActivity();
        // For example, if the top activity is an ISplashPage with isMainPageFront() false, the
        // task yields; any other top activity, including null, goes on to load.
        if ((activity instanceof ISplashPage) && !((ISplashPage) activity).isMainPageFront()) {
            OverlayTaskManager.getInstance().runNext(this.classifyType);
            // Returning here keeps the skipped task from also starting a request.
            return;
        }
        ShawshankLog.logDebug("OverlayTicketRemind", "start: " + this.isRemind);
        if (this.isRemind) {
            // When the biz is not yet initialized, even a remind task falls back to init, the same
            // call the non-remind branch makes.
            if (TicketRemindBiz.getInstance().isInitialized()) {
                TicketRemindBiz.getInstance().requestTicketList();
            } else {
                TicketRemindBiz.getInstance().init();
            }
        } else {
            TicketRemindBiz.getInstance().init();
        }
    }

    @Override // java.lang.Object
    @NonNull
    public String toString() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1298105440")) {
            return (String) ipChange.ipc$dispatch("-1298105440", new Object[]{this});
        }
        // Appends the flag to the base description, for example "..., isRemind=true".
        return super.toString() + ", isRemind=" + this.isRemind;
    }
}
