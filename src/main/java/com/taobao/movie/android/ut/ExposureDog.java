/*
 * Sends exposure hits for one view, or for the current page when no view is given. Callers chain
 * the setters and then call track(), which picks one of three paths. With no view, a single
 * expdata entry is sent at once as event 2201. The attach path uses AttachTracker and LayoutWaiter
 * to time when the view is exposed and sends that duration when the view detaches. The deferred
 * path waits, through ExposureObserver, until the host FragmentActivity is resumed and then tags
 * the view on the default tracker.
 */
package com.taobao.movie.android.ut;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ut.mini.UTAnalytics;
import com.ut.mini.UTPageHitHelper;
import com.ut.mini.exposure.TrackerFrameLayout;
import com.ut.mini.internal.UTOriginalCustomHitBuilder;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppLogger;

public class ExposureDog {
    /**
     * When true and a block is set, track() registers the block with the tracker for immediate
     * commit.
     */
    private boolean commitImmediately;
    /**
     * Used only to post the deferred path when track() runs off the main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private View view;
    private Map<String, String> exArgs;
    private String block;
    private boolean spmEnabled;
    private String viewId;
    private boolean trackVisibility;
    /**
     * Normalized copy kept by setSpm; on both no-attach paths it wins over the spm stored on the
     * view or the page spm.
     */
    private String spm;
    /**
     * Selects the AttachTracker path in track() instead of the lifecycle-deferred path.
     */
    private boolean attachImmediately;
    private String pageName;
    /**
     * A null view makes track() go straight to sendWithoutView, ignoring every view-related
     * option.
     */
    ExposureDog(@Nullable View view){
        this.view = view;
    }

    public ExposureDog setBlock(@NonNull String block) {
        this.block = block;
        return this;
    }

    public ExposureDog setViewId(@Nullable String viewId) {
        this.viewId = viewId;
        return this;
    }

    public ExposureDog setPageName(@Nullable String pageName) {
        this.pageName = pageName;
        return this;
    }

    public ExposureDog setSpm(@Nullable String spm) {
        // The raw value is stored on the view before the normalized copy is kept, so later lookups
        // through getSpm(view) can also find it.
        UtTracker.getInstance().setSpm(view, spm);
        this.spm = UtTracker.getInstance().normalizeSpm(spm);
        return this;
    }

    public ExposureDog enableSpmTracking(){
        this.spmEnabled = true;
        return this;
    }

    public ExposureDog enableAttachImmediately(){
        this.attachImmediately = true;
        return this;
    }

    public ExposureDog addExArg(@Nullable String key, @Nullable String value){
        // The map is created even when the pair is dropped, so later code that adds to exArgs
        // finds a map.
        if(exArgs == null){
            exArgs = new HashMap<>();
        }
        if(key != null && value != null){
            exArgs.put(key, value);
        }
        return this;
    }

    public ExposureDog addExArgs(@Nullable Map<String,String> exArgs){
        if(this.exArgs == null){
            this.exArgs = new HashMap<>();
        }
        if(exArgs != null){
            this.exArgs.putAll(exArgs);
        }
        return this;
    }

    /**
     * Takes alternating keys and values; for ("k1","v1","k2") it puts k1=v1 and ignores the
     * trailing "k2".
     */
    public ExposureDog addExArgPairs(@Nullable String ... exArgs){
        if(this.exArgs == null){
            this.exArgs = new HashMap<>();
        }
        if(exArgs != null){
            for(int i=0;i<exArgs.length; i+=2){
                if(i + 1 >= exArgs.length){
                    return this;
                }
                this.exArgs.put(exArgs[i], exArgs[i+1]);
            }
        }
        return this;
    }

    public ExposureDog enableImmediateCommit(){
        commitImmediately = true;
        return this;
    }

    public ExposureDog enableVisibilityCheck(){
        trackVisibility = true;
        return this;
    }

