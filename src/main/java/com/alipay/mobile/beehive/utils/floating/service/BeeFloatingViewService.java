/*
 * Shows the floating player window inside the current Activity: the shared container is attached
 * as an extra child of the Activity's decor FrameLayout and positioned with FrameLayout margins.
 * addToWindow removes any window already shown, creates new FloatingParams, sizes them through
 * adjustParams, puts the player view into the container, attaches the container, and registers for
 * foreground and background changes. removeFromWindow reverses these steps, calls the listener
 * before and after detaching, and clears floatingParams. onScreenSizeChanged detaches the
 * container and attaches it again, sized for the new screen.
 */
package com.alipay.mobile.beehive.utils.floating.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.floating.FloatingParams;
import com.alipay.mobile.beehive.utils.floating.OnFloatingStateChangedListener;
import com.alipay.mobile.common.fgbg.ProcessFgBgWatcher;

import java.lang.ref.WeakReference;

public class BeeFloatingViewService extends BeeFloatingBaseService {

    /**
     * Every caller shares this one instance and its single floating window.
     */
    private static BeeFloatingViewService instance = null;
    /**
     * A weak reference, so the floating window does not keep the Activity alive.
     */
    private WeakReference<Activity> activityRef;

    /**
     * The context is used only on the first call. Later calls return the existing instance
     * whatever context they pass.
     */
    public static final BeeFloatingViewService getInstance(Context context) {
        if (instance == null) {
            synchronized (BeeFloatingViewService.class) {
                if (instance == null) {
                    instance = new BeeFloatingViewService(context);
                }
            }
        }
        return instance;
    }

    private BeeFloatingViewService(Context context) {
        super(context);
    }

