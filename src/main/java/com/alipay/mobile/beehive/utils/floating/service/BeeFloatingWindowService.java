/*
 * Shows one caller-supplied view as a system overlay window through a single shared instance.
 * addToWindow puts the view into the inherited container, builds overlay layout params and
 * attaches the container layout to the WindowManager, replacing any view already shown.
 * removeFromWindow detaches the view and notifies the listener stored with it. The current view,
 * its listener and its layout params live in floatingParams, which is cleared after each removal
 * and after a failed add. onShow detaches the container and onHide re-attaches it with the saved
 * params; both keep floatingParams and act only while a view is set.
 */
package com.alipay.mobile.beehive.utils.floating.service;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.alipay.mobile.beehive.utils.LogUtils;
import com.alipay.mobile.beehive.utils.R;
import com.alipay.mobile.beehive.utils.floating.FloatingParams;
import com.alipay.mobile.beehive.utils.floating.OnFloatingStateChangedListener;

public class BeeFloatingWindowService extends BeeFloatingBaseService {

    /**
     * volatile is needed for the double-checked locking in getInstance, so no thread sees a partly
     * constructed instance.
     */
    private static volatile BeeFloatingWindowService instance;

    private WindowManager windowManager;

    /**
     * Only the first call's context builds the service. Later calls return the same instance and
     * ignore their argument.
     */
    public static final BeeFloatingWindowService getInstance(Context context) {
        if (null == instance) {
            synchronized (BeeFloatingWindowService.class) {
                if (null == instance) {
                    instance = new BeeFloatingWindowService(context);
                }
            }
        }

        return instance;
    }

    private BeeFloatingWindowService(Context context) {
        super(context);
        // This WindowManager, taken from the first context, is the one every later add, update and
        // removal goes through.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LogUtils.info(logTag, "BeeFloatingWindowService Construct, mScreenSize=" + screenSize);
    }

