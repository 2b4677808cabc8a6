/*
 * Wraps an inner native ad and passes its content getters straight through, while adding
 * interaction, exposure and monitoring behaviour on top. The public registerViewForInteraction
 * overloads choose one of three paths: plain click binding, an interactive overlay template, or
 * shake-to-interact on the regular container. The shake path keeps a motion controller and a
 * main-thread patrol that pauses or resumes it every 300 ms, based on host pause state and how
 * much of the container is visible. Exposure is latched once per instance and sends the "imp"
 * monitor. Click handling picks a click target from configured priority types, with a fixed backup
 * set. Host lifecycle callbacks tear down the template, the shake session and the injected
 * exposure views.
 */
package com.youku.oneadsdkbase.entity;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.youku.ad.motion.MotionCallback;
import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.oneadsdkbase.AdInteractionListenerV2;
import com.youku.oneadsdkbase.IFilterWord;
import com.youku.oneadsdkbase.IImageInfo;
import com.youku.oneadsdkbase.INativeAd;
import com.youku.oneadsdkbase.download.IAppDownloadListener;
import com.youku.oneadsdkbase.expose.EmptyView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BaseAdView;
import unnamed.ClickProcessor;
import unnamed.AdUtils2;
import unnamed.ExposeMonitor;
import unnamed.BannerCallback;
import unnamed.StatusInfo;
import unnamed.FlipInteractTpl;
import unnamed.TemplateFactory;
import unnamed.MotionEventUtils;
import unnamed.ViewInteractionHandler;
import unnamed.InteractOptions;
import unnamed.InteractiveIconFactory;
import unnamed.InteractParams;
import unnamed.MotionInteractionController;
import unnamed.ViewExposureChecker;
import unnamed.AdConfigHolder;

public class UnifyAdInfo implements INativeAd {
    private static final String TAG = "UnifyAdInfo";

    /**
     * Set once in the constructor; every content getter below delegates to it.
     */
    private BaseInnerNativeAd mInnerNativeAd;
    /**
     * Only read by getInfoExtend, which reports it as "disable_interact" "1" or "0".
     */
    private boolean mDisableInteract;

    /**
     * Minimum gap between accepted shakes. For example, shakes at 10000 and 10600 ms elapsed: the
     * second is dropped (600 < 1000), while one at 11000 passes because 1000 is not less than
     * 1000.
     */
    private static final long SHAKE_TRIGGER_THROTTLE_MS = 1000L;
    /**
     * Period of VisibilityPatrol; the first check also waits this long after
     * startVisibilityPatrol.
     */
    private static final long SHAKE_VISIBLE_PATROL_INTERVAL_MS = 300L;
    /**
     * Passed to ViewExposureChecker; below this visible share the shake session is paused.
     */
    private static final int SHAKE_VISIBLE_MIN_PERCENT = 50;
    /**
     * Stored as "interact_type" after an accepted shake, so later monitor payloads carry it.
     */
    private static final String INTERACT_TYPE_SHAKE = "2";

    /**
     * Non-null only between a successful shake setup and releaseShakeSession; the patrol and
     * onExposeVisibilityChanged do nothing while it is null.
     */
    @Nullable
    private MotionInteractionController mShakeSession;
    @Nullable
    private BaseAdView mActiveTemplate;
    @Nullable
    private WeakReference<ViewGroup> mRegisteredContainerRef;
    private Handler mPatrolHandler;
    private Runnable mPatrolRunnable;
    /**
     * Set by onAdHostPause and cleared by onAdHostResume; while true the shake session stays
     * paused whatever the visibility.
     */
    private boolean mHostPaused;
    /**
     * SystemClock.elapsedRealtime of the last accepted shake; starting at 0 means the first shake
     * after boot-time plus one second always passes.
     */
    private long mLastShakeInteractTime;
    /** Last interaction type reported via getInfoExtend(). Null when no interaction. */
    @Nullable
    private String mLastInteractType;
    /** CAS guard so expose latches only once. */
    private final AtomicBoolean mExposed = new AtomicBoolean(false);

    public UnifyAdInfo(BaseInnerNativeAd inner) {
        mInnerNativeAd = inner;
    }

    public String getTitle() {
        return mInnerNativeAd.getTitle();
    }

