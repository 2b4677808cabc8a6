/*
 * Works out and tracks the responsive layout state of an activity page. The constructor forces
 * portrait on pages that are not responsive and does nothing more for them. For responsive pages
 * it measures the screen in dp, writes orientation and size into the shared
 * ResponsivePageStateCache, computes a layout state and reads it back. onConfigurationChanged
 * repeats this for a new configuration and keeps the old state. dispatchResponsiveLayout then
 * tells the page the current state and whether it changed, so it must run after
 * onConfigurationChanged. onPageDestroy clears the cache entry.
 */
package com.alibaba.responsive.page.manager;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import com.alibaba.responsive.ResponsiveManager;
import com.alibaba.responsive.page.IResponsivePage;
import com.alibaba.responsive.page.orientation.OrientationManager;
import com.alibaba.responsive.page.orientation.OrientationUtil;
import com.alibaba.responsive.state.ResponsivePageStateCache;
import com.alibaba.responsive.util.DeviceUtil;
import com.alibaba.responsive.util.ResponsiveUtil;
import com.alibaba.responsive.util.SpanUtil;

/**
 * ResponsiveActivityStateManager 类管理 Activity 的响应状态
 * 包括信息同步、窗口变化处理、配置变更处理等
 * 它负责在接收到配置变更时更新响应状态，并触发页面的布局更新
 */
public class ResponsiveActivityStateManager {

    /**
     * Starts at 0, so until onConfigurationChanged runs, the change flag is true whenever
     * currentState is not 0.
     */
    private int previousState;
    private int currentState;
    private IResponsivePage page;
    /**
     * Stays null on tablets and on pages that are not responsive; every use checks for null.
     */
    private OrientationManager orientationManager;