    /**
     * 添加浮窗
     * @param context 上下文
     * @param view 浮窗的View
     * @param floatingPosition 浮窗初始位置
     * @param width 浮窗的宽度
     * @param height 浮窗的高度
     * @param listener 浮窗状态回调监听器
     * @return 添加是否成功
     */
    @Override
    public final synchronized boolean addToWindow(Context context, View view, FloatingParams.FloatingPosition floatingPosition,
                                                  int width, int height, OnFloatingStateChangedListener listener) {
        LogUtils.info(logTag, "addToWindow, view=" + view + ", position=" + floatingPosition + ", width=" + width + ", height=" + height);

        // A null view, or the view that is already shown, is rejected with false and nothing
        // changes.
        if (null == view
                || (null != floatingParams && view == floatingParams.getView())) {
            return false;
        }

        // Each add resets the switch button image and smallMode to the non-small state, whatever
        // the previous view had.
        switchButton.setImageResource(R.drawable.iv_floating_change_big);
        smallMode = false;

        // The caller's context is used only to refresh screenSize here. Attaching still goes
        // through the service's own windowManager.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display defaultDisplay = wm.getDefaultDisplay();
        defaultDisplay.getSize(screenSize);

        // 已有浮窗时先移除旧的
        if (null != floatingParams && null != floatingParams.getView()) {
            // The previous view is removed with reason SEIZED, so its listener gets
            // onFloatingRemoved and onRemoveFinished before the new params replace it.
            removeFromWindow(floatingParams.getView(), FloatingParams.RemovedReason.SEIZED);
        }
        floatingParams = new FloatingParams();
        floatingParams.setView(view);
        floatingParams.setListener(listener);

        // 创建LayoutParams
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // 设置LayoutParams的Type
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, overlays need TYPE_APPLICATION_OVERLAY; older releases use
            // TYPE_PHONE.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // 设置图片格式，效果为背景透明
        params.format = PixelFormat.RGBA_8888;

        // 设置浮窗的对齐方式, 以左上角为绝对位置
        params.gravity = Gravity.LEFT | Gravity.TOP;

        // 不获取焦点，浮窗外的触摸事件交给后面的窗口处理
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        // The inherited adjustParams gets the position and size and works on params before they
        // are saved and used for the attach.
        adjustParams(params, floatingPosition, width, height);

        // Saved so that onHide can re-attach the container with the same params.
        floatingParams.setLayoutParams(params);

        try {
            // Index 0 places the view beneath any children already in the container.
            floatingViewContainer.addView(view, 0, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(containerLayout, params);
            int layoutWidth = params.width;
            int layoutHeight = params.height;
        } catch (Throwable e) {
            // On any failure the view is taken back out of the container and floatingParams is
            // cleared. An older view removed above is not restored.
            LogUtils.error(logTag, e);
            floatingViewContainer.removeView(view);
            floatingParams = null;
            return false;
        }

        // Reached only after a successful attach.
        switchButton.setVisibility(View.VISIBLE);

        return true;
    }

    @Override
    public final boolean onScreenSizeChanged(Context context) {
        // Does nothing and always reports false.
        return false;
    }

    @Override
    public final synchronized boolean removeFromWindow(FloatingParams.RemovedReason reason) {
        // Returns true whether or not a view was shown.
        if (null != floatingParams && null != floatingParams.getView()) {
            removeFromWindow(floatingParams.getView(), reason);
        }

        return true;
    }

    /**
     * 判断WindowManager有效、传入了View且与当前浮窗View相同后，再执行删除操作
     * @param view   待删除的View
     * @param reason 被删除原因
     * @return 是否删除成功
     */
    @Override
    public final synchronized boolean removeFromWindow(View view, FloatingParams.RemovedReason reason) {
        LogUtils.info(logTag, "removeFromWindow, view=" + view);
        // The view must be the one currently shown. A stale reference to an earlier view is
        // refused with false, and its listener is not called.
        if (null == windowManager
                || null == view
                || null == floatingParams
                || view != floatingParams.getView()) {
            LogUtils.debug(logTag, "removeFromWindow, wm invalid or invalid params");
            return false;
        }

        if (null != floatingParams && null != floatingParams.getListener()) {
            // The listener hears onFloatingRemoved before the view leaves the window, and
            // onRemoveFinished after.
            floatingParams.getListener().onFloatingRemoved(view, reason);
        }

        // Errors while detaching are swallowed, so the finish callback and the reset of
        // floatingParams still run.
        try {
            floatingViewContainer.removeView(view);
            windowManager.removeViewImmediate(containerLayout);
        } catch (Throwable ignore) {
        }
        if (null != floatingParams && null != floatingParams.getListener()) {
            floatingParams.getListener().onRemoveFinished();
        }
        // Cleared last, so the next add sees no current view.
        floatingParams = null;
        LogUtils.info(logTag, "removeFromWindow done!");
        return true;
    }

    @Override
    public final void onShow() {
        // Removes the container from the window but keeps floatingParams, so onHide can attach it
        // again. When no view is set, nothing happens.
        if (null == windowManager
                || null == floatingParams
                || null == floatingParams.getView()) {
            LogUtils.debug(logTag, "hideTemporary, wm invalid or invalid params");
            return;
        }
        LogUtils.debug(logTag, "hideTemporary called");
        try {
            windowManager.removeViewImmediate(containerLayout);
        } catch (Throwable e) {
            LogUtils.error(logTag, e);
        }
        LogUtils.debug(logTag, "hideTemporary done");
    }

    @Override
    public final void onHide() {
        if (null == windowManager
                || null == floatingParams
                || null == floatingParams.getView()) {
            LogUtils.debug(logTag, "showAfterTemporaryHide, wm invalid or invalid params");
            return;
        }
        LogUtils.debug(logTag, "showAfterTemporaryHide called");
        try {
            // Re-attaches the container with the layout params saved at add time. Any exception
            // from the WindowManager is only logged.
            addView(containerLayout, floatingParams.getLayoutParams());
        } catch (Throwable e) {
            LogUtils.error(logTag, e);
        }
        LogUtils.debug(logTag, "showAfterTemporaryHide done");
    }

    private void addView(View view, ViewGroup.LayoutParams params) {
        // Does nothing when no WindowManager was obtained.
        if (null != windowManager) {
            windowManager.addView(view, params);
        }
    }

    @Override
    public final void updateViewLayout(View view, ViewGroup.LayoutParams params) {
        if (null != windowManager) {
            windowManager.updateViewLayout(view, params);
        }
    }
}
