/*
 * Decides whether a server-sent notice alert is shown as one step of an overlay task queue, or
 * hands control to the next queued task. A caller sets the overlay delegate and calls
 * requestAlertSyncInfo. The profile service answers through the inner listener, whose success path
 * runs handleAlerts. That method filters notices against a cached list of ids and passes the first
 * eligible one to the plugin. Paths that find nothing to show call runNext with the delegate's
 * classification, so setOverlayTaskDelegate must come before any request or showAlerts call.
 */
package com.taobao.movie.android.app.common.biz;

import unnamed.ServiceLocator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.message.model.NoticeAlertMo;
import com.taobao.movie.android.common.sharetoken.ShareTokenService;
import com.taobao.movie.android.common.userprofile.AlertSyncInfoPlugin;
import com.taobao.movie.android.common.util.MainDialogUtil;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.android.net.listener.MtopResultSimpleListener;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.OverlayTaskManager;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.utils.FastJsonTools;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.service.ShawshankServiceManager;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.util.ArrayList;
import java.util.List;

public class AlertDialogBiz {

    /**
     * Lazily created in getInstance; its hash code also keys the pending request that
     * loginReceiver cancels.
     */
    private static AlertDialogBiz instance;
    private OverlayTaskDelegate overlayTaskDelegate;
    private MovieCacheSet movieCacheSet;
    private ProfileExtService profileExtService;
    private AlertSyncInfoPlugin alertSyncInfoPlugin;
    private AlertSyncInfoListener alertSyncInfoListener;
    /**
     * Log ids that must not alert, loaded from the cache on each handleAlerts pass that finds a
     * non-empty cached string.
     */
    private ArrayList<String> dontAlertLogIds;

    private BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra reads as 1, so only an explicit result of 3 cancels. The cancel key
            // matches the this.hashCode() used in requestAlertSyncInfo, because this is the
            // singleton.
            int result = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", 1);
            if (result == 3) {
                profileExtService.cancel(instance.hashCode());
            }
        }
    };

    private AlertDialogBiz() {
        movieCacheSet = MovieCacheSet.getDefaultInstance();
        alertSyncInfoPlugin = new AlertSyncInfoPlugin();
        alertSyncInfoListener=new AlertSyncInfoListener();
        profileExtService=(ProfileExtService) ServiceLocator.getService(ProfileExtService.class.getName());
        // Stays registered until unregisterLoginReceiver is called.
        LoginHelper.registerReceiver2(loginReceiver);
    }

    private void handleAlerts(List<NoticeAlertMo> results) {
        ShawshankLog.log("AlertDialogBiz","doWithMasterPlugin");
        // Any of these three conditions skips alert handling entirely and advances the queue.
        if(DataUtil.isListEmpty(results) || MainDialogUtil.isMainDialogShowing() || ShareTokenService.getInstance().isTokenHandled()){
            OverlayTaskManager.getInstance().runNext(overlayTaskDelegate.classify());
        }else {
            String alertLogIds_des = movieCacheSet.getString("dont_alert_dialog_list");
            if (!TextUtils.isEmpty(alertLogIds_des)) {
                // When the cached string is empty, the list from an earlier pass (or null) is
                // kept.
                dontAlertLogIds = FastJsonTools.fromJsonRef(alertLogIds_des,  new TypeReference<ArrayList<String>>() {
                });
            }
            boolean handled = false;
            // The first notice with alert set and a log id outside the list wins, and the loop
            // stops. For example, with [A not alerting, B alerting but listed, C alerting], only C
            // reaches the plugin.
            for (NoticeAlertMo mo : results) {
                if (mo.alert && alertSyncInfoPlugin != null) {
                    if (dontAlertLogIds == null || !dontAlertLogIds.contains(mo.logId)) {
                        alertSyncInfoPlugin.setTaskDelegate(overlayTaskDelegate);
                        if (alertSyncInfoPlugin.isIntercept(mo)) {
                            alertSyncInfoPlugin.onExecPlugin(mo);
                        }
                        // This is set whether or not the plugin intercepts, so a declined notice
                        // does not advance the queue here.
                        handled = true;
                        break;
                    }
                }
            }
            if (!handled) {
                OverlayTaskManager.getInstance().runNext(overlayTaskDelegate.classify());
            }
        }
    }

    /**
     * Has no synchronization, so two threads calling this first at the same time could each build
     * an instance.
     */
    public static AlertDialogBiz getInstance() {
        if (instance == null) {
            instance = new AlertDialogBiz();
        }
        return instance;
    }

    public void showAlerts(List<NoticeAlertMo> results) {
        handleAlerts(results);
    }

    public void requestAlertSyncInfo() {
        ShawshankLog.log("AlertDialogBiz","getTicketList");
        // Requests only when logged in and the app is in the foreground. Otherwise the queue
        // proceeds at once.
        if (LoginHelper.isLoggedIn() && MovieAppInfo.getInstance().isForeground()) {
            ShawshankLog.log("AlertDialogBiz","Login");
            // The request is tagged with the singleton's hash code so that loginReceiver can
            // cancel it.
            profileExtService.getAlertSyncInfo(this.hashCode(),alertSyncInfoListener);
            ShawshankLog.log("AlertDialogBiz","request");
        }else {
            OverlayTaskManager.getInstance().runNext(overlayTaskDelegate.classify());
        }
    }

    public void setOverlayTaskDelegate(OverlayTaskDelegate overlayTaskDelegate) {
        this.overlayTaskDelegate = overlayTaskDelegate;
    }

    public void releasePlugin() {
        if (alertSyncInfoPlugin != null) {
            // Asks the plugin to show the notice alert it currently holds.
            alertSyncInfoPlugin.showNoticeAlert();
        }
    }

    public void unregisterLoginReceiver() {
        LoginHelper.unregisterReceiver2(loginReceiver);
    }

    public class AlertSyncInfoListener extends MtopResultSimpleListener<List<NoticeAlertMo>> {
        private AlertSyncInfoListener() {
        }

        @Override
        public void onFail(int errorCode, int source, String msg) {
            super.onFail(errorCode, source, msg);
            // A failed request still advances the overlay queue.
            OverlayTaskManager.getInstance().runNext(overlayTaskDelegate.classify());
        }

        @Override
        public void onSuccess(List<NoticeAlertMo> result) {
            ShawshankLog.log("AlertDialogBiz","onSuccess");
            if (DataUtil.isListEmpty(result)) {
                OverlayTaskManager.getInstance().runNext(overlayTaskDelegate.classify());
                return;
            }
            // Locks on the outer singleton. Any exception thrown by handleAlerts is caught with an
            // empty handler.
            synchronized (AlertDialogBiz.this) {
                try {
                    handleAlerts(result);
                } catch (Exception e) {
                }
            }
        }

    }
}