    /**
     * 构造函数初始化页面上下文和方向管理器。
     * 根据页面的状态，它还管理方向变化和布局配置。
     *
     * @param page 响应式页面
     */
    public ResponsiveActivityStateManager(IResponsivePage page) {
        this.page = page;

        if (!ResponsiveUtil.isResponsive(page.getPageActivity())) {
            // 非响应式处理
            // 确保单例已创建
            ResponsiveManager.getInstance();
            // Portrait is requested only when it is not already requested, which avoids a repeat
            // request.
            if (page.getPageActivity() != null
                    && page.getPageActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                OrientationUtil.setRequestedOrientation(page.getPageActivity(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            return;
        }

        // 响应式处理逻辑
        // 获取屏幕的窗口信息
        int windowScreenWidthPx = 0;
        // Both sizes stay 0 when there is no activity or no default display; instanceof is also
        // false for null.
        int windowScreenHeightPx = 0;
        Activity activity = page.getPageActivity();
        if (activity instanceof Activity) {
            Display display = ((android.app.Activity) activity).getWindowManager().getDefaultDisplay();
            if (display != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // The metrics are filled through a wrapper around Display.getMetrics, and the
                // pixel sizes are read back through a matching wrapper.
                com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getMetrics(display, displayMetrics);
                windowScreenWidthPx = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(displayMetrics);
            }
        }

        activity = page.getPageActivity();
        if (activity instanceof Activity) {
            Display display = ((android.app.Activity) activity).getWindowManager().getDefaultDisplay();
            if (display != null) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                com.alibaba.wireless.security.aopsdk.replace.android.view.Display.getMetrics(display, displayMetrics);
                windowScreenHeightPx = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getheightPixels(displayMetrics);
            }
        }
        // 初始化缓存逻辑
        float scale = page.getPageActivity().getResources().getDisplayMetrics().density;
        // Pixels are divided by density and the result is truncated, e.g. 1080 px at density 2.75
        // gives 392 dp.
        int width = (int) (windowScreenWidthPx / scale); // 单位是 dp
        int height = (int) (windowScreenHeightPx / scale); // 单位是 dp
        // 多窗口模式下用实际窗口尺寸覆盖配置中的 dp 值
        if (Build.VERSION.SDK_INT >= 24 && page.getPageActivity().isInMultiWindowMode()) {
            page.getPageActivity().getResources().getConfiguration().screenWidthDp = width;
            page.getPageActivity().getResources().getConfiguration().screenHeightDp = height;
        }

        ResponsivePageStateCache.getInstance().setOrientation(page.getPageActivity(), page.getPageActivity().getResources().getConfiguration().orientation);
        ResponsivePageStateCache.getInstance().setWidthDp(page.getPageActivity(), width);
        // Height is cached from the configuration's screenHeightDp, while width is cached from the
        // computed value; they are the same only after the multi-window overwrite.
        ResponsivePageStateCache.getInstance().setHeightDp(page.getPageActivity(), page.getPageActivity().getResources().getConfiguration().screenHeightDp);

        applyScreenState(page.getPageActivity(), width, height); // 单位都是 dp

        // Read back from the cache that applyScreenState has just written.
        currentState = ResponsivePageStateCache.getInstance().getLayoutState(page.getPageActivity());

        if (!DeviceUtil.isTablet(page.getPageActivity())) {
            ResponsiveManager.getInstance();
            orientationManager = new OrientationManager(page.getPageActivity());
        }
    }

    /**
     * 根据设备宽度和高度应用状态规则，单位为 dp
     *
     * @param context Context
     * @param width   int
     * @param height  int
     */
    private void applyScreenState(Context context, int width, int height) {
        int state;
        // On a foldable device, a screen at least 2.3 times as wide as it is high gives 1002, e.g.
        // 900x380 dp, since 380*2.3 = 874 <= 900.
        if (DeviceUtil.isFoldable() && height * 2.3 <= width) {
            state = 1002;
        } else {
            boolean isSquareScreen = height <= width * 1.25;
            SpanUtil.getBaseWidth();
            float baseSize = 400;
            // The threshold is (int)(400*1.67) = 668 dp. Example: 800x900 is wide and square (900
            // <= 1000), so it gives 1001. 392x850 is neither, so it gives 1000.
            boolean isWideScreen = width >= (int) (baseSize * 1.67);

            if (isWideScreen && isSquareScreen) {
                state = 1001;
            } else {
                state = 1000;
            }
        }
        ResponsivePageStateCache.getInstance().setLayoutState(context, state);
    }

    /**
     * 配置变更时更新缓存，应用新的屏幕状态，并记录当前和之前的状态信息。
     *
     * @param newConfig 新的配置信息。
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (!ResponsiveUtil.isResponsive(page.getPageActivity())) {
            return;
        }

        // 请求竖屏时忽略横屏配置，保持竖屏
        if (DeviceUtil.isTablet(page.getPageActivity()) && DeviceUtil.shouldKeepPortrait(page.getPageActivity())) {
            int requestedOrientation = page.getPageActivity().getRequestedOrientation();
            // The orientation is changed on the caller's own Configuration object, so everything
            // that reads it later, including the cache below, sees portrait.
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && requestedOrientation == Configuration.ORIENTATION_PORTRAIT) {
                newConfig.orientation = Configuration.ORIENTATION_PORTRAIT;
            }
        }

        // 更新缓存逻辑
        android.app.Activity activity = page.getPageActivity();
        ResponsivePageStateCache.getInstance().setOrientation(activity, newConfig.orientation);
        ResponsivePageStateCache.getInstance().setWidthDp(activity, newConfig.screenWidthDp);
        ResponsivePageStateCache.getInstance().setHeightDp(activity, newConfig.screenHeightDp);

        // Sizes come straight from the new configuration in dp, without the pixel measuring the
        // constructor does.
        applyScreenState(activity, newConfig.screenWidthDp, newConfig.screenHeightDp);

        // 更新状态
        previousState = currentState;
        currentState = ResponsivePageStateCache.getInstance().getLayoutState(page.getPageActivity());
    }

    public void onPageDestroy() {
        ResponsivePageStateCache.getInstance().remove(page.getPageActivity());
        if (orientationManager != null) {
            orientationManager.release();
        }
    }

    /**
     * 分发响应式布局逻辑
     * 通过比较前一个状态和当前的状态，调用回调传递相应的配置
     *
     * @param newConfig 配置
     */
    public void dispatchResponsiveLayout(Configuration newConfig) {
        if (!ResponsiveUtil.isResponsive(page.getPageActivity())) {
            return;
        }

        // Applies only to pages that have an OrientationManager, meaning non-tablets, and that
        // should stay in portrait.
        if (orientationManager != null && DeviceUtil.shouldKeepPortrait(page.getPageActivity())) {
            int requestedOrientation = page.getPageActivity().getRequestedOrientation();
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                float width = ResponsivePageStateCache.getInstance().getWidthDp(page.getPageActivity());
                float height = ResponsivePageStateCache.getInstance().getHeightDp(page.getPageActivity());
                SpanUtil.getBaseWidth();
                float baseWidth = 400;
                // Uses the cached dp sizes, e.g. 780x360 switches to portrait, while 800x500 or
                // 380x800 keep the landscape request.
                if (width > baseWidth) {
                    SpanUtil.getBaseWidth();
                    if (height <= baseWidth) {
                        // 宽度足够而高度不足时切回竖屏
                        OrientationUtil.setRequestedOrientation(page.getPageActivity(), ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        }

        // 判断新旧状态是否产生了明显变化
        boolean fragmentChangedByState = (previousState != currentState);

        // 通过回调通知 Page
        page.onResponsiveLayout(newConfig, currentState, fragmentChangedByState);
    }
}