    public void track(){
        if(view == null){
            sendWithoutView();
            return;
        }
        // The hide watcher is registered before branching, so it applies to both the attach and
        // the deferred path.
        if(trackVisibility){
            commitOnHide();
        }
        // Resolved here, before the spm line below, because that line embeds viewId.
        if(TextUtils.isEmpty(viewId)){
            viewId = UtTracker.getInstance().getViewId(view);
        }
        if(spmEnabled){
            // For block "list" and viewId "item" the view's spm becomes "list.item".
            UtTracker.getInstance().setSpm(view, block + "." + viewId);
        }
        if (commitImmediately && !TextUtils.isEmpty(block)) {
            // Failures here are only printed, so tracking continues without immediate commit.
            try {
                UTAnalytics.getInstance().getDefaultTracker().setCommitImmediatelyExposureBlock(block);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(attachImmediately){
            // Only pageName, block and exArgs reach AttachTracker; spm and viewId are read from
            // the view again when it detaches.
            attachTracker(view, pageName, block, exArgs);
        }else{
            runOnMainThread(()->trackDeferred());
        }
    }

    private void trackDeferred(){
        trackWhenResumed();
    }

    // commits pending exposure data once the view, having been visible, becomes hidden for at least 500 ms
    private void commitOnHide(){
        if(view == null){
            return;
        }
        // Polls visibility on every layout pass, since no visibility callback is available on a
        // plain View.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            long visibleSince;
            // Captured at registration; if the view starts visible, visibleSince stays 0.
            boolean wasVisible = view.getVisibility()== View.VISIBLE;
            @Override
            public void onGlobalLayout() {
                // Stamps the time the view is first seen visible after starting hidden.
                if(!wasVisible){
                    wasVisible = view.getVisibility()== View.VISIBLE;
                    visibleSince = SystemClock.elapsedRealtime();
                }
                if(wasVisible && (view.getVisibility()!=View.VISIBLE) && (SystemClock.elapsedRealtime() - visibleSince) >= 500){
                    // Removed before committing so the commit happens at most once per
                    // registration.
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    UTAnalytics.getInstance().getDefaultTracker().commitExposureData();
                }
            }
        });
    }

    private void sendWithoutView() {
        JSONArray jsonArray = new JSONArray();
        JSONObject expData = new JSONObject();
        // Reported as fully visible with zero duration, since there is no view to measure.
        expData.put("area", 1d);
        expData.put("duration", 0);
        expData.put("exargs", exArgs);

        String spm = this.spm;
        if(TextUtils.isEmpty(spm)){
            spm = UtTracker.getInstance().getPageSpm();
        }
        if(spm != null){
            String [] splits = spm.split("\\.");
            // The fourth dot segment gives the viewId only when none is set; "a.b.c.d" yields "d".
            if(TextUtils.isEmpty(viewId) && splits.length >= 4 && !TextUtils.isEmpty(splits[3])){
                viewId = splits[3];
            }
            expData.put("spm", spm);
        }

        if(TextUtils.isEmpty(viewId)){
            // Last fallback when neither the setter nor the spm supplied an id.
            viewId = UtTracker.getInstance().getViewId((View) null);
        }

        expData.put("viewid", viewId);

        jsonArray.add(expData);
        Map<String, String> hitArgs = new HashMap<>();
        hitArgs.put("expdata", jsonArray.toJSONString());
        if(TextUtils.isEmpty(pageName)){
            pageName = UTPageHitHelper.getInstance().getCurrentPageName();
        }
        // Without any page name nothing is sent.
        if(TextUtils.isEmpty(pageName)){
            return;
        }
        // Event id 2201 with the block as the first argument; the two nulls leave the other
        // arguments unset.
        UTOriginalCustomHitBuilder hitBuilder = new UTOriginalCustomHitBuilder(
                pageName,
                2201,
                block, null, null, hitArgs);

        UTAnalytics.getInstance().getDefaultTracker().send(hitBuilder.build());
    }

