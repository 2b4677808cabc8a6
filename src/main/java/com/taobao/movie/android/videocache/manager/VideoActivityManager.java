/*
 * Tracks whether the app is in the foreground and which activity was resumed most recently,
 * through one MovieApplicationLifecycle owned by a lazily created singleton. That callbacks object
 * counts started minus stopped activities in an AtomicInteger and keeps a weak reference to the
 * last resumed activity. The manager's getTopActivity and isAppInBackground only read those two
 * values. When the count falls to zero or below, the callbacks empty VideoCacheManager's in-memory
 * M3U8 cache. Each public method first checks InstrumentAPI.support for its id on the static
 * $surgeonFlag and, if supported, returns surgeon$dispatch's result instead of running its own
 * body.
 */
package com.taobao.movie.android.videocache.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicInteger;

public class VideoActivityManager {
    /**
     * Created together with the manager, and the manager is a singleton, so this is the one
     * callbacks instance that all reads go through.
     */
    private MovieApplicationLifecycle mLifecyclerCallbacks = new MovieApplicationLifecycle();
    private static transient ISurgeon $surgeonFlag;

    /**
     * Initialization-on-demand holder: INSTANCE is built on first access to this class, and the
     * JVM's class-initialization locking makes that creation thread-safe.
     */
    private static class VideoActivityManagerHolder {
        private static VideoActivityManager INSTANCE = new VideoActivityManager();

        static VideoActivityManager getInstance() {
            return VideoActivityManagerHolder.INSTANCE;
        }
    }

    private VideoActivityManager() {
    }

    public static VideoActivityManager getInstance() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "1") ? (VideoActivityManager) iSurgeon.surgeon$dispatch("1", new Object[0]) : VideoActivityManagerHolder.getInstance();
    }

    /**
     * The counter and top activity only change once this object is registered for activity
     * lifecycle callbacks. Until then isAppInBackground stays true and getTopActivity stays null.
     */
    public Application.ActivityLifecycleCallbacks getLifecyclerCallbacks() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? (Application.ActivityLifecycleCallbacks) iSurgeon.surgeon$dispatch("2", new Object[]{this}) : this.mLifecyclerCallbacks;
    }

    public Activity getTopActivity() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (Activity) iSurgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.mLifecyclerCallbacks.getTopActivity();
    }

    public boolean isAppInBackground() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "3") ? ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue() : this.mLifecyclerCallbacks.isAppInBackground();
    }

    public static class MovieApplicationLifecycle implements Application.ActivityLifecycleCallbacks {
        private static transient ISurgeon $surgeonFlag;
        /**
         * Replaced on every resume and never cleared on stop or destroy, so it can point to a
         * stopped activity, or yield null once that activity has been collected.
         */
        private WeakReference<Activity> mActivityWeakReference;
        private AtomicInteger mActivityCounter = new AtomicInteger(0);

        private MovieApplicationLifecycle() {
        }

        /**
         * Returns null before any activity has resumed, or after the referenced activity has been
         * garbage-collected.
         */
        public Activity getTopActivity() {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "2")) {
                return (Activity) iSurgeon.surgeon$dispatch("2", new Object[]{this});
            }
            WeakReference<Activity> mActivityWeakReference = this.mActivityWeakReference;
            if (mActivityWeakReference != null) {
                return mActivityWeakReference.get();
            }
            return null;
        }

        /**
         * Background means the count is exactly zero. A negative count therefore reads as
         * foreground here, although onActivityStopped still clears the cache for it.
         */
        public boolean isAppInBackground() {
            ISurgeon iSurgeon = $surgeonFlag;
            return InstrumentAPI.support(iSurgeon, "3") ? ((Boolean) iSurgeon.surgeon$dispatch("3", new Object[]{this})).booleanValue() : this.mActivityCounter.get() == 0;
        }

        /**
         * Records the resumed activity as the top one by wrapping it in a new weak reference,
         * dropping the previous one.
         */
        @Override
        public void onActivityResumed(Activity activity) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "5")) {
                iSurgeon.surgeon$dispatch("5", new Object[]{this, activity});
            } else {
                mActivityWeakReference = new WeakReference<>(activity);
            }
        }

        /**
         * This callback, like paused, destroyed and save-instance-state below, has no effect apart
         * from its dispatch branch.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "1")) {
                iSurgeon.surgeon$dispatch("1", new Object[]{this, activity, bundle});
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "4")) {
                iSurgeon.surgeon$dispatch("4", new Object[]{this, activity});
            } else {
                this.mActivityCounter.incrementAndGet();
            }
        }

        /**
         * Example: A starts (1), B starts (2), A stops (1) and the app stays in the foreground;
         * when B stops (0), the app is in the background and the M3U8 cache is cleared.
         */
        @Override
        public void onActivityStopped(Activity activity) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "7")) {
                iSurgeon.surgeon$dispatch("7", new Object[]{this, activity});
                return;
            }
            this.mActivityCounter.decrementAndGet();
            // The test is <= 0 rather than == 0, so every stop that leaves the count at or below
            // zero runs the clear again.
            if (this.mActivityCounter.get() <= 0) {
                VideoCacheManager.getInstance().clearM3U8InnerCache();
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "9")) {
                iSurgeon.surgeon$dispatch("9", new Object[]{this, activity});
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "6")) {
                iSurgeon.surgeon$dispatch("6", new Object[]{this, activity});
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            ISurgeon iSurgeon = $surgeonFlag;
            if (InstrumentAPI.support(iSurgeon, "8")) {
                iSurgeon.surgeon$dispatch("8", new Object[]{this, activity, bundle});
            }
        }
    }
}