    @Override
    public final synchronized boolean addToWindow(Context context, View view, FloatingParams.FloatingPosition position, int width
            , int height, OnFloatingStateChangedListener listener) {
        LogUtils.warn(logTag, "addToWindow, view=" + view + ", position=" + position
                + ", width=" + width + ", height=" + height);
        // The call fails when the view is null, when this same view is already shown, or when the
        // context is not an Activity.
        if (view == null || (floatingParams != null && view == floatingParams.getView())
                || context == null || !(context instanceof Activity)) {
            return false;
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(screenSize);
        Activity activity = (Activity) context;
        /** activity不一样则先删除老的view*/
        if (activityRef != null && activityRef.get() != null && activityRef.get() != activity) {
            if (floatingParams != null && floatingParams.getView() != null) {
                removeFromWindow(floatingParams.getView(), FloatingParams.RemovedReason.SEIZED);
            }
        }
        if (floatingParams != null && floatingParams.getView() != null) {
            removeFromWindow(floatingParams.getView(), FloatingParams.RemovedReason.SEIZED);
        }
        activityRef = new WeakReference<>(activity);

        // A new FloatingParams object is created for each call, so a listener from a previous view
        // gets no more callbacks.
        floatingParams = new FloatingParams();
        floatingParams.setView(view);
        floatingParams.setListener(listener);

        lastWidth = width;
        lastHeight = height;
        this.position = position;

        // MATCH_PARENT is only a starting value. adjustParams replaces the width and height, and
        // sets the margins and gravity.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        adjustParams(params, position, width, height);
        floatingParams.setLayoutParams(params);

        try {
            //在floatingViewContainer中添加播放器的View
            floatingViewContainer.addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Index 0 places the player view beneath the container's other children.
            // ViewGroup.addView throws if the view already has a parent, and that is caught here
            // and returned as false.
            addViewToActivity(containerLayout, params);
            int layoutWidth = params.width;
            int layoutHeight = params.height;
        } catch (Throwable e) {
            LogUtils.error(logTag, e);
            return false;
        }
        // Only the close action and dragging are available in this Activity-attached window.
        switchButton.setVisibility(View.GONE);
        // This is registered only after a successful attach. removeFromWindow unregisters it.
        ProcessFgBgWatcher.getInstance().registerCallback(fgBgCallback);
        return true;
    }

    @Override
    public final boolean onScreenSizeChanged(Context context) {
        // The stored position and the last video size are used again, and no listener callback is
        // made. The call fails without a non-null Activity context and a view that is shown.
        LogUtils.warn(logTag, "screenSizeChanged");
        if (context == null || !(context instanceof Activity)
                || floatingParams == null || floatingParams.getView() == null) {
            return false;
        }
        View view = floatingParams.getView();
        //先移除所有view
        try {
            // The view and the container are detached first, so the addView calls below do not
            // throw because the views already have parents.
            floatingViewContainer.removeView(view);
            if (activityRef != null && activityRef.get() != null) {
                removeViewFromActivity(activityRef.get(), containerLayout);
            }
        } catch (Throwable e) {
            LogUtils.error(logTag, e);
            return false;
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(screenSize);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The stored lastWidth and lastHeight keep the video's aspect ratio, while screenSize has
        // just been updated.
        adjustParams(params, position, lastWidth, lastHeight);
        floatingParams.setLayoutParams(params);

        try {
            //在floatingViewContainer中添加播放器的View
            floatingViewContainer.addView(view, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            addViewToActivity(containerLayout, params);
        } catch (Throwable e) {
            LogUtils.error(logTag, e);
            return false;
        }
        return true;
    }

    @Override
    public final synchronized boolean removeFromWindow(FloatingParams.RemovedReason reason) {
        // This returns true even when nothing is shown.
        if (floatingParams != null && floatingParams.getView() != null) {
            removeFromWindow(floatingParams.getView(), reason);
        }
        return true;
    }

    @Override
    public final synchronized boolean removeFromWindow(View view, FloatingParams.RemovedReason reason) {
        // Only the view that is currently shown can be removed. Any other view returns false
        // without calling a callback.
        if (view == null || floatingParams == null || view != floatingParams.getView()) {
            LogUtils.info(logTag, "removeFromWindow, wm invalid or invalid params");
            return false;
        }
        // The callback is unregistered before the listener is called, so no further background
        // events reach it.
        ProcessFgBgWatcher.getInstance().unregisterCallback(fgBgCallback);
        LogUtils.warn(logTag, "removeFromWindow, view=" + view + ", reason=" + reason);
        // onBeforeRemove runs while the view is still attached. A throw while detaching returns
        // false before onRemoved is called and before floatingParams is cleared.
        if (floatingParams != null && floatingParams.getListener() != null) {
            //移除前先回调
            floatingParams.getListener().onBeforeRemove(view, reason);
        }
        try {
            // The view is detached from the container here. The container is detached from the
            // decor view only while the Activity is still reachable.
            floatingViewContainer.removeView(view);
            if (activityRef != null && activityRef.get() != null) {
                removeViewFromActivity(activityRef.get(), containerLayout);
            }
        } catch (Throwable e) {
            LogUtils.error(logTag, e);
            return false;
        }
        if (floatingParams != null && floatingParams.getListener() != null) {
            floatingParams.getListener().onRemoved();
        }
        // Clearing this field returns the service to its empty state, so later calls that need a
        // shown view do nothing.
        floatingParams = null;
        LogUtils.warn(logTag, "removeFromWindow finished, view=" + view + ", reason=" + reason);
        return true;
    }

    /**
     * This does nothing when the Activity has been collected, when the decor view is not a
     * FrameLayout, or when the decor view has no children. In those cases the window is not shown,
     * and addToWindow still returns true.
     */
    private void addViewToActivity(View containerLayout, ViewGroup.LayoutParams params) {
        if (activityRef == null || activityRef.get() == null) {
            return;
        }
        try {
            Activity activity = activityRef.get();
            View decorView = activity.getWindow().getDecorView();
            if (decorView instanceof FrameLayout) {
                FrameLayout fLayout = (FrameLayout) decorView;
                int childCount = fLayout.getChildCount();
                // As the last child, the container draws above the Activity's content.
                if (childCount > 0) {
                    fLayout.addView(containerLayout, params);
                }
            }
        } catch (Exception e) {
            LogUtils.error(logTag, e);
        }
    }

    @Override
    public final void updateViewLayout(View containerLayout, ViewGroup.LayoutParams params) {
        // setLayoutParams applies the new size and margins. postInvalidate queues a redraw.
        containerLayout.setLayoutParams(params);
        containerLayout.postInvalidate();
    }

    private void removeViewFromActivity(Activity activity, View containerLayout) {
        if (activity == null) {
            return;
        }
        try {
            View decorView = activity.getWindow().getDecorView();
            if (decorView instanceof FrameLayout) {
                FrameLayout fLayout = (FrameLayout) decorView;
                int childCount = fLayout.getChildCount();
                // The container is removed from whatever parent it has now, found through
                // getParent, and not just from this decor view.
                if (childCount > 0 && containerLayout != null && containerLayout.getParent() != null) {
                    ViewGroup parentView = (ViewGroup) containerLayout.getParent();
                    parentView.removeView(containerLayout);
                }
            }
        } catch (Exception e) {
            LogUtils.error(logTag, e);
        }
    }

}