    public IImageInfo getIcon() {
        return mInnerNativeAd.getIcon();
    }

    public String getDescription() {
        return mInnerNativeAd.getDescription();
    }

    public Map<String, Object> getExtraInfo() {
        return mInnerNativeAd.getExtraInfo();
    }

    public int getImageMode() {
        return mInnerNativeAd.getImageMode();
    }

    public List<IImageInfo> getImageList() {
        return mInnerNativeAd.getImageList();
    }

    public String getAdLogoUrl() {
        return mInnerNativeAd.getAdLogoUrl();
    }

    public String getClickZone() {
        return mInnerNativeAd.getClickZone();
    }

    public String getCloseText() {
        return mInnerNativeAd.getCloseText();
    }

    public String getCloseType() {
        return mInnerNativeAd.getCloseType();
    }

    public String getDspName() {
        return mInnerNativeAd.getDspName();
    }

    public int getInteractionCreativeType() {
        return mInnerNativeAd.getInteractionCreativeType();
    }

    /**
     * Writes the interaction keys into the map the inner ad returns, not into a copy. A fresh map
     * is used only when that is null, so the keys are added again on each call.
     */
    public Map<String, String> getInfoExtend() {
        Map<String, String> original = mInnerNativeAd.getInfoExtend();
        if (original == null) {
            original = new HashMap<>();
        }
        if (mLastInteractType != null) {
            original.put("interact_type", mLastInteractType);
        }
        if (mDisableInteract) {
            original.put("disable_interact", "1");
        } else {
            original.put("disable_interact", "0");
        }
        return original;
    }

    public Map<String, List<IMonitorInfo>> getMonitorMap() {
        return mInnerNativeAd.getMonitorMap();
    }

    public int getInteractionType() {
        return mInnerNativeAd.getInteractionType();
    }

    public List<IFilterWord> getFilterWords() {
        return mInnerNativeAd.getFilterWords();
    }

    public List<IClickInfo> getClickList() {
        return mInnerNativeAd.getClickInfoList();
    }

    /**
     * Sends every non-null "close" monitor with the extended info plus close_type "1". If there is
     * no monitor map, no "close" key or an empty list, nothing is sent.
     */
    public void onAdSkipped() {
        Map<String, List<IMonitorInfo>> map = mInnerNativeAd.getMonitorMap();
        if (map == null) {
            return;
        }
        String key = "close";
        List<IMonitorInfo> list = map.get(key);
        if (list == null || list.isEmpty()) {
            return;
        }
        Map<String, String> info = getInfoExtend();
        if (info == null) {
            info = new HashMap<>();
        }
        info.put("close_type", "1");
        for (IMonitorInfo monitorInfo : list) {
            if (monitorInfo== null){
                continue;
            }
            ExposeMonitor.getInstance().sendExpose(key, monitorInfo, info);
            monitorInfo.getUtTrackInfo();
            AdUtils2.isDebugEnabled();
        }
        int adCount = list.size();
    }

    public void win(Double winPrice) {
        throw new IllegalStateException("empty implement !");
    }

    public void loss(Double winPrice, String lossReason, String downWinSourceAdnId) {
        throw new IllegalStateException("empty implement !");
    }

    public void setPrice(Double winPrice) {
        throw new IllegalStateException("empty implement !");
    }

    public String getSource() {
        return mInnerNativeAd.getSource();
    }

    public int getTemplateId() {
        return mInnerNativeAd.getTemplateId();
    }

    /**
     * Plain click binding delegated to ViewInteractionHandler; the other paths fall back to this
     * overload when they cannot go interactive.
     */
    public void registerViewForInteraction(@NonNull final ViewGroup viewGroup, @NonNull List<View> clickableViews,
                                           @NonNull AdInteractionListener adInteractionListener) {
        new ViewInteractionHandler(this).bindAd(viewGroup, clickableViews, adInteractionListener);
    }

    public void registerViewForInteraction(@NonNull final ViewGroup viewGroup, @NonNull List<View> clickableViews,
                                           @Nullable List<View> creativeViews, @NonNull AdInteractionListener adInteractionListener) {
        throw new IllegalStateException("empty implement !");
    }

