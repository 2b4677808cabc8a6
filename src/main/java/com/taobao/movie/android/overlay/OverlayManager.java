/*
 * Decides when queued overlays and alerts are shown, through one process-wide instance. Delegates
 * enter through push, which files them in the overlay stack (type 0) or the alert stack (any other
 * type) and then calls check. check uses window focus, the top activity and the delegate now
 * showing to either pop and show one delegate at once or park it in the cache. When focus returns
 * to the main window or to the registered overlay activity, the cache is drained through popCache.
 * currentOverlay records what is showing and is reset by onDismiss, clear, clearCurrentOverlay and
 * dismissCurrentOverlay; focus events only arrive after registerMain and
 * registerOverlayFocusChangeListener have run.
 */
package com.taobao.movie.android.overlay;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTFacade;
import com.taobao.movie.appinfo.MovieAppInfo;
import com.taobao.movie.shawshank.utils.ShawshankLog;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import unnamed.StringBuilderFactory;

/**
 * Listens for focus changes on the main activity's window, which registerMain registers it for. As
 * a LifecycleObserver it also receives ON_DESTROY from the activity passed to
 * registerOverlayFocusChangeListener.
 */
public class OverlayManager implements ViewTreeObserver.OnWindowFocusChangeListener, LifecycleObserver {
    private static final String TAG = "OverlayManager";
    /**
     * Every method first asks AndroidInstantRuntime whether its key is supported; if so, the call
     * is forwarded to this object and the method's own body is skipped.
     */
    private static transient IpChange $ipChange;
    private static final OverlayManager overlayManager = new OverlayManager();
    /**
     * Holds the delegate last shown by pop or popCache, or null. While the main window has focus,
     * a non-null value sends new alerts to the cache instead of showing them.
     */
    private OverlayDelegate currentOverlay;
    /**
     * Held weakly so this singleton does not keep a finished activity reachable.
     */
    private WeakReference<FragmentActivity> fragmentActivity;
    /**
     * Set only by the main window's focus callback. It starts false, so check takes the unfocused
     * branch until the first focus event arrives.
     */
    private boolean hasFocus;
    private String mainClassName;
    /**
     * Both queues use LinkedList push and pop, which add and remove at the head, so the newest
     * delegate is served first.
     */
    private LinkedList<OverlayDelegate> overlayDelegates = new LinkedList<>();
    private LinkedList<OverlayDelegate> alertDelegates = new LinkedList<>();
    /**
     * Holds at most one delegate: saveCache adds only when the list is empty, and otherwise swaps
     * out the head.
     */
    private LinkedList<OverlayDelegate> cache = new LinkedList<>();

    private OverlayManager() {
    }

