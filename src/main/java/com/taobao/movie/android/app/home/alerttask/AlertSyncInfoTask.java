/*
 * Runs the alert-sync pop-up as an overlay task backed by the shared AlertDialogBiz singleton. The
 * constructor hands this task to that biz. start either yields to the next task or requests alert
 * sync info, and updateAlerts passes a list to showAlerts. show only calls releasePlugin on the
 * biz.
 */
package com.taobao.movie.android.app.home.alerttask;

import android.app.Activity;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.common.biz.AlertDialogBiz;
import com.taobao.movie.android.app.home.activity.splash.ISplashPage;
import com.taobao.movie.android.common.message.model.NoticeAlertMo;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.overlay.TaskAlias;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.List;

import org.jetbrains.annotations.Nullable;

@TaskAlias(alias = "达人弹窗", code = 108)
public class AlertSyncInfoTask extends OverlayTaskDelegate {
    private static transient IpChange $ipChange;

    public AlertSyncInfoTask() {
        this.type = 1;
        this.classifyType = 100;
        // Registration happens at construction, so the biz has this delegate before start can
        // trigger a request.
        AlertDialogBiz.getInstance().setOverlayTaskDelegate(this);
    }

    public void updateAlerts(@Nullable List<NoticeAlertMo> list) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1554224660")) {
            ipChange.ipc$dispatch("-1554224660", new Object[]{this, list});
            return;
        }
        // The list may be null and is forwarded as is; AlertDialogBiz handles empty or null input.
        AlertDialogBiz.getInstance().showAlerts(list);
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void show() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-649978068")) {
            ipChange.ipc$dispatch("-649978068", new Object[]{this});
            return;
        }
        AlertDialogBiz.getInstance().releasePlugin();
    }

    @Override // com.taobao.movie.android.overlay.OverlayTaskDelegate
    public void start() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1312505217")) {
            ipChange.ipc$dispatch("-1312505217", new Object[]{this});
            return;
        }
        Activity activity = MovieAppInfo.getInstance().getTopActivity();
        // Same yield rule as the ticket task: a splash page without its main page in front passes
        // the turn to the next task of classifyType 100 instead of requesting.
        if ((activity instanceof ISplashPage) && !((ISplashPage) activity).isMainPageFront()) {
            OverlayTaskManager.getInstance().runNext(this.classifyType);
        } else {
            // Only this branch sends the alert-sync request; the yield branch leaves the biz
            // untouched.
            AlertDialogBiz.getInstance().requestAlertSyncInfo();
        }
    }
}