    /**
     * Runs on the main thread; it either tags the view now or registers an observer that calls
     * back into this method later.
     */
    private void trackWhenResumed(){
        Activity activity = UtTracker.getActivity(view);
        if(activity instanceof FragmentActivity){
            FragmentActivity fragmentActivity = (FragmentActivity)activity;
            // Only a resumed activity is tagged; otherwise an observer retries after ON_RESUME.
            if(fragmentActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
                String spm = this.spm;
                if(TextUtils.isEmpty(spm)){
                    spm = UtTracker.getInstance().getSpm(view);
                }
                if(TextUtils.isEmpty(spm)){
                    spm = UtTracker.getInstance().getPageSpm();
                }
                if(exArgs == null){
                    // Created here because the spm entry below is always written into it.
                    exArgs = new HashMap<>();
                }
                if(TextUtils.isEmpty(spm)){
                    // With no spm available yet, the observer is handed to UtTracker instead of
                    // the lifecycle, and nothing is tagged now.
                    ExposureObserver exposureObserver = new ExposureObserver(fragmentActivity, this);
                    UtTracker.getInstance().addPendingObserver(exposureObserver);
                    return;
                }else{
                    String [] splits = spm.split("\\.");
                    // A malformed spm is only logged; viewId stays as it was and the spm is still
                    // sent.
                    if(splits.length != 4){
                        try {
                            AppLogger.e("DogCat", "spm warn : block=" + block + ", spm=" + spm);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }else{
                        if(TextUtils.isEmpty(viewId)){
                            // With spm "a.b.c.d", an empty viewId becomes "d" and viewId "btn"
                            // becomes "btn-d".
                            viewId = splits[3];
                        }else{
                            viewId = viewId + "-" + splits[3];
                        }
                    }
                    exArgs.put("spm", spm);
                }
                UTAnalytics.getInstance().getDefaultTracker().setExposureTag(view, block, viewId, exArgs);
                try {
                    // Any failure in the reflective trace call below is caught and printed; the
                    // tag above is already set.
                    ViewGroup contentViewLayout = (ViewGroup) activity.findViewById(android.R.id.content);
                    if(contentViewLayout == null){
                        return;
                    }
                    if(contentViewLayout.getChildCount() > 0){
                        View contentView = contentViewLayout.getChildAt(0);
                        // invoke the tracker root layout's private trace(int, boolean) right away
                        if(contentView instanceof TrackerFrameLayout){
                            // The arguments (0, true) are passed as they stand; a missing method
                            // throws and lands in the catch.
                            Method traceMethod = contentView.getClass().getDeclaredMethod("trace", int.class, boolean.class);
                            if(traceMethod != null){
                                traceMethod.setAccessible(true);
                                traceMethod.invoke(contentView, 0, true);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else{
                ExposureObserver exposureObserver = new ExposureObserver(fragmentActivity, this);
                fragmentActivity.getLifecycle().addObserver(exposureObserver);
            }
        }else{
            // Views outside a FragmentActivity are only logged and never tracked.
            Log.e("DogCat", "error exposure " + block + " " + view + " in " + activity);
        }
    }

    private void runOnMainThread(Runnable runnable) {
        // Runs inline on the main thread so the lifecycle state check happens at once; otherwise
        // it is posted.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    private void attachTracker(@NonNull View view, @Nullable String pageName, @NonNull String block, @Nullable Map<String, String> exArgs){
        view.addOnAttachStateChangeListener(new AttachTracker(view, pageName, block, exArgs));
    }

    /**
     * One-shot retry for the deferred path: it waits for ON_RESUME, re-runs trackWhenResumed after
     * a delay, then detaches itself.
     */
    public static class ExposureObserver implements LifecycleObserver, Runnable{

        Handler handler = new Handler(Looper.getMainLooper());
        FragmentActivity activity;
        ExposureDog exposureDog;

        public ExposureObserver(FragmentActivity fragmentActivity, ExposureDog exposureDog) {
            super();
            this.activity = fragmentActivity;
            this.exposureDog = exposureDog;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume(){
            // The 400 ms delay lets the resumed screen settle before tracking; each resume reposts
            // the retry.
            handler.postDelayed(this, 400);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy(){
            // Nulling both fields makes a second call, from run() or the lifecycle, a no-op.
            if(activity != null){
                activity.getLifecycle().removeObserver(this);
                activity = null;
            }
            if(handler != null){
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }

        @Override
        public void run() {
            if(exposureDog != null){
                exposureDog.trackWhenResumed();
            }
            // Cleans up right after the retry, so an observer retries only once; if
            // trackWhenResumed registers again, that is a new observer.
            onDestroy();
        }
    }

    /**
     * Marks when the view first becomes exposed, checking on each layout pass and retrying every
     * 500 ms while it stays unexposed.
     */
    public static class LayoutWaiter implements ViewTreeObserver.OnGlobalLayoutListener{
        AttachTracker tracker;
        View view;
        Runnable retryTask;
        LayoutWaiter(AttachTracker tracker, View view) {
            super();
            this.tracker = tracker;
            this.view = view;
        }

        @Override
        public void onGlobalLayout() {
            // Another path already set the start time, so this waiter only unregisters.
            if(tracker.exposureStart > 0){
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(retryTask != null){
                    view.removeCallbacks(retryTask);
                }
                return;
            }
            if(UtTracker.getInstance().isExposed(view)){
                tracker.exposureStart = SystemClock.elapsedRealtime();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(retryTask != null){
                    view.removeCallbacks(retryTask);
                }
            }else{
                // A single retry runnable is reused, and any earlier post is cancelled, so at most
                // one retry is queued.
                if(retryTask != null){
                    view.removeCallbacks(retryTask);
                }else{
                    retryTask = ()->checkExposure();
                    // Shared with the tracker so onViewDetachedFromWindow can cancel a pending
                    // retry.
                    tracker.pendingTask = retryTask;
                }
                view.postDelayed(retryTask, 500);
            }
        }

        private void checkExposure() {
            // isAlive guards against removing a listener from a dead observer after the view tree
            // changed.
            if(tracker.exposureStart == 0 && UtTracker.getInstance().isExposed(view) && view.getViewTreeObserver().isAlive()){
                tracker.exposureStart = SystemClock.elapsedRealtime();
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                view.removeCallbacks(retryTask);
            }else if(tracker.exposureStart == 0){
                // Keeps polling every 500 ms until an exposure start is recorded.
                view.postDelayed(retryTask, 500);
            }
        }
    }

    /**
     * Measures how long an attached view stays exposed and sends one 2201 hit with that duration
     * when the view detaches.
     */
    public static class AttachTracker implements View.OnAttachStateChangeListener{
        /**
         * Zero means not yet exposed; after detach it holds the duration in milliseconds.
         */
        long exposureStart;
        Map<String,String> hitArgs = new HashMap<>();
        JSONArray expArray = new JSONArray();
        String pageName;
        String block;
        Map<String,String> exArgs;
        ViewTreeObserver.OnGlobalLayoutListener layoutListener;
        Runnable pendingTask;
        AttachTracker(@NonNull View view, @Nullable String pageName, @NonNull String block, @Nullable Map<String, String> exArgs) {
            super();
            this.pageName = pageName;
            this.block = block;
            this.exArgs = exArgs;
            // Without a window no waiter is set up here; onViewAttachedToWindow does that later.
            if(view.getWindowId() == null){
                return;
            }
            if(UtTracker.getInstance().isExposed(view)){
                exposureStart = SystemClock.elapsedRealtime();
            }
            layoutListener = new LayoutWaiter(this,view);
            view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            // Exposure timing already started, so a re-attach does not restart it.
            if(exposureStart != 0){
                return;
            }
            if(UtTracker.getInstance().isExposed(view)){
                exposureStart = SystemClock.elapsedRealtime();
            }else if(layoutListener == null){
                layoutListener = new LayoutWaiter(this,view);
                view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            // Start 1000 and detach at 3500 give a duration of 2500; a view never exposed reports
            // 0.
            exposureStart = exposureStart > 0 ? SystemClock.elapsedRealtime() - exposureStart : 0;

            JSONObject expData = new JSONObject();
            expData.put("area", 1d);
            expData.put("duration",  exposureStart);
            expData.put("exargs", exArgs);

            String spm = UtTracker.getInstance().getSpm(view);
            String viewId = UtTracker.getInstance().getViewId(view);
            if(TextUtils.isEmpty(spm)){
                spm = UtTracker.getInstance().getPageSpm();
            }
            if(spm != null){
                String [] splits = spm.split("\\.");
                // A fourth spm segment replaces the id from UtTracker; "a.b.c.d" yields "d".
                if(splits.length >= 4 && !TextUtils.isEmpty(splits[3])){
                    viewId = splits[3];
                }
                expData.put("spm", spm);
            }

            expData.put("viewid", viewId);

            expArray.add(expData);
            hitArgs.put("expdata", expArray.toJSONString());
            if(TextUtils.isEmpty(pageName)){
                pageName = UTPageHitHelper.getInstance().getCurrentPageName();
            }
            UTOriginalCustomHitBuilder hitBuilder = new UTOriginalCustomHitBuilder(
                    pageName,
                    2201,
                    block, null, null, hitArgs);

            UTAnalytics.getInstance().getDefaultTracker().send(hitBuilder.build());
            try {
                // Removal is wrapped in try so failures are only printed; the hit above has
                // already been sent.
                if(pendingTask != null){
                    view.removeCallbacks(pendingTask);
                }
                view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                // Unregistering makes this a single report per tracker.
                view.removeOnAttachStateChangeListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