    public static OverlayManager getInstance() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1404716137") ? (OverlayManager) ipChange.ipc$dispatch("-1404716137", new Object[0]) : overlayManager;
    }

    private boolean hasAlert() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "216275309")) {
            return ((Boolean) ipChange.ipc$dispatch("216275309", new Object[]{this})).booleanValue();
        }
        LinkedList<OverlayDelegate> alerts = this.alertDelegates;
        return alerts != null && alerts.size() > 0;
    }

    private boolean hasCache() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1832617593")) {
            return ((Boolean) ipChange.ipc$dispatch("-1832617593", new Object[]{this})).booleanValue();
        }
        LinkedList<OverlayDelegate> cached = this.cache;
        return cached != null && cached.size() > 0;
    }

    private boolean hasOverlay() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-2137778695")) {
            return ((Boolean) ipChange.ipc$dispatch("-2137778695", new Object[]{this})).booleanValue();
        }
        LinkedList<OverlayDelegate> overlays = this.overlayDelegates;
        return overlays != null && overlays.size() > 0;
    }

    // Focus listener for the registered overlay activity: shows the cached overlay once focus returns.
    private void onOverlayWindowFocusChanged(boolean hasFocus) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-889107656")) {
            ipChange.ipc$dispatch("-889107656", new Object[]{this, hasFocus});
            return;
        }
        if (hasFocus) {
            popCache();
        }
    }

    /**
     * Shows the newest alert for type 1 or the newest overlay for type 0 and makes it current. If
     * the chosen stack is empty, nothing is shown and currentOverlay keeps its old value. Example:
     * alerts A then B pushed, pop(1) shows B and leaves A queued.
     */
    private void pop(int type) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-369886443")) {
            ipChange.ipc$dispatch("-369886443", new Object[]{this, type});
            return;
        }
        ShawshankLog.log(TAG, "pop: " + type);
        if (type == 1 && hasAlert()) {
            OverlayDelegate alert = this.alertDelegates.pop();
            alert.show();
            this.currentOverlay = alert;
        } else if (type == 0 && hasOverlay()) {
            OverlayDelegate overlay = this.overlayDelegates.pop();
            overlay.show();
            // The tracking event is matched by a substring of the delegate's simple class name, so
            // any class whose name contains it is counted.
            if (overlay.getClass().getSimpleName().contains("TinyRedPacketTask")) {
                UTFacade.trackControl("TinyRedPacket_Pop");
            }
            this.currentOverlay = overlay;
        }
    }

    private void popCache() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-652152262")) {
            ipChange.ipc$dispatch("-652152262", new Object[]{this});
            return;
        }
        ShawshankLog.log(TAG, StringBuilderFactory.create("popCache: hasCache=").append(hasCache()).toString());
        if (hasCache()) {
            OverlayDelegate cached = this.cache.pop();
            if (cached != null) {
                // A cached delegate is shown only if its class carries a TaskAlias whose code is
                // not 112. It becomes current either way, so an unannotated delegate is recorded
                // as current without being shown.
                TaskAlias taskAlias = cached.getClass().getAnnotation(TaskAlias.class);
                if (taskAlias != null && taskAlias.code() != 112) {
                    cached.show();
                }
                ShawshankLog.log(TAG, "popCache: " + cached);
                if (cached.getClass().getSimpleName().contains("TinyRedPacketTask")) {
                    UTFacade.trackControl("TinyRedPacket_Pop_Cache");
                }
                this.currentOverlay = cached;
                // The delegate may still sit in the queue it was pushed to. It is removed so a
                // later pop cannot show it again; the overlay stack is checked first and returns
                // early.
                LinkedList<OverlayDelegate> overlays = this.overlayDelegates;
                if (overlays != null && overlays.contains(cached)) {
                    this.overlayDelegates.remove(cached);
                    return;
                }
                LinkedList<OverlayDelegate> alerts = this.alertDelegates;
                if (alerts != null && alerts.contains(cached)) {
                    this.alertDelegates.remove(cached);
                }
            }
        }
    }

    /**
     * Parks a delegate for later display by popCache.
     */
    private void saveCache(@NonNull OverlayDelegate overlayDelegate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-892075867")) {
            ipChange.ipc$dispatch("-892075867", new Object[]{this, overlayDelegate});
            return;
        }
        // A delegate whose TaskAlias code matches the current overlay's code is not cached at all;
        // if either class lacks the annotation, this check is skipped.
        OverlayDelegate current = this.currentOverlay;
        if (current != null) {
            TaskAlias currentAlias = current.getClass().getAnnotation(TaskAlias.class);
            TaskAlias delegateAlias = overlayDelegate.getClass().getAnnotation(TaskAlias.class);
            if (currentAlias != null && delegateAlias != null) {
                int code = currentAlias.code();
                int delegateCode = delegateAlias.code();
                ShawshankLog.log(TAG, "saveCache code : " + code + ", " + delegateCode);
                if (code == delegateCode) {
                    return;
                }
            }
        }
        if (this.cache != null) {
            ShawshankLog.log(TAG, "saveCache: " + overlayDelegate);
            // Into an empty cache the delegate goes in directly. Otherwise it replaces the cached
            // one only if its priority value is smaller. Example: cached priority 5 and new 3
            // gives replacement; new 7 is dropped.
            if (this.cache.size() < 1) {
                this.cache.push(overlayDelegate);
                return;
            }
            OverlayDelegate peek = this.cache.peek();
            if (peek != null && overlayDelegate.priority() < peek.priority()) {
                this.cache.remove(peek);
                this.cache.push(overlayDelegate);
            }
        }
    }

    public void check(@NonNull OverlayDelegate overlayDelegate) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-271040382")) {
            ipChange.ipc$dispatch("-271040382", new Object[]{this, overlayDelegate});
            return;
        }
        ShawshankLog.log(TAG, StringBuilderFactory.create("check: hasFocus:").append(this.hasFocus).append(" ").append(overlayDelegate).toString());
        // With main-window focus, an overlay (type 0) waits in the cache while any alert is
        // queued, and the newest alert is shown instead. With no alerts, the newest overlay is
        // shown whether or not something is current.
        if (this.hasFocus) {
            if (overlayDelegate.type() == 0) {
                if (hasAlert()) {
                    ShawshankLog.log(TAG, "check: hasAlert:");
                    saveCache(overlayDelegate);
                    pop(1);
                    return;
                }
                pop(0);
            } else {
                // A non-zero type shown while focused is popped only when nothing is current;
                // otherwise it is cached until focus returns.
                ShawshankLog.log(TAG, StringBuilderFactory.create("check: currentOverlay=").append(this.currentOverlay).toString());
                if (this.currentOverlay == null) {
                    pop(1);
                } else {
                    saveCache(overlayDelegate);
                }
            }
        } else {
            // Without main-window focus, the top activity decides the path. The main activity
            // counts only when its local class name equals the one recorded by registerMain.
            Activity activity = MovieAppInfo.getInstance().getTopActivity();
            ShawshankLog.log(TAG, "check: " + activity);
            if (activity != null && TextUtils.equals(activity.getLocalClassName(), this.mainClassName)) {
                ShawshankLog.log(TAG, StringBuilderFactory.create("check: ").append(this.currentOverlay).toString());
                if (this.currentOverlay == null) {
                    saveCache(overlayDelegate);
                } else if (overlayDelegate.priority() < this.currentOverlay.priority()) {
                    OverlayDelegate dismissed = this.currentOverlay;
                    dismissed.dismiss();
                    this.currentOverlay = null;
                    saveCache(dismissed);
                    pop(1);
                } else {
                    saveCache(overlayDelegate);
                }
            } else {
                WeakReference<FragmentActivity> weakReference = this.fragmentActivity;
                // With another activity on top, caching happens only for a non-zero type while the
                // registered overlay activity is at least STARTED and lacks window focus; in every
                // other case the newest alert is shown.
                if (weakReference != null && weakReference.get() != null && this.fragmentActivity.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && !this.fragmentActivity.get().hasWindowFocus() && overlayDelegate.type() == 1) {
                    saveCache(overlayDelegate);
                } else {
                    pop(1);
                }
            }
        }
    }

    /**
     * Resets the current delegate and empties the cache; both pending stacks are left as they are.
     */
    public void clear() {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "1608119730")) {
            this.currentOverlay = null;
            LinkedList<OverlayDelegate> cached = this.cache;
            if (cached != null) {
                cached.clear();
                return;
            }
            return;
        }
        ipChange.ipc$dispatch("1608119730", new Object[]{this});
    }

    /**
     * Only forgets the current delegate; unlike dismissCurrentOverlay it does not call dismiss on
     * it.
     */
    public void clearCurrentOverlay() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1802008283")) {
            ipChange.ipc$dispatch("1802008283", new Object[]{this});
        } else {
            this.currentOverlay = null;
        }
    }

    /**
     * Dismisses the current delegate but leaves currentOverlay set, so check still treats it as
     * showing until onDismiss or a clearing method resets it.
     */
    @Deprecated
    public void dismiss() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "649130453")) {
            ipChange.ipc$dispatch("649130453", new Object[]{this});
            return;
        }
        ShawshankLog.log(TAG, StringBuilderFactory.create("dismiss: ").append(this.currentOverlay).toString());
        OverlayDelegate overlayDelegate = this.currentOverlay;
        if (overlayDelegate != null) {
            overlayDelegate.dismiss();
        }
    }

    /**
     * Dismisses the current delegate and forgets it in one step, so later checks see nothing
     * showing.
     */
    public void dismissCurrentOverlay() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-917112386")) {
            ipChange.ipc$dispatch("-917112386", new Object[]{this});
            return;
        }
        ShawshankLog.log(TAG, StringBuilderFactory.create("dismissCurrentOverlay: ").append(this.currentOverlay).toString());
        OverlayDelegate overlayDelegate = this.currentOverlay;
        if (overlayDelegate != null) {
            overlayDelegate.dismiss();
            this.currentOverlay = null;
        }
    }

    @Nullable
    public OverlayDelegate getCurrentOverlay() {
        IpChange ipChange = $ipChange;
        return AndroidInstantRuntime.support(ipChange, "-1544399601") ? (OverlayDelegate) ipChange.ipc$dispatch("-1544399601", new Object[]{this}) : this.currentOverlay;
    }

    /**
     * Called through the lifecycle annotation when the registered overlay activity is destroyed.
     * It detaches the lambda focus listener and drops the weak reference; if the activity is
     * already collected, nothing is done.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onActivityDestroy() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-199222637")) {
            ipChange.ipc$dispatch("-199222637", new Object[]{this});
            return;
        }
        WeakReference<FragmentActivity> weakReference = this.fragmentActivity;
        if (weakReference != null && weakReference.get() != null) {
            unregisterOverlayFocusChangeListener(this.fragmentActivity.get());
            this.fragmentActivity = null;
        }
    }

    /**
     * Marks that nothing is showing. When no delegate waits in the cache, it asks
     * OverlayTaskManager to run tasks of type 300.
     */
    public void onDismiss() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "358592148")) {
            ipChange.ipc$dispatch("358592148", new Object[]{this});
            return;
        }
        ShawshankLog.log(TAG, "onDismiss");
        this.currentOverlay = null;
        if (!hasCache()) {
            OverlayTaskManager.getInstance().runByType(300);
        }
    }

    /**
     * Only the main window reports here, so only it updates hasFocus; gaining focus shows any
     * cached delegate.
     */
    @Override // android.view.ViewTreeObserver.OnWindowFocusChangeListener
    public void onWindowFocusChanged(boolean hasFocus) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-755712204")) {
            ipChange.ipc$dispatch("-755712204", new Object[]{this, hasFocus});
            return;
        }
        ShawshankLog.log(TAG, "onWindowFocusChanged: " + hasFocus);
        this.hasFocus = hasFocus;
        if (hasFocus) {
            popCache();
        }
    }

    /**
     * Synchronized, so concurrent pushes are filed and checked one at a time. Null is ignored,
     * type 0 goes to the overlay stack and every other type to the alerts, then check runs while
     * the lock is held.
     */
    public synchronized void push(OverlayDelegate overlayDelegate) {
        IpChange ipChange = $ipChange;
        if (!AndroidInstantRuntime.support(ipChange, "-1513279972")) {
            if (overlayDelegate == null) {
                return;
            }
            if (overlayDelegate.type() == 0) {
                this.overlayDelegates.push(overlayDelegate);
            } else {
                this.alertDelegates.push(overlayDelegate);
            }
            check(overlayDelegate);
            return;
        }
        ipChange.ipc$dispatch("-1513279972", new Object[]{this, overlayDelegate});
    }

    /**
     * Null is ignored. The class name is recorded even when the window is null, but then no focus
     * events arrive and hasFocus stays at its last value.
     */
    public void registerMain(@Nullable FragmentActivity fragmentActivity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "939069560")) {
            ipChange.ipc$dispatch("939069560", new Object[]{this, fragmentActivity});
        } else if (fragmentActivity != null) {
            this.mainClassName = fragmentActivity.getLocalClassName();
            Window window = fragmentActivity.getWindow();
            if (window != null) {
                window.getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(this);
            }
        }
    }

    /**
     * Keeps the activity weakly, observes its lifecycle so destroy detaches the listener, and
     * attaches the lambda listener. Its focus changes therefore drain the cache without changing
     * hasFocus.
     */
    public void registerOverlayFocusChangeListener(@Nullable FragmentActivity fragmentActivity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1681636603")) {
            ipChange.ipc$dispatch("-1681636603", new Object[]{this, fragmentActivity});
        } else if (fragmentActivity != null) {
            this.fragmentActivity = new WeakReference<>(fragmentActivity);
            fragmentActivity.getLifecycle().addObserver(overlayManager);
            Window window = fragmentActivity.getWindow();
            if (window != null) {
                window.getDecorView().getViewTreeObserver().addOnWindowFocusChangeListener(this.onWindowFocusChangeListener);
            }
        }
    }

    /**
     * Removes the same lambda instance that registration added; the listener is a field rather
     * than a new lambda, which is why removal matches.
     */
    public void unregisterOverlayFocusChangeListener(@Nullable FragmentActivity fragmentActivity) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "914386828")) {
            ipChange.ipc$dispatch("914386828", new Object[]{this, fragmentActivity});
        } else if (fragmentActivity != null) {
            Window window = fragmentActivity.getWindow();
            if (window != null) {
                window.getDecorView().getViewTreeObserver().removeOnWindowFocusChangeListener(this.onWindowFocusChangeListener);
            }
        }
    }

    /**
     * Created once per manager, so both the add and remove calls pass this one object.
     */
    private ViewTreeObserver.OnWindowFocusChangeListener onWindowFocusChangeListener = hasFocus -> onOverlayWindowFocusChanged(hasFocus);
}
