/*
 * Base activity that hands lifecycle, tracking, dialog and navigation calls to an
 * ActivityHelperWrapper built in onCreate, and adds crash guards around framework calls. onCreate
 * builds the wrapper and registers a fragment callback before super.onCreate. If either step
 * fails, the activity finishes early. Otherwise it sets the screen-capture background, the action
 * bar with an MTitleBar, the status bar color and the view-track delegates from the ViewPoint
 * annotation, which onContentChanged later binds to views. Most methods use activityHelperWrapper
 * without a null check, so they need onCreate to have built it. Subclasses customize through hooks
 * such as needSetStatusBarColor, hasActivityTitleBar, initTitleBar, getProperties and onFinish.
 */
package com.taobao.movie.android.commonui.component;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.taobao.movie.android.ut.ViewTrackDelegate;
import com.velnotor.onearch.adapter.state.StateViewManager;
import com.taobao.movie.android.arch.annotation.ViewPoint;
import com.taobao.movie.android.bricks.R;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.wrapper.ActivityHelperWrapper;
import com.taobao.movie.android.commonui.wrapper.ActivityHelperWrapperImpl;
import com.taobao.movie.android.commonui.wrapper.MovieActivityResponsible;
import com.taobao.movie.android.utils.WidgetUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import com.taobao.movie.android.commonui.utils.StatusBarManager;
import unnamed.FailureMonitor;
import unnamed.ErrorCodeTracker;
import unnamed.UtTracker;
import unnamed.StringBuilderUtil2;
import unnamed.Logger4;
import unnamed.ResumeTaskQueue;

/**
 * Activity基类，在这里添加可以传递给子类的一些常用方法
 */
public class BaseActivity extends AppCompatActivity implements StateViewManager.IStateFeature, IActivityContainer, MTitleBar.OnDoubleClickListener, MovieActivityResponsible {
    private static final String TAG = "BaseActivity";

    /**
     * Passed to the wrapper's onResume and onPause on every call.
     */
    protected boolean skipUT = false;

    /**
     * mTitleBar is this activity's own bar, made in setupActionBar. realMTitleBar is whichever bar
     * was last installed: this one, or a fragment's bar from setupFragmentActionBar.
     */
    protected MTitleBar mTitleBar;
    protected MTitleBar realMTitleBar;
    protected StatusBarManager statusBarManager;
    protected ActivityHelperWrapper activityHelperWrapper;

    /**
     * Delegates built from the ViewPoint annotation in onCreate and held until onContentChanged
     * can find their views. Stays null until the first delegate is added.
     */
    private List<ViewTrackDelegate> pendingViewTrackDelegates;

