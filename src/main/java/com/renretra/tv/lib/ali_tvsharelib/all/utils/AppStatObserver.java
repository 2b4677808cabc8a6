/*
 * Tracks whether the app is in the foreground by listening to activity resume and pause events
 * through the Application lifecycle callbacks, then deciding after a delay. A resume schedules a
 * check after 100 ms, a pause after 3000 ms, and each event cancels any pending check, so only the
 * latest event decides. Quickly switching between activities (one pauses, the next resumes)
 * therefore never reports a background state. The delayed check compares the current "has a
 * resumed activity" flag with the last reported state and notifies listeners only when it changes.
 * The singleton must be created with createInst before getInst is used. freeInstIf tears it down,
 * and every listener must have unregistered before then.
 */
package com.renretra.tv.lib.ali_tvsharelib.all.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;

import com.renretra.tv.lib.ali_tvsharelib.SharelibCtx;

import java.util.LinkedList;

public class AppStatObserver {

    private static AppStatObserver mInst;
    private LinkedList<IAppStatListener> mListeners = new LinkedList<>();
    private Handler mHandler = new Handler();
    private WeakReferenceEx<Activity> mTopActivity;
    private boolean mHaveTopActivity;
    private Boolean mIsForeground;

    private Application.ActivityLifecycleCallbacks mActivityLifeCb =
            new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    // mTopActivity is not cleared on pause, so top() keeps returning the last
                    // resumed activity while the app is in the background, as long as the
                    // reference still yields it.
                    mTopActivity = new WeakReferenceEx<>(activity);
                    mHaveTopActivity = true;

                    // Replaces any pending check. For example, if A pauses at t=0 its check is due
                    // at 3000; if B resumes at t=200 the check moves to 300, sees a top activity,
                    // and no background callback fires.
                    mHandler.removeCallbacks(mDelayCheckRunnable);
                    mHandler.postDelayed(mDelayCheckRunnable, DELAY_CHECK_FG_DURATION);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    mHaveTopActivity = false;

                    mHandler.removeCallbacks(mDelayCheckRunnable);
                    // The long delay gives the next activity time to resume before the app is
                    // declared to be in the background.
                    mHandler.postDelayed(mDelayCheckRunnable, DELAY_CHECK_BG_DURATION);
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };

    @SuppressWarnings("AnonymousInnerClassMayBeStatic")
    private Runnable mDelayCheckRunnable = new Runnable() {
        @Override
        public void run() {
            boolean haveTop = mHaveTopActivity;
            // A null mIsForeground means nothing has been reported yet, so the first check always
            // notifies, even when the state is background.
            boolean needNotify = (mIsForeground == null || mIsForeground != haveTop);
            mIsForeground = haveTop;
            if (needNotify) {
                LogEx.i(tag(), "is foreground: " + mIsForeground);
                if (mIsForeground) {
                    // Iterates over a snapshot array, so a listener can register or unregister
                    // inside its callback without disturbing the loop.
                    for (IAppStatListener listener : mListeners.toArray(new IAppStatListener[]{})) {
                        listener.onAppForeground();
                    }
                } else {
                    // notify background in reverse registration order
                    IAppStatListener[] listeners = mListeners.toArray(new IAppStatListener[]{});
                    for (int i = listeners.length - 1; i >= 0; i--) {
                        listeners[i].onAppBackground();
                    }
                }
            }
        }
    };

    public static void createInst() {
        AssertEx.logic(null == mInst);
        mInst = new AppStatObserver();
    }

    public static void freeInstIf() {
        if (null != mInst) {
            // mInst is cleared before closeObj runs, so haveInst already reports false during
            // teardown.
            AppStatObserver inst = mInst;
            mInst = null;
            inst.closeObj();
        }
    }

    public static AppStatObserver getInst() {
        AssertEx.logic(null != mInst);
        return mInst;
    }

    public static boolean haveInst() {
        return null != mInst;
    }

    private String tag() {
        return LogEx.tag(this);
    }

    private AppStatObserver() {
        LogEx.i(tag(), "hit");

        ((Application) SharelibCtx.ctx()).registerActivityLifecycleCallbacks(mActivityLifeCb);
    }

    private void closeObj() {
        LogEx.i(tag(), "hit");

        mHandler.removeCallbacks(mDelayCheckRunnable);
        ((Application) SharelibCtx.ctx()).unregisterActivityLifecycleCallbacks(mActivityLifeCb);
        // All listeners must have called unregisterListenerIf before the instance is freed; this
        // asserts that the list is empty.
        AssertEx.checkEmptyArr(mListeners.toArray(), getClass().getName());
    }

    public void registerListener(IAppStatListener listener) {
        AssertEx.logic(null != listener);
        AssertEx.logic("duplicated register", !mListeners.contains(listener));
        mListeners.add(listener);
        // A late listener is told the current state right away; before the first delayed check it
        // gets no call at all.
        if (null != mIsForeground) {
            if (mIsForeground) {
                listener.onAppForeground();
            } else {
                listener.onAppBackground();
            }
        }
    }

    public void unregisterListenerIf(IAppStatListener listener) {
        AssertEx.logic(null != listener);
        mListeners.remove(listener);
    }

    public boolean isAppForeground() {
        // Reports false until the first delayed check has run.
        return null != mIsForeground ? mIsForeground : false;
    }

    public @Nullable Activity top() {
        return null != mTopActivity ? mTopActivity.get() : null;
    }

    public interface IAppStatListener {
        void onAppBackground();

        void onAppForeground();
    }

    /**
     * Both delays are in milliseconds and are passed to Handler.postDelayed.
     */
    private static final int DELAY_CHECK_BG_DURATION = 3000;
    private static final int DELAY_CHECK_FG_DURATION = 100;
}
