/*
 * Turns broadcasts from the host framework into login, logout, start, foreground and background
 * callbacks for the app. The login action calls onUserLogin when its result code is 0 and
 * onUserLogout when it is 3. The client-started action sets up login, toasts, time sync and view
 * states, then replays a login if a session already exists. Resume and user-leave-hint broadcasts
 * share a "user_leave_hint" flag in MovieCacheSet, so only the first resume after a leave counts
 * as coming to the foreground. Before its local body runs, each method checks the instrumentation
 * hook, which can take over that method.
 */
package com.taobao.movie.android.app.home.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.idlefish.flutterboost.FlutterBoost;
import com.taobao.movie.android.app.lockscreen.activity.LockScreenActivity;
import com.taobao.movie.android.app.lockscreen.activity.LockScreenQrCodeActivity;
import com.taobao.movie.android.app.lockscreen.activity.SinglePixelActivity;
import com.taobao.movie.android.common.im.service.ImMsgServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.common.redpoint.listener.AckMtopTransfer;
import com.taobao.movie.android.common.sync.XPToast.XPToastManager;
import com.taobao.movie.android.integration.model.AppStartEvent;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.flutter.FlutterInitHelperKt;
import com.taobao.movie.shawshank.time.TimeSyncer;

import de.greenrobot.event.EventBus;