    public void registerViewForInteraction(@NonNull final ViewGroup viewGroup, @NonNull List<View> clickableViews,
                                           @Nullable List<View> creativeViews, @Nullable View closeView,
                                           @NonNull AdInteractionListener adInteractionListener) {
        throw new IllegalStateException("empty implement !");
    }

    // ---- Overload: InteractParams ----

    public void registerViewForInteraction(@NonNull final ViewGroup viewGroup,
                                           @NonNull List<View> clickableViews,
                                           @Nullable InteractParams params,
                                           @NonNull AdInteractionListener adInteractionListener) {
        // The interactive template is used only when params is present, options.enabled is true
        // and an overlay container is supplied; otherwise the plain binding below is used.
        boolean hasOverlay = params != null && params.options.overlayContainer != null;
        boolean needInteractive = params != null && params.options.enabled && hasOverlay;

        if (params != null) {
            Objects.requireNonNull(params.options);
        }
        int type = getTemplateId();
        int taDisplayType = getInteractionCreativeType();
        BaseAdView ta;

        // Bottom-screen shake default path: when caller did NOT pass params and
        // the ad's interaction type is SHAKE, auto-enable shake on the regular container.
        if (params == null
                && mInnerNativeAd.getInteractType() == com.youku.ad.motion.sensor.InteractType.SHAKE) {
            setupShakeInteraction(viewGroup, clickableViews, adInteractionListener);
            return;
        }

        if (needInteractive){
            try {
                int templateId = getTemplateId();
                ta = TemplateFactory.createTemplate(templateId, this.getInteractionCreativeType(),
                        new StatusInfo(templateId, null, null), viewGroup.getContext(), adInteractionListener, this);
                // Fill in sensitivity from ad info when caller did not provide one.
                InteractOptions opts = params.options;
                // Missing sensitivity is filled from the ad and written back into the caller's
                // options object, so a reused InteractOptions keeps this ad's value.
                if (opts.sensitivity == null) {
                    opts.sensitivity = mInnerNativeAd.getInteractionSensitivity();
                }
                ta.setSensitivityProfile(opts.sensitivity);
                ta.setFlag(false);
                ta.setBackground(params.options.background);
                ta.setExpandable(params.options.expandable);
                if (hasOverlay) {
                    ta.setOverlayContainer(params.options.overlayContainer);
                    // Fill in callback from ad info when caller did not provide one.
                    BannerCallback callback = params.options.callback;
                    if (callback == null) {
                        String title = mInnerNativeAd.getInteractionTitle();
                        String subtitle = mInnerNativeAd.getInteractionSubtitle();
                        String pressedText = mInnerNativeAd.getInteractionInteractedTitle();
                        // Guard against creating empty callback when all are null
                        if (title != null || subtitle != null || pressedText != null) {
                            callback = new BannerCallback();
                            callback.title = title;
                            callback.subtitle = subtitle;
                            callback.interactedTitle = pressedText;
                            params.options.callback = callback;
                        }
                    }
                    ta.setCallback(params.options.callback);
                }
                ((FlipInteractTpl)ta).setClickAreas(clickableViews);
                ta.attachTo(viewGroup);
                mActiveTemplate = ta;
            }catch (Throwable e){
                Log.e(TAG,"[DBG-BOTTOM] interactive register FAILED, fallback to click",e);
                this.registerViewForInteraction(viewGroup,clickableViews,adInteractionListener);
                return;
            }
        }else {
            this.registerViewForInteraction(viewGroup,clickableViews,adInteractionListener);
            return;
        }

        // Reached only after the interactive template attached successfully.
        setupExposureDetection(viewGroup, adInteractionListener);
    }

