/*
 * Holds one NoticeAlertMo for the overlay task queue and builds a popup navigation from it.
 * isIntercept and onExecPlugin store a non-null result in notice; on a null result they make
 * OverlayTaskManager run the next task of the delegate's classify() type. onExecPlugin then hands
 * runDelayed a Runnable that either advances the queue or finishes the delegate. setTaskDelegate
 * must run before these methods, and notice must be set before showNoticeAlert.
 */
package com.taobao.movie.android.common.userprofile;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.message.model.NoticeAlertMo;
import com.taobao.movie.android.common.message.model.NoticeMo;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.utils.ShawshankLog;

public class AlertSyncInfoPlugin extends com.taobao.movie.android.common.userprofile.MemberBasePlugin<NoticeAlertMo> {
    private static transient IpChange $ipChange;
    /**
     * Read by showNoticeAlert without a null check.
     */
    NoticeAlertMo notice;
    private OverlayTaskDelegate taskDelegate;

    @Override
    public boolean isIntercept(NoticeAlertMo result) {
        IpChange ipChange = $ipChange;
        // When AndroidInstantRuntime reports support for this key, ipc$dispatch runs in place of
        // the body; the same check opens most methods here.
        if (AndroidInstantRuntime.support(ipChange, "616716767")) {
            return ((Boolean) ipChange.ipc$dispatch("616716767", new Object[]{this, result})).booleanValue();
        }
        // A null result is not kept: the queue moves to the next task of this type and false is
        // returned.
        if (result == null) {
            OverlayTaskManager.getInstance().runNext(taskDelegate.classify());
            return false;
        }
        notice = result;
        return true;
    }

    @Override
    public void onExecPlugin(final NoticeAlertMo result) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1427800532")) {
            ipChange.ipc$dispatch("-1427800532", new Object[]{this, result});
            return;
        }
        if (result == null) {
            OverlayTaskManager.getInstance().runNext(taskDelegate.classify());
            return;
        }
        notice = result;
        // When this second key is supported, the Runnable is never scheduled.
        IpChange ipChange1 = $ipChange;
        if (AndroidInstantRuntime.support(ipChange1, "924927762")) {
            ipChange1.ipc$dispatch("924927762", new Object[]{this});
        } else {
            // 未登录时跳过当前任务，已登录时结束任务
            runDelayed(new Runnable() {
                @Override
                public final void run() {
                    IpChange ipChange2 = AlertSyncInfoPlugin.$ipChange;
                    if (AndroidInstantRuntime.support(ipChange2, "2120441280")) {
                        ipChange2.ipc$dispatch("2120441280", new Object[]{this});
                    } else if (!LoginHelper.h()) {
                        OverlayTaskManager.getInstance().runNext(taskDelegate.classify());
                    } else if (taskDelegate != null) {
                        taskDelegate.finish();
                    }
                }
            });
        }
    }

    public void setTaskDelegate(OverlayTaskDelegate delegate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "753095959")) {
            ipChange.ipc$dispatch("753095959", new Object[]{this, delegate});
            return;
        }
        this.taskDelegate = delegate;
    }


    public void showNoticeAlert() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-435774635")) {
            ipChange.ipc$dispatch("-435774635", new Object[]{this});
            return;
        }
        Activity activity = MovieAppInfo.getInstance().getTopActivity();
        ShawshankLog.a("AlertSyncInfoPlugin", activity == null ? "" : activity.getClass().getSimpleName());
        // Nothing happens unless the top activity exists, is not finishing and is not named
        // SplashActivity.
        if (activity != null && !activity.isFinishing() && !activity.getClass().getSimpleName().equals("SplashActivity")) {
            Bundle bundle = new Bundle();
            // Both actionUrl and payload must be non-empty.
            if (!TextUtils.isEmpty(notice.actionUrl) && !TextUtils.isEmpty(notice.payload)) {
                try {
                    NoticeMo originMo = FastJsonTools.fromJson(notice.payload, NoticeMo.class);
                    String alertUrl = null;
                    if (originMo != null && !TextUtils.isEmpty(originMo.url)) {
                        // For url a/b?x=1 and logId 7 this gives a/b?x=1&messageId=7; for url a/b
                        // it gives a/b?messageId=7.
                        if (originMo.url.contains("?")) {
                            alertUrl = originMo.url + "&messageId=" + notice.logId;
                        } else {
                            alertUrl = originMo.url + "?messageId=" + notice.logId;
                        }
                    }
                    // alertUrl is null when parsing gave no object or an empty url, and then no
                    // bundle is sent.
                    if (!TextUtils.isEmpty(alertUrl)) {
                        bundle.putString("alert_notice_url", notice.actionUrl);
                        bundle.putString("alert_notice_type", originMo.notificationType);
                        bundle.putString("url", alertUrl);
                        bundle.putString("alert_dialog_id", notice.logId);
                        MovieNavigator.f(activity, "popmaster", bundle);
                    }
                } catch (Exception e4) {
                    e4.printStackTrace();
                }
            }
        }
    }

}