import unnamed.EggToastManager;
import unnamed.EmptyStateView2;
import com.alibaba.pictures.accs.PushAgent;
import com.taobao.orange.OrangeConfig;
import unnamed.RedPointBadgeManager;
import unnamed.MovieLoginSdkDelegate;
import unnamed.TrackerUtil;
import unnamed.UserInfo;
import unnamed.LoadingState;
import unnamed.NetErrorView;
import unnamed.ExceptionState;
import unnamed.Logger;
import unnamed.StateRegistry;
import unnamed.BaseStateView;
import unnamed.UserTracker;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class FrameworkStartedReceiver extends BroadcastReceiver implements AppStatusChangeListener {

    /**
     * Created on the first postAckTransfer call that has no hook handler, bound to the main
     * looper, and reused for every later post.
     */
    private Handler mainHandler;

    /**
     * Checked with a string key at the top of each method; when InstrumentAPI reports the key as
     * supported, the call and its arguments go to surgeon$dispatch instead of the local code.
     */
    private static transient /* synthetic */ ISurgeon $surgeonFlag;


    /**
     * Runs AckMtopTransfer.fetchRedPoints 100 ms later on the handler; onUserLogin and
     * onAppForeground can both call this, so each call posts its own fetch.
     */
    private void postAckTransfer() {
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "11")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("11", new Object[]{this});
            return;
        }
        Handler handler;
        // Key "12" replaces only how the handler is obtained; the delayed post below still runs.
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "12")) {
            handler = (Handler) FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("12", new Object[]{this});
        } else {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        handler.postDelayed(AckMtopTransfer::fetchRedPoints, 100);
    }

    /**
     * Full class names, matched against the "activity_name" extra of resume and leave-hint
     * broadcasts.
     */
    private static final String[] lockScreenActivityNames = new String[]{
            LockScreenActivity.class.getName(),
            LockScreenQrCodeActivity.class.getName()
    };

    /**
     * TextUtils.equals accepts null, so a broadcast without the extra is not treated as a lock
     * screen and is handled normally.
     */
    private boolean isLockScreenActivity(String activityName) {
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "14")) {
            return ((Boolean) FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("14", new Object[]{this, activityName})).booleanValue();
        }
        for (String name : lockScreenActivityNames) {
            if (TextUtils.equals(activityName, name)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "1")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("1", new Object[]{this, context, intent});
            return;
        }
        // A null action matches none of the equalsIgnoreCase checks, so the broadcast is ignored.
        String action = intent.getAction();
        Logger.debug("FrameworkStartedReceiver", "action: " + action);
        String activityName = intent.getStringExtra("activity_name");
        if ("ACTION_LOGIN".equalsIgnoreCase(action)) {
            // A missing result gives -1, and any code other than 0 or 3 is ignored.
            int loginResult = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY", -1);
            if (loginResult == 0) {
                onUserLogin();
            } else if (loginResult == 3) {
                onUserLogout();
            }
        } else if ("com.alipay.mobile.client.STARTED".equalsIgnoreCase(action)) {
            // Setting the leave flag before onAppStart makes the first resume after start count as
            // a foreground: start sets true, resume sets false and calls onAppForeground, later
            // resumes see false, and a leave hint sets it back to true.
            MovieLoginSdkDelegate.configureAppearance();
            LoginHelper.registerReceiver2(this);
            MovieCacheSet.getInstance(context).putBoolean("user_leave_hint", true);
            onAppStart();
            // Login state is synced first, so a session restored at startup goes through the same
            // binding as a fresh login.
            LoginHelper.syncLoginState();
            if (LoginHelper.isLogin()) {
                onUserLogin();
            }
        } else if ("com.alipay.mobile.framework.ACTIVITY_RESUME".equalsIgnoreCase(action)) {
            // Showing a lock-screen activity neither consumes the leave flag nor counts as a
            // foreground.
            if (isLockScreenActivity(activityName)) {
                return;
            }
            boolean left = MovieCacheSet.getInstance(context).getBoolean("user_leave_hint", false);
            if (left) {
                MovieCacheSet.getInstance(context).putBoolean("user_leave_hint", false);
                onAppForeground();
            }
        } else if ("com.alipay.mobile.framework.USERLEAVEHINT".equalsIgnoreCase(action)) {
            // Leaving a lock-screen activity does not set the flag, so the app is not reported as
            // background.
            if (isLockScreenActivity(activityName)) {
                return;
            }
            MovieCacheSet.getInstance(context).putBoolean("user_leave_hint", true);
            onAppBackground();
        }
    }

    @Override
    public void onUserLogin() {
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "7")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        Logger.debug("FrameworkStartedReceiver", "onUserLogin: ");
        // Synced again here because the login broadcast path reaches this method without the
        // startup sync.
        LoginHelper.syncLoginState();
        UserInfo currentUserInfo = LoginHelper.getUserInfo();
        // All three checks must pass; otherwise nothing below runs, including the tracker update
        // and the red-point fetch.
        if (currentUserInfo != null && currentUserInfo.userId != null && currentUserInfo.sid != null) {
            Logger.debug("FrameworkStartedReceiver", "loginCompleteReceiver!");
            updateUserInfoForSyncService(currentUserInfo.userId, currentUserInfo.sid);
            // The tracker gets mixUserId, while push and badges get userId.
            UserTracker.INSTANCE.setUser(currentUserInfo.mixUserId);
            postAckTransfer();
            TrackerUtil.update("TBMOVIE_TAB_FEEDBACK");
        }
    }

    @Override
    public void onUserLogout() {
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "8")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        Logger.debug("FrameworkStartedReceiver", "onUserLogout: ");
        // Passing two nulls sends updateUserInfoForSyncService down its unbind branch.
        UserTracker.INSTANCE.setUser(null);
        updateUserInfoForSyncService(null, null);
    }

    /**
     * 更新UserInfo
     */
    protected void updateUserInfoForSyncService(String userId, String sessionId) {
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "6")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("6", new Object[]{this, userId, sessionId});
            return;
        }
        Logger.debug(TAG, "updateUserInfoForSyncService: userId: " + userId + " sid: " + sessionId);
        // Both ids must be non-null to bind; if either is null, push is unbound from the app
        // context and all badges are cleared.
        if (userId != null && sessionId != null) {
            PushAgent.bindUser(MovieAppInfo.getInstance().getContext(), userId);
            BadgeManager.getInstance(MovieAppInfo.getInstance().getContext()).refreshAfterLogin(userId);
        } else {
            PushAgent.unbindUser(MovieAppInfo.getInstance().getContext());
            BadgeManager.getInstance(MovieAppInfo.getInstance().getContext()).clearAllBadges();
        }
    }

    private static final String TAG = "FrameworkStartedReceiver";

    @Override
    public void onAppStart() {
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "2")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("2", new Object[]{this});
            return;
        }
        Logger.debug(TAG, "onAppStart: ");
        // Keys "10", "9" and "13" each replace only one block, so the other blocks of onAppStart
        // still run locally.
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "10")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("10", new Object[]{this});
        } else {
            // Registers the XP toast manager and hands it the egg toast manager, then initializes
            // the red-point badge manager.
            XPToastManager.getInstance().register();
            XPToastManager.getInstance().setArrival(EggToastManager.getInstance());
            RedPointBadgeManager.getInstance().init();
        }
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "9")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        } else {
            TimeSyncer.init(MovieAppInfo.getInstance().getContext());
        }

        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "13")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("13", new Object[]{this});
        } else {
            // Maps five state names to view classes; "ErrorState" uses the base view class.
            StateRegistry.register("LoadingState", LoadingState.class);
            StateRegistry.register("EmptyState", EmptyStateView2.class);
            StateRegistry.register("ExceptionState", ExceptionState.class);
            StateRegistry.register("NetErrorState", NetErrorView.class);
            StateRegistry.register("ErrorState", BaseStateView.class);
        }
    }

    @Override
    public void onAppStop() {
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "3")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        Logger.debug(TAG, "onAppStop: ");
    }

    @Override
    public void onAppForeground() {
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "4")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        Logger.debug(TAG, "onAppForeground: ");
        // If reading the top activity throws, the error is logged and the foreground work still
        // runs.
        try {
            Activity topActivity = MovieAppInfo.getInstance().getTopActivity();
            // A single-pixel or lock-screen activity on top ends the method before push, config
            // and events are touched.
            if (topActivity != null && (topActivity instanceof SinglePixelActivity || topActivity instanceof LockScreenActivity)) {
                return;
            }
        } catch (Exception e) {
            Logger.error(TAG, e.toString());
        }

        // Binds the push service, forces a config update check, marks the app as foreground and
        // posts AppStartEvent on the default EventBus.
        PushAgent.bindService("tfmovie-accs");
        OrangeConfig.getInstance().forceCheckUpdate();
        MovieAppInfo.getInstance().setAppForeground2(true);
        EventBus.getDefault().post(new AppStartEvent());
        UserProfileManager.getInstance().refreshProfile();
        // Message checks and the red-point fetch need a logged-in user; the profile refresh above
        // runs either way.
        if (LoginHelper.isLogin()) {
            ImMsgServiceImpl.getInstance().checkLatestMsg();
            postAckTransfer();
        }

        // The Flutter call is made only after Flutter initialization reports ready.
        if (FlutterInitHelperKt.isReady()) {
            FlutterBoost.instance().d(false);
        }
    }

    @Override
    public void onAppBackground() {
        if (InstrumentAPI.support(FrameworkStartedReceiver.$surgeonFlag, "5")) {
            FrameworkStartedReceiver.$surgeonFlag.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        Logger.debug(TAG, "onAppBackground: ");
        // Undoes the foreground work: unbinds the push service and clears the foreground flag;
        // unlike onAppForeground, it does not check the top activity.
        PushAgent.unbindService("tfmovie-accs");
        MovieAppInfo.getInstance().setAppForeground2(false);

        if (FlutterInitHelperKt.isReady()) {
            FlutterBoost.instance().d(true);
        }
    }
}