    /**
     * Binds plain clicks first, so the ad stays clickable even if the sensor setup fails. Any
     * earlier session is released before a new controller is created, so a repeated registration
     * does not leave two sessions or two patrols running.
     */
    private void setupShakeInteraction(ViewGroup viewGroup, List<View> clickableViews,
                                       AdInteractionListener adInteractionListener) {
        registerViewForInteraction(viewGroup, clickableViews, adInteractionListener);
        mRegisteredContainerRef = new WeakReference<>(viewGroup);

        try {
            SensitivityProfile profile = mInnerNativeAd.getInteractionShakeSensitivity();
            releaseShakeSession();
            mShakeSession = InteractiveIconFactory.createController(
                    viewGroup.getContext(), com.youku.ad.motion.sensor.InteractType.SHAKE, profile);
            // Shake hits go through the throttled dispatcher; angle updates are forwarded to
            // MotionEventUtils with this callback as source.
            mShakeSession.start(new MotionCallback() {
                @Override
                public void onInteraction(int actId) {
                    dispatchShakeInteraction(adInteractionListener, actId);
                }
                @Override
                public void onAngleChange(float ax, float ay, float az) {
                    MotionEventUtils.dispatch(this, ax, ay, az);
                }
            });
            startVisibilityPatrol();
        } catch (Throwable t) {
            Log.e(TAG, "[DBG-SHAKE] setup shake FAILED, degrade to click-only", t);
            releaseShakeSession();
        }
    }

    /**
     * Installs an EmptyView into the container (arguments 500 and 50). Its onShow passes
     * tryMarkExposed, so the "imp" monitor and onAdShow fire at most once per instance, even if
     * registration happens again.
     */
    private void setupExposureDetection(@NonNull final ViewGroup viewGroup,
                                        @NonNull final AdInteractionListener adInteractionListener) {
        try {
            mRegisteredContainerRef = new WeakReference<>(viewGroup);

            EmptyView.installFresh(viewGroup, 500, 50, false, new EmptyView.OnCallbackListener() {
                @Override
                public void onVisibleChange(View emptyView) {
                }

                @Override
                public void onShow(View emptyView) {
                    if (!tryMarkExposed()) return;
                    sendMonitor("imp");
                    // Listener exceptions are logged so a failing host callback does not escape
                    // into the EmptyView callback.
                    try {
                        adInteractionListener.onAdShow(UnifyAdInfo.this);
                    } catch (Throwable cbErr) {
                        Log.e(TAG, "onAdShow callback threw", cbErr);
                    }
                }
            });
        } catch (Throwable t) {
            Log.e(TAG, "[DBG-MONITOR] setupExposureDetection failed", t);
        }
    }

    /**
     * Order of an accepted shake: throttle, record interact type "2" so the click monitor carries
     * it, onAdClickBefore, click processing, "click" monitor, then onAdInteracted for V2
     * listeners. Each step has its own try, so one throwing does not skip the steps after it.
     */
    private void dispatchShakeInteraction(@NonNull AdInteractionListener listener, int actId) {
        long now = SystemClock.elapsedRealtime();
        if (now - mLastShakeInteractTime < SHAKE_TRIGGER_THROTTLE_MS) {
            return;
        }
        mLastShakeInteractTime = now;
        setLastInteractType(INTERACT_TYPE_SHAKE);

        try {
            listener.onAdClickBefore(null, this);
        } catch (Throwable t) {
            Log.e(TAG, "onAdClickBefore callback threw", t);
        }
        try {
            processAdvClick();
        } catch (Throwable t) {
            Log.e(TAG, "processAdvClick threw", t);
        }
        try {
            sendMonitor("click");
        } catch (Throwable t) {
            Log.e(TAG, "sendMonitor(CLICK) threw", t);
        }
        try {
            if (listener instanceof AdInteractionListenerV2) {
                ((AdInteractionListenerV2) listener).onAdInteracted(null, this, actId);
            }
        } catch (Throwable t) {
            Log.e(TAG, "onAdInteracted callback threw", t);
        }
    }

    /**
     * Holds the ad weakly so a pending post does not keep it alive. It stops rescheduling when the
     * ad is collected, the session is null or the container is gone. The visibility check runs
     * before the container test, so the last run still pauses the session.
     */
    private static final class VisibilityPatrol implements Runnable {
        private final WeakReference<UnifyAdInfo> mAdRef;
        private final Handler mHandler;

        VisibilityPatrol(UnifyAdInfo ad, Handler handler) {
            mAdRef = new WeakReference<>(ad);
            mHandler = handler;
        }

        @Override
        public void run() {
            UnifyAdInfo ad = mAdRef.get();
            if (ad == null || ad.mShakeSession == null) {
                return;
            }
            ViewGroup container = (ad.mRegisteredContainerRef != null)
                    ? ad.mRegisteredContainerRef.get() : null;
            ad.onExposeVisibilityChanged();
            if (container == null) {
                return;
            }
            mHandler.postDelayed(this, SHAKE_VISIBLE_PATROL_INTERVAL_MS);
        }
    }