    /**
     * Tags each fragment's root view with its fragment under fragment_root, so code holding only a
     * view can reach the owning fragment. Registered with recursive true, so child fragments are
     * tagged too.
     */
    private FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
            v.setTag(R.id.fragment_root, f);
        }
    };

    /**
     * Returns this so the call can be chained.
     */
    public BaseActivity setSkipUT(boolean skipUT) {
        this.skipUT = skipUT;
        return this;
    }

    @Override
    public void setUTPageEnable(boolean enable) {
        // Guarded because the wrapper stays null if its constructor threw in onCreate.
        if (activityHelperWrapper != null) {
            activityHelperWrapper.setUTPageEnable(enable);
        }
    }

    @Override
    public void setUTPageName(String pageName) {
        if (activityHelperWrapper != null) {
            activityHelperWrapper.setUTPageName(pageName);
        }
    }

    /**
     * Unlike the two setters above, this and the delegating methods below have no null guard, so
     * they must run only after onCreate has built the wrapper.
     */
    @Override
    public void updateUTPageProperties(Properties properties) {
        activityHelperWrapper.updateUTPageProperties(properties);
    }

    @Override
    public void onUTButtonClick(String controlName, String... controlChat) {
        activityHelperWrapper.onUTButtonClick(controlName, controlChat);
    }

    @Override
    public String getUTPageName() {
        return activityHelperWrapper.getUTPageName();
    }

    @Override
    public String getPageSPM() {
        return activityHelperWrapper.getPageSPM();
    }

    @Override
    public void updateSPM(String spm) {
        activityHelperWrapper.updateSPM(spm);
    }

    @Nullable
    @Override
    public String querySavedPageProperty(@Nullable String keyName) {
        return activityHelperWrapper.querySavedPageProperty(keyName);
    }

    /**
     * Hook that returns null here. Subclasses override it to supply the properties handed to the
     * wrapper on each onResume.
     */
    public Properties getProperties() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Becomes true only when the wrapper was built, its onCreate ran and the fragment callback
        // was registered.
        boolean wrapperInited = false;
        Logger4.c(TAG, this + "onCreate");
        try {
            // A failure here is only logged. It is acted on after super.onCreate, so that finish()
            // then runs on a created activity.
            activityHelperWrapper = new ActivityHelperWrapperImpl(this);
            activityHelperWrapper.onCreate(savedInstanceState);
            getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
            wrapperInited = true;
        } catch (Exception e) {
            Logger4.e(TAG, Log.getStackTraceString(e));
        }

        try {
            // If the wrapper setup failed, the forced exception takes the same path as a failing
            // super.onCreate: unregister the callback, finish, and return before the setup steps
            // below.
            super.onCreate(savedInstanceState);
            if (!wrapperInited) {
                throw new RuntimeException("not init");
            }
        } catch (Exception e) {
            Logger4.e(TAG, Log.getStackTraceString(e));
            try {
                getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
                finish();
                // Skips the setup steps. If unregistering or finish itself throws, control falls
                // through and the setup steps still run.
                return;
            } catch (Exception e1) {
                Logger4.e(TAG, Log.getStackTraceString(e1));
            }
        }

        // Runs only after the wrapper and super.onCreate succeeded. setupActionBar runs before
        // setStatusBarColor and setupViewPoint, and shortcutUT reports through the ready wrapper.
        setupScreenCap();
        setupActionBar();
        setStatusBarColor();
        setupViewPoint();
        shortcutUT();
    }

    // 将intent中传入的截图设为窗口背景
    private void setupScreenCap() {
        // Reads an optional Bitmap extra. If it is absent, the window keeps its normal background.
        Bitmap cap = getIntent().getParcelableExtra("extra_screen_cap");
        if (cap != null) {
            BitmapDrawable bg = new BitmapDrawable(getResources(), cap);
            WidgetUtil.setBackgroundOnMainThread(getWindow().getDecorView(), bg);
        }
    }

    private void setupViewPoint() {
        // Read from the runtime class, so the annotation on the concrete subclass decides which
        // delegates exist. One delegate is made per listed class.
        ViewPoint viewPoint = getClass().getAnnotation(ViewPoint.class);
        if (viewPoint != null) {
            Class[] byDelegates = viewPoint.value();
            for (Class viewTrackDelegateClass : byDelegates) {
                ViewTrackDelegate delegate = (ViewTrackDelegate) UtTracker.INSTANCE.createViewTrackDelegate(viewTrackDelegateClass);
                if (pendingViewTrackDelegates == null) {
                    pendingViewTrackDelegates = new ArrayList<>();
                }
                pendingViewTrackDelegates.add(delegate);
            }
        }
    }

    private void shortcutUT() {
        if (getIntent() != null) {
            String dataString = getIntent().getDataString();
            // Reports a "shortcuts" click carrying the full URI only when the intent data starts
            // with the shortcut prefix. Empty or missing data reports nothing.
            if (!TextUtils.isEmpty(dataString) && dataString != null
                    && dataString.startsWith("tbmovie://taobao.com/shortcuts")) {
                onUTButtonClick("shortcuts", "uri", dataString);
            }
        }
    }

    @Override
    protected void onResume() {
        Logger4.c(TAG, this + "onResume");
        super.onResume();
        // Queued resume tasks run on every resume, before the wrapper's onResume receives
        // getProperties() and skipUT.
        ResumeTaskQueue.getInstance().runTasks();
        activityHelperWrapper.onResume(getProperties(), skipUT);

    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // Drains the list from the front, so each delegate is tried once. A delegate whose view id
        // is not in the layout is still removed and not retried on a later setContentView. For
        // example, with two delegates where only one view is found, one onViewInit call is made
        // and the list ends empty.
        while (pendingViewTrackDelegates != null && pendingViewTrackDelegates.size() > 0) {
            ViewTrackDelegate trackDelegate = pendingViewTrackDelegates.remove(0);
            if (trackDelegate != null) {
                int id = trackDelegate.viewId();
                View trackedView = findViewById(id);
                if (trackedView != null) {
                    trackDelegate.onViewInit(trackedView);
                }
            }
        }
    }

    @Nullable
    public <Delegate extends ViewTrackDelegate> Delegate findViewTrackDelegate(@NonNull Class<Delegate> clz) {
        // Looks up through UtTracker rather than the pending list, so it still works after
        // onContentChanged has consumed that list.
        return UtTracker.INSTANCE.findViewTrackDelegate(clz);
    }

    @Override
    protected void onPause() {
        Logger4.c(TAG, this + "onPause");

        super.onPause();
        activityHelperWrapper.onPause(skipUT);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The wrapper stores the new intent before super runs. getNewIntent and clearNewIntent
        // read and reset that stored intent.
        activityHelperWrapper.onNewIntent(intent);
        super.onNewIntent(intent);
    }

    public void clearNewIntent() {
        activityHelperWrapper.cleaNewIntent();
    }

    public Intent getNewIntent() {
        return activityHelperWrapper.getNewIntent();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Any exception is reported instead of thrown, so a failed save does not crash the app. If
        // super throws, the wrapper's own save step is skipped.
        try {
            // 使用当前类的ClassLoader处理Bundle
            if (outState != null && this.getClass().getClassLoader() != null) {
                outState.setClassLoader(this.getClass().getClassLoader());
            }
            super.onSaveInstanceState(outState);
            activityHelperWrapper.onSaveInstanceState(outState);
        } catch (Exception ex) {
            // Each failure is reported twice: as a failure message and as a custom event. Both
            // name the superclass and the method.
            FailureMonitor.commitFailureWithMessage("1810001",
                    StringBuilderUtil2.createBuilder("ErrorMsg:").append(ex.getMessage())
                            .append("---SuperInfo:").append(this.getClass().getSuperclass().getName())
                            .append("---Method: onSaveInstanceState").toString());
            UtTracker.INSTANCE.newCustomEvent().setEventName("SaveStateError").setArgs(
                    "ErrorMsg", ex.getMessage(), "SuperInfo", this.getClass().getSuperclass().getName(), "Method", "onSaveInstanceState"
            ).send();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            if (savedInstanceState != null && this.getClass().getClassLoader() != null) {
                savedInstanceState.setClassLoader(this.getClass().getClassLoader());
            }
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception ex) {
            FailureMonitor.commitFailureWithMessage("1810001",
                    StringBuilderUtil2.createBuilder("ErrorMsg:").append(ex.getMessage())
                            .append("---SuperInfo:").append(this.getClass().getSuperclass().getName())
                            .append("---Method: onRestoreInstanceState").toString());
            // Uses the same event name as the save path. The Method argument tells the two apart.
            UtTracker.INSTANCE.newCustomEvent().setEventName("SaveStateError").setArgs(
                    "ErrorMsg", ex.getMessage(), "SuperInfo", this.getClass().getSuperclass().getName(), "Method", "onRestoreInstanceState"
            ).send();
        }
    }

    @Override
    protected void onStart() {
        Logger4.c(TAG, this + "onStart");
        super.onStart();
        activityHelperWrapper.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        // onFinish runs only when the stop comes from the activity finishing, not when it is
        // merely sent to the background.
        if (isFinishing()) {
            onFinish();
        }
    }


    /**
     * total activity destroy;
     */
    protected void onFinish() {
    }

    @Override
    protected void onDestroy() {
        Logger4.c(TAG, this + "onDestroy");

        // Separate try blocks ensure a wrapper failure cannot skip super.onDestroy. Both failures
        // are only logged.
        try {
            activityHelperWrapper.onDestroy();
            getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
        } catch (Exception e) {
            Logger4.d(TAG, e);
        }
        try {
            super.onDestroy();
        } catch (Exception e) {
            Logger4.d(TAG, e);
        }
    }

    @Override
    public void finish() {
        try {
            // Also reached from the onCreate failure path while the wrapper may be null. The
            // resulting exception is caught, so super.finish still runs.
            activityHelperWrapper.finish();
        } catch (Exception e) {
            Logger4.d(TAG, e);
        }
        try {
            super.finish();
        } catch (Exception e) {
            Logger4.d(TAG, e);
        }
    }

    public void finishDelay() {
        // The Handler posts on the calling thread's looper. The activity finishes 300 ms later,
        // and the Runnable holds the activity until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 300);
    }

    private void setStatusBarColor() {
        int color = needSetStatusBarColor();

        // -1 means no change. Any other value from needSetStatusBarColor is applied, which needs
        // getStatusBarManager to return a non-null manager.
        if (color != -1) {
            getStatusBarManager().setStatusBarColor(color);
        }
    }

    /**
     * Hook returning -1 by default, so the status bar is left untouched unless a subclass returns
     * a color.
     */
    protected int needSetStatusBarColor() {
        return -1;
    }

    public StatusBarManager getStatusBarManager() {
        // Created lazily on first call. It stays null when needStatusBarManager returns false, so
        // callers must allow for null in that case.
        if (statusBarManager == null && needStatusBarManager()) {
            statusBarManager = new StatusBarManager(this);
        }
        return statusBarManager;
    }

    public boolean needStatusBarManager() {
        return true;
    }

    public MTitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    public void onDoubleClick() {

    }

    protected void backToPortrait() {
        // Forces portrait only when the current configuration is landscape.
        if (isFullScreen()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    protected boolean isFullScreen() {
        return getResources() != null
                && getResources().getConfiguration() != null
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The bar is only created and configured here. It is attached to the action bar later, in
     * onCreateOptionsMenu. Nothing happens if there is no support action bar or
     * hasActivityTitleBar returns false.
     */
    protected void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowCustomEnabled(true);
            if (hasActivityTitleBar()) {
                mTitleBar = new MTitleBar(BaseActivity.this);
                mTitleBar.setOnDoubleClickListener(this);
                initTitleBar(mTitleBar);
                // 如果有titlebar，应该给realMTitleBar赋值
                realMTitleBar = mTitleBar;
            }
        }
    }


    /**
     * Hook. Returning false leaves mTitleBar null, so onCreateOptionsMenu attaches no custom view.
     */
    public boolean hasActivityTitleBar() {
        return true;
    }

    /**
     * 子类实现自己的TitleBar，添加backIcon和Menu
     *
     * @param mTitleBar
     */
    public void initTitleBar(MTitleBar mTitleBar) {

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Each orientation request, including those from backToPortrait, schedules a run of the
        // resume task queue 1000 ms later on the calling thread's Handler.
        super.setRequestedOrientation(requestedOrientation);

        // 延迟执行恢复任务
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ResumeTaskQueue.getInstance().runTasks();
            }
        },1000);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        ActionBar actionBar = getSupportActionBar();
        // Installs the activity's own bar full size as the custom view. This resets realMTitleBar
        // to it, replacing any fragment bar set earlier through setupFragmentActionBar.
        if (actionBar != null && mTitleBar != null) {
            ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            actionBar.setCustomView(mTitleBar, layoutParams);
            realMTitleBar = mTitleBar;
        }
        // Returning false means no options menu is shown. The method is used only to attach the
        // title bar.
        return false;
    }

    @Override
    public void startActivity(Intent intent) {
        // The wrapper sees every outgoing intent before launch. A missing target activity is
        // logged instead of thrown.
        activityHelperWrapper.beforeStartActivity(intent);
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger4.d(TAG, e);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        activityHelperWrapper.beforeStartActivity(intent);
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Logger4.d(TAG, e);
        }

    }

    @Override
    public void startActivityFromFragment(android.app.Fragment fragment, Intent intent, int requestCode) {
        // Unlike the two methods above, the fragment variants do not catch
        // ActivityNotFoundException.
        activityHelperWrapper.beforeStartActivity(intent);
        super.startActivityFromFragment(fragment, intent, requestCode);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        activityHelperWrapper.beforeStartActivity(intent);
        super.startActivityFromFragment(fragment, intent, requestCode);
    }


    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // The wrapper may consume the long press. Only when it returns false does the framework
        // handle it.
        if (activityHelperWrapper.onKeyLongPress(keyCode, event)) {
            return true;
        } else {
            return super.onKeyLongPress(keyCode, event);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The wrapper sees each event before normal dispatch. Any exception is reported with a
        // fixed code, and the event is marked unhandled by returning false.
        try {
            activityHelperWrapper.dispatchTouchEvent(event);
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            ErrorCodeTracker.report("2400003", false);
            return false;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        activityHelperWrapper.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        activityHelperWrapper.onUserLeaveHint();
    }

    @Override
    public void onBackPressed() {
        // The wrapper is notified after the framework has handled back, which may already have
        // finished the activity.
        super.onBackPressed();
        activityHelperWrapper.onBackPressed();
    }

    public void setEnableFc(boolean enable) {
        activityHelperWrapper.setEnableFc(enable);
    }

    public boolean isEnableFc() {
        return activityHelperWrapper.isEnableFc();
    }

    /**
     * Unchecked cast: the caller chooses T, and a wrong type fails with ClassCastException where
     * the result is used.
     */
    public <T extends BaseActivity> T getBaseActivity() {
        return (T) this;
    }

    @Override
    public void startExpoTrack(Activity activity) {

        activityHelperWrapper.startExpoTrack(activity);
    }

    public MTitleBar getRealMTitleBar() {
        return realMTitleBar;
    }

    /**
     * This and the other empty overrides are no-ops here. Subclasses that need error views or
     * toasts must override them.
     */
    @Override
    public void showErrorView(@Nullable Activity activity, @Nullable String errorText, @Nullable String errorBtnText, @Nullable StateViewManager.IStateViewListener listener) {

    }

    @Override
    public void hideErrorView(@Nullable Activity activity) {

    }

    @Override
    public void showLoadingDialog(@Nullable Activity activity, @Nullable String text, boolean cancelAble) {
        // The activity and cancelAble arguments are ignored. Only the text reaches the progress
        // dialog.
        showProgressDialog(text);
    }

    @Override
    public void hideLoadingDialog(@Nullable Activity activity) {
        dismissProgressDialog();
    }

    @Override
    public void showToast(@NonNull String errorText) {

    }

    @Override
    public void showProgressDialog(String message) {
        activityHelperWrapper.showProgressDialog(message);
    }

    @Override
    public void dismissProgressDialog() {
        activityHelperWrapper.dismissProgressDialog();
    }

    @Override
    public void showProgressDialog(String message, boolean cancel) {
        activityHelperWrapper.showProgressDialog(message, cancel);
    }

    @Override
    public void showProgressDialog(CharSequence message) {
        activityHelperWrapper.showProgressDialog(message);
    }

    @Override
    public void showProgressDialog(CharSequence message, boolean cancel, boolean canceledOnTouchOutside) {

        activityHelperWrapper.showProgressDialog(message, cancel, canceledOnTouchOutside);
    }

    @Override
    public void showProgressDialog(String message, boolean cancel, DialogInterface.OnCancelListener cancelListener) {
        activityHelperWrapper.showProgressDialog(message, cancel, cancelListener);
    }

    @Override
    public void showProgressDialog(CharSequence message, boolean cancel, DialogInterface.OnCancelListener cancelListener) {
        activityHelperWrapper.showProgressDialog(message, cancel, cancelListener);
    }

    @Override
    public void alert(final String title, final CharSequence message, final String positiveButtonText, final DialogInterface.OnClickListener positiveListener, final String negativeButtonText, final DialogInterface.OnClickListener negativeListener, final boolean autoDismiss, boolean isEmpty) {

        activityHelperWrapper.alert(title, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener, autoDismiss, isEmpty);
    }

    @Override
    public void alert(final String title, final String message, final String positiveButtonText, final DialogInterface.OnClickListener positiveListener, final String negativeButtonText, final DialogInterface.OnClickListener negativeListener) {

        activityHelperWrapper.alert(title, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener);
    }

    @Override
    public void alert(String title, String message, String positiveButtonText, DialogInterface.OnClickListener positiveListener, String negativeButtonText, DialogInterface.OnClickListener negativeListener, Boolean value) {

        // The Boolean argument is dropped, so this behaves like the six-argument alert.
        activityHelperWrapper.alert(title, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener);
    }

    @Override
    public void alert(final String title, final CharSequence message, final String positiveButtonText, final DialogInterface.OnClickListener positiveListener, final String negativeButtonText, final DialogInterface.OnClickListener negativeListener, Boolean value, View view, boolean autoDismiss, boolean isEmpty) {

        activityHelperWrapper.alert(title, message, positiveButtonText, positiveListener, negativeButtonText, negativeListener, value, view, autoDismiss, isEmpty);
    }

    @Override
    public void alertTips(final String version, final String msg, final String positiveText,
                          final DialogInterface.OnClickListener positiveListener) {

        activityHelperWrapper.alertTips(version, msg, positiveText, positiveListener);
    }

    @Override
    public Dialog getAlertDialog() {
        return activityHelperWrapper.getAlertDialog();
    }

    @Override
    public void toast(String text, int duration) {
        activityHelperWrapper.toast(text, duration);
    }

    @Override
    public void alert(final String title, final String message, final String positiveButtonText, final DialogInterface.OnClickListener positiveListener) {

        activityHelperWrapper.alert(title, message, positiveButtonText, positiveListener);
    }

    @Override
    public void setupFragmentActionBar(MTitleBar titleBar) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Nothing happens if there is no action bar or titleBar is null. mTitleBar is left
            // unchanged, so a later onCreateOptionsMenu can reinstall the activity's own bar.
            if (titleBar != null) {
                ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
                        ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                actionBar.setCustomView(titleBar, layoutParams);
                //手动确定高度
                titleBar.measure(0, 0);
                // measure(0, 0) uses an UNSPECIFIED spec, so the bar gets its own wanted size
                // before the custom view is shown.
                actionBar.setDisplayShowCustomEnabled(true);
                realMTitleBar = titleBar;
            }
        }

    }
}
