/*
 * Runs the settings screen: feedback, cache and data cleanup, update check, app-store link, push
 * toggle and logout. initViews wires the item views to onClick, which routes each tap by view id,
 * and sets up the version badge and its update receiver. Cleanup and logout are handed to helper
 * objects built with this activity; they share the public handler and the canClear flags. Logout
 * registers a login-result receiver, schedules handler message 3 and unbinds push; the receiver
 * cancels that message and closes the screen. onDestroy unregisters both receivers, and region and
 * file helpers read and clear local storage.
 */
package com.taobao.movie.android.app.settings.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;
import com.alipay.mobile.mpass.badge.ui.WidgetInfo;
import com.taobao.login4android.broadcast.LoginAction;
import com.taobao.movie.android.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.DebugView;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.RoundedTextView;
import com.taobao.movie.android.integration.model.RegionMo;

import java.io.File;

import unnamed.CacheClearHandler;
import unnamed.SettingsItemListener;
import unnamed.DelayedMessageThread;
import unnamed.CacheClearWorker;
import unnamed.ConfirmClearListener;
import unnamed.SettingsBackClickListener;
import unnamed.DebugViewShowListener;
import unnamed.TouchUpListener;
import unnamed.ClearCacheCancelListener;
import unnamed.FeedbackUrlCallback;
import unnamed.AppStoreDialog;
import unnamed.LoginHelper;
import unnamed.PushHelper;
import unnamed.BadgeUtils;
import unnamed.Md5Utils;
import unnamed.AppContextHolder;
import unnamed.KeyValueStore;
import unnamed.Logger;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = SettingsActivity.class.getSimpleName();
    RoundedTextView newVersionText;
    /**
     * Non-null only while a logout is pending; onDestroy uses this to decide whether to unregister
     * it.
     */
    BroadcastReceiver logoutReceiver = null;
    private View feedbackItem;
    private View optimizeItem;
    private View versionItem;
    private View marketItem;
    private TextView versionText;
    private Button logoutButton;
    private boolean cacheClearing = false;
    private boolean dataClearing = false;
    /**
     * Together with canClearData this gates the optimize item: both must be true to start cleanup,
     * and the tap sets both false.
     */
    private boolean canClearCache = true;
    private boolean canClearData = true;
    private BroadcastReceiver updateReceiver;
    private ViewGroup loadingProgress;
    private View loadingView;
    private ViewGroup rootContainer;
    private CompoundButton pushSwitch;
    /**
     * Built with this activity and public so helper objects can post to it; logout schedules
     * message 3 here.
     */
    public final Handler handler = new CacheClearHandler(this);
    DialogInterface.OnClickListener logoutDialogListener = new ConfirmClearListener(this);
    private String sharedPrefsPath = null;
    private String databasesPath = null;
    private RegionMo region;
    private String accountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity_settings);
        initViews();
        // loadingView is inflated with no parent, so it has no layout params; they are set here
        // before startCacheCleaning adds it to rootContainer.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingView.setLayoutParams(layoutParams);

        // Built from the package name and used by clearSharedPrefs to find the directory whose
        // files it deletes.
        sharedPrefsPath = "/data/data/" + getApplicationContext().getPackageName() + "/shared_prefs";
        databasesPath = "/data/data/" + getApplicationContext().getPackageName() + "/databases";

        // Runs after initViews because it reads versionItem and may remove the click listener that
        // initViews set.
        applyChannelRules();
    }

    private void applyChannelRules() {
        // For this one channel id the version row shows a fixed title, hides its arrow and stops
        // responding to taps.
        if ("212200".equals(AppContextHolder.getInstance().getChannelId())) {
            ((TextView) findViewById(R.id.update_version_text)).setText(R.string.settings_version_title);
            versionItem.findViewById(R.id.righ_arrow).setVisibility(View.INVISIBLE);
            versionItem.setOnClickListener(null);
        }
    }

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        titleBar.setTitle("设置");
        titleBar.setLeftButtonText(getString(R.string.iconf_back));
        titleBar.setLeftButtonBackground(R.drawable.icon_bg_title_button_alpha_0);
        titleBar.setLeftButtonListener(new SettingsBackClickListener(this));
        // Taps on the title are passed through DebugView's listener, which decides when to show
        // the debug view.
        titleBar.getTitleView().setOnClickListener(
                new DebugView.ShowDebugViewListener(new DebugViewShowListener(this)));
    }

    protected void initViews() {
        rootContainer = (ViewGroup) findViewById(R.id.root_container);
        loadingView = LayoutInflater.from(this)
                .inflate(R.layout.progressbar_loading, null);
        loadingProgress = (ViewGroup) loadingView
                .findViewById(R.id.setting_loading_progress);
        // The spinner starts hidden; startCacheCleaning makes it visible when it adds loadingView.
        loadingProgress.setVisibility(View.GONE);

        newVersionText = (RoundedTextView) findViewById(R.id.new_version);
        newVersionText.setVisibility(View.GONE);

        feedbackItem = findViewById(R.id.my_feedback);
        optimizeItem = findViewById(R.id.my_optimize);
        versionItem = findViewById(R.id.my_version);
        marketItem = findViewById(R.id.market);

        logoutButton = (Button) findViewById(R.id.logout_btn);
        versionText = (TextView) findViewById(R.id.version_code);

        feedbackItem.setOnClickListener(this);
        optimizeItem.setOnClickListener(this);
        versionItem.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        marketItem.setOnClickListener(this);
        showFeedbackBadge(this.feedbackItem);

        pushSwitch = (CompoundButton) findViewById(R.id.ckbox_push_switch);
        boolean pushEnabled = PushHelper.isPushEnabled();
        pushSwitch.setChecked(pushEnabled);
        pushSwitch.setOnTouchListener(new TouchUpListener(this));

        // The logout button is shown only for a logged-in user; onResume repeats this check on
        // every return to the screen.
        if (LoginHelper.getInstance().isLoggedIn()) {
            logoutButton.setVisibility(View.VISIBLE);
        }

        // Stays empty if the package lookup fails, so the version label is hidden and any
        // non-empty latest version counts as new.
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText("V" + versionName);
        } catch (Exception e) {
            versionText.setVisibility(View.GONE);
        }

        String latestVersion = Md5Utils.getLatestVersion();
        // Shows the new-version badge when the latest version differs, ignoring case: latest
        // "6.2.0" against installed "6.1.0" shows it, while "6.1.0" against "6.1.0" keeps it
        // hidden.
        if (!TextUtils.isEmpty(latestVersion) && !latestVersion.equalsIgnoreCase(versionName)) {
            newVersionText.setVisibility(View.VISIBLE);
        }

        // Shows the new-version badge whenever an update broadcast arrives, with no version
        // comparison.
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                newVersionText.setVisibility(View.VISIBLE);
            }

        };
        Md5Utils.registerUpdateReceiver(updateReceiver);
    }

    private void showFeedbackBadge(View view) {
        // Returns early when there is no view or context, so no badge is bound.
        if (view == null || view.getContext() == null) {
            return;
        }

        BadgeView badgeView = (BadgeView) view.findViewById(R.id.badge_item_feedback);
        BadgeUtils.applyStyleDelegate(badgeView);
        BadgeUtils.bindWidget(badgeView, "TBMOVIE_TAB_FEEDBACK");
    }

    private void togglePush() {
        // An unchecked switch is turned on at once; turning it off needs a confirmation dialog,
        // and the switch stays checked until that dialog's listener acts.
        if (!pushSwitch.isChecked()) {
            PushHelper.enablePush();
            pushSwitch.setChecked(true);
        } else {
            alert(null, getString(R.string.push_des),
                    getString(R.string.confirm), new ClearCacheCancelListener(this),
                    getString(R.string.cancel), null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.my_feedback) {
            onUTButtonClick("Feedback");
            WidgetInfo widgetInfo =
                    BadgeManager.getInstance(AppContextHolder.getInstance().getContext()).
                            getWidgetInfoByWidgetId("TBMOVIE_TAB_FEEDBACK");
            String url = "feedbacks";
            // open the user's own feedback list only when the badge shows unread messages
            if (widgetInfo != null && widgetInfo.getMsgCountByStyle(BadgeView.STYLE_NUM) > 0) {
                url = "myFeedbacks";
            }
            // The badge is acknowledged before the login check, so it is cleared even if the user
            // cancels login. The chosen url, for example "myFeedbacks" when the count is 3, is
            // passed to the callback.
            BadgeUtils.ackWidget("TBMOVIE_TAB_FEEDBACK");
            LoginHelper.requireLogin(this, null, new FeedbackUrlCallback(this, url));
        } else if (v.getId() == R.id.my_optimize) {
            onUTButtonClick("Optimize");
            if (canClearCache && canClearData) {
                // Both flags are cleared first so repeat taps start no second cleanup while one is
                // running.
                canClearData = canClearCache = false;
                startDataCleaning();
                startCacheCleaning();
            }
        } else if (v.getId() == R.id.my_version) {
            onUTButtonClick("Version");
            Md5Utils.checkUpdate(this, AppContextHolder.getInstance().getChannelId(),
                    AppContextHolder.getInstance().getVersionName(),
                    true);
        } else if (v.getId() == R.id.logout_btn) {
            // Logging out needs confirmation; logoutDialogListener handles the confirm button.
            alert(null, "确定退出？", "确定", logoutDialogListener, "取消", null);
        } else if (v.getId() == R.id.market) {
            onUTButtonClick("Market");
            AppStoreDialog.openMarket(this, AppContextHolder.getInstance().getChannelId());
        }
    }

    private void logout() {
        logoutReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra defaults to the failed ordinal, so only an explicit logout
                // result closes the screen.
                int resultCode = intent.getIntExtra("ACTION_LOGIN_RESULT_KEY",
                        LoginAction.NOTIFY_LOGIN_FAILED.ordinal());
                if (resultCode == LoginAction.NOTIFY_LOGOUT.ordinal()) {
                    // 成功
                    handler.removeMessages(3);
                    SettingsActivity.this.dismissProgressDialog();
                    SettingsActivity.this
                            .finish();
                    LoginHelper.unregisterReceiver(this);
                    // Cleared after unregistering so onDestroy does not unregister the same
                    // receiver a second time.
                    logoutReceiver = null;
                } else {
                    // 退出失败
                    Logger.error(TAG, "logout error. result: " + resultCode);
                }
            }
        };

        // The receiver is registered before anything is triggered, so the result broadcast cannot
        // arrive unheard.
        LoginHelper.registerReceiver(logoutReceiver);
        // message 3 is removed once the logout broadcast arrives
        handler.sendEmptyMessageDelayed(3, 5000);
        this.showProgressDialog(null);
        PushHelper.unbindDevice(new SettingsItemListener(this));

    }

    private void clearSession() {
        // Passes a null Context to the login helper's logout.
        LoginHelper.getInstance().logout((Context) null);
    }

    private void startCacheCleaning() {
        // Adds the inflated loadingView to the root container each time cleanup starts.
        rootContainer.addView(loadingView);
        loadingProgress.setVisibility(View.VISIBLE);
        new DelayedMessageThread(this).start();
    }

    private void startDataCleaning() {
        new CacheClearWorker(this).start();
    }

    /**
     * 清除缓存数据
     */
    private void clearCacheDir() {
        File cacheDir = getApplicationContext().getCacheDir();
        deleteChildFiles(cacheDir);

    }

    public void loadRegion() {
        KeyValueStore store = KeyValueStore.getInstance();
        String regionName = store.getString("user_region_name");
        String regionCode = store.getString("user_region_code");
        // Either value missing falls back to the default: a stored name with an empty code still
        // gives the default region.
        if (TextUtils.isEmpty(regionCode) || TextUtils.isEmpty(regionName)) {
            region = new RegionMo("上海", "310100"); // default when no region is stored
        } else {
            region = new RegionMo(regionName, regionCode);
        }
    }

    public void clearSharedPrefs() {
        File sharedPrefsDir = new File(sharedPrefsPath);
        deleteChildFiles(sharedPrefsDir);
    }

    public void saveRegion(RegionMo region) {
        // Copies the given fields into this activity's own object rather than keeping the caller's
        // instance, then saves both values under the same keys that loadRegion reads.
        if (this.region == null) {
            this.region = new RegionMo(region.regionName, region.cityCode);
        }
        this.region.cityCode = region.cityCode;
        this.region.regionName = region.regionName;
        KeyValueStore store = KeyValueStore.getInstance();
        store.putString("user_region_name", this.region.regionName);
        store.putString("user_region_code", this.region.cityCode);
    }

    private void clearExternalCache() {
        // External cache is touched only while external storage is mounted.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = getApplicationContext().getExternalCacheDir();
            deleteChildFiles(externalCacheDir);
        }
    }

    /**
     * Deletes only the direct children. File.delete removes files and empty directories, so a
     * subdirectory that still holds files remains.
     */
    private void deleteChildFiles(File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            for (File child : file.listFiles()) {
                child.delete();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (LoginHelper.getInstance().isLoggedIn()) {
            logoutButton.setVisibility(View.VISIBLE);
        }
        // The button text is reset on every resume, whatever it showed before.
        logoutButton.setText("退出登录");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The update receiver is always unregistered; the logout receiver only if a logout is
        // still pending.
        Md5Utils.unregisterUpdateReceiver(updateReceiver);
        if (logoutReceiver != null) {
            LoginHelper.unregisterReceiver(logoutReceiver);
        }
    }

}