    private void startVisibilityPatrol() {
        // Clearing first keeps at most one patrol runnable pending.
        stopVisibilityPatrol();
        // Main looper so the view visibility queries run on the UI thread.
        mPatrolHandler = new Handler(Looper.getMainLooper());
        mPatrolRunnable = new VisibilityPatrol(this, mPatrolHandler);
        mPatrolHandler.postDelayed(mPatrolRunnable, SHAKE_VISIBLE_PATROL_INTERVAL_MS);
    }

    /**
     * Safe to call when nothing is scheduled; both fields are nulled either way.
     */
    private void stopVisibilityPatrol() {
        if (mPatrolHandler != null && mPatrolRunnable != null) {
            mPatrolHandler.removeCallbacks(mPatrolRunnable);
        }
        mPatrolHandler = null;
        mPatrolRunnable = null;
    }

    /**
     * Decision order: no session means nothing happens; a paused host, a missing container or a
     * window that is not VISIBLE all pause the session; otherwise the session resumes only if at
     * least 50% of the container is exposed.
     */
    public void onExposeVisibilityChanged() {
        if (mShakeSession == null) {
            return;
        }
        if (mHostPaused) {
            mShakeSession.pause();
            return;
        }

        try {
            ViewGroup container = (mRegisteredContainerRef != null)
                    ? mRegisteredContainerRef.get() : null;
            if (container == null) {
                mShakeSession.pause();
                return;
            }
            if (container.getWindowVisibility() != View.VISIBLE) {
                mShakeSession.pause();
                return;
            }
            boolean exposed = ViewExposureChecker.isViewExposed(container, SHAKE_VISIBLE_MIN_PERCENT);
            if (exposed) {
                mShakeSession.resume();
            } else {
                mShakeSession.pause();
            }
        } catch (Throwable t) {
            Log.e(TAG, "[DBG-SHAKE] onExposeVisibilityChanged failed", t);
        }
    }

    /**
     * Detaches the EmptyView children added by exposure setup and drops their listeners. The loop
     * runs from the end because removeViewAt shifts the indices of later children.
     */
    private void cleanupExposureAndClicks() {
        ViewGroup container = (mRegisteredContainerRef != null) ? mRegisteredContainerRef.get() : null;
        // Cleared before the null check, so a call with an already-collected container still
        // resets the reference.
        mRegisteredContainerRef = null;
        if (container == null) return;
        try {
            for (int i = container.getChildCount() - 1; i >= 0; i--) {
                View child = container.getChildAt(i);
                if (child instanceof EmptyView) {
                    EmptyView emptyView = (EmptyView) child;
                    emptyView.clearClickEvents();
                    emptyView.setCallBack(null);
                    container.removeViewAt(i);
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "[DBG-MONITOR] cleanupExposureAndClicks failed", t);
        }
    }

    /**
     * CAS guard. Returns true when this call transitions state
     * (and should proceed with expose / onAdShow); false when already
     * exposed.
     */
    public boolean tryMarkExposed() {
        // mExposed is never reset, so only the first winning call on an instance returns true,
        // including across threads.
        return mExposed.compareAndSet(false, true);
    }

    /**
     * Returns the first non-null click info, in the ad's list order, whose type appears in the
     * configured priority list; the priority list's own order does not matter. For example, ad
     * types [3, 1] with config [1, 3] return the type-3 entry. Returns null if either list is null
     * or empty.
     */
    private IClickInfo getClickInfo() {
        List<IClickInfo> clickInfoList = mInnerNativeAd.getClickInfoList();
        if (clickInfoList == null || clickInfoList.isEmpty()) {
            return null;
        }

        List<Integer> priorityClickInfoTypes = AdConfigHolder.getInstance().getConfig().getSerializer().getClickInfoTypes();
        if (priorityClickInfoTypes == null || priorityClickInfoTypes.isEmpty()) {
            return null;
        }

        for (IClickInfo clickInfo : clickInfoList) {
            if (null == clickInfo) {
                continue;
            }
            Integer clickInfoType = clickInfo.getType();
            if (priorityClickInfoTypes.contains(clickInfoType)) {
                return clickInfo;
            }
        }

        return null;
    }

    /**
     * Backup lookup over the same list using the fixed types 0, 1 and 5. Integer boxing makes
     * contains compare by value against getType. Returns the first match in list order, or null.
     */
    private IClickInfo getBackUpClickInfo() {
        List<IClickInfo> allClickInfos = mInnerNativeAd.getClickInfoList();
        if (allClickInfos == null || allClickInfos.isEmpty()){
            return null;
        }
        // Fallback click types
        ArrayList backUpList = new ArrayList();
        backUpList.add(0);
        backUpList.add(1);
        backUpList.add(5);
        for (IClickInfo clickInfo:allClickInfos){
             if (clickInfo != null && backUpList.contains(clickInfo.getType())){
                 return clickInfo;
             }
        }
        return null;
    }

    /**
     * Does nothing unless a priority click info exists; the backup may be null and is passed on as
     * is.
     */
    public void processAdvClick() {
        IClickInfo clickInfo = getClickInfo();
        if (clickInfo != null) {
            IClickInfo backUpClickInfo = getBackUpClickInfo();
            ClickProcessor.process(clickInfo, backUpClickInfo);
        }
    }

    @Override
    public void onAdHostPause() {
        if (mActiveTemplate != null) {
            mActiveTemplate.dismiss();
        }
        mHostPaused = true;
        if (mShakeSession != null) {
            mShakeSession.pause();
        }
    }

    @Override
    public void onAdHostResume() {
        if (mActiveTemplate != null) {
            mActiveTemplate.release();
        }
        mHostPaused = false;
        if (mShakeSession != null) {
            onExposeVisibilityChanged();
        }
    }

    @Override
    public void onAdHostDestroy() {
        if (mActiveTemplate != null) {
            mActiveTemplate.show();
            mActiveTemplate = null;
        }
        releaseShakeSession();
        cleanupExposureAndClicks();
    }

    /**
     * Stops the patrol before destroying the controller, so no queued run touches a destroyed
     * session.
     */
    private void releaseShakeSession() {
        stopVisibilityPatrol();
        if (mShakeSession != null) {
            mShakeSession.destroy();
            mShakeSession = null;
        }
    }

    @Override
    @Deprecated
    public void destroy() {
        // Kept for the older interface method; same teardown as onAdHostDestroy.
        onAdHostDestroy();
    }

    @Override
    public void updateIconDrawable(@NonNull Drawable d) {
        // Has no effect unless an interactive template is active.
        if (mActiveTemplate != null) {
            mActiveTemplate.setBackgroundImage(d);
        }
    }

    @Override
    public void setActivityForDownloadApp(@NonNull Activity activity) {
        throw new IllegalStateException("empty implement !");
    }

    @Override
    public void setDownloadListener(IAppDownloadListener listener) {
        throw new IllegalStateException("empty implement !");
    }

    /**
     * Sends every entry listed under monitorType with the current extended info. A missing key or
     * null list sends nothing. Entries are not null-checked here, unlike onAdSkipped; any
     * exception ends the loop and is only logged.
     */
    public void sendMonitor(String monitorType) {
        try {
            Map<String, List<IMonitorInfo>> monitorInfos = mInnerNativeAd.getMonitorMap();
            Map<String, String> extraInfo = getInfoExtend();
            if (monitorInfos == null || !monitorInfos.containsKey(monitorType)) return;
            String key = monitorType;
            List<IMonitorInfo> list = monitorInfos.get(key);
            if (list == null) return;
            for (IMonitorInfo monitorInfo : list) {
                ExposeMonitor.getInstance().sendExpose(monitorType, monitorInfo, extraInfo);
                monitorInfo.getUtTrackInfo();
                AdUtils2.isDebugEnabled();
            }
            int adCount = list.size();
        } catch (Throwable t) {
            Log.e(TAG, "[DBG-MONITOR] sendMonitor failed", t);
        }
    }

    @Override
    public void setDisableInteract(boolean disable) {
        // Takes effect on the next getInfoExtend call.
        mDisableInteract = disable;
    }

    /**
     * Persists until replaced and is added to every later getInfoExtend result; passing null stops
     * adding the key but does not remove one already written into the inner map.
     */
    public void setLastInteractType(@Nullable String type) {
        mLastInteractType = type;
    }
}
