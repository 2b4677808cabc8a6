/*
 * Watches a page's root view while it draws, turns the drawn fraction reported by
 * PageLoadCalculate into visible and interactive moments, and hands those moments to subclass
 * hooks. startPageCalculateExecutor starts the calculator, arms a 20 s timeout and calls
 * onStartPageCalculate. pageLoadPercent then receives progress, reports meaningful changes and,
 * once a threshold is met, fires visible and schedules the interactive check through run. Visible,
 * interactive, timeout, a scroll-like touch, errorNotify and stopPageCalculateExecutor all end in
 * releasePageLoadCalculate. The flags isStopped, visibleDispatched and usableDispatched keep each
 * step from repeating.
 */
package com.taobao.monitor.impl.data.visible;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.taobao.monitor.ProcedureGlobal;
import com.taobao.monitor.impl.common.PageVisibleAlgorithm;
import com.taobao.monitor.impl.data.IExecutor;
import com.taobao.monitor.impl.data.PageLoadCalculate;
import com.taobao.monitor.impl.processor.launcher.PageCalculateThreshold;
import com.taobao.monitor.impl.trace.IDispatcher;
import com.taobao.monitor.impl.trace.WindowEventDispatcher;

import java.lang.ref.WeakReference;

import unnamed.ApmLogger;
import unnamed.AppContextProvider;
import unnamed.PageInfo2;
import unnamed.SamplingLogger;
import unnamed.ConfigFlags;
import unnamed.DispatcherRegistry;
import unnamed.ViewUtils3;

/**
 * 页面渲染数据计算器封装
 */
public abstract class BaseVisibleCalculator implements PageLoadCalculate.IPageLoadPercent,
        WindowEventDispatcher.OnEventListener, Runnable {

    private static final String TAG = "BaseVisibleCalculator";

    /**
     * Default drawn fraction counted as visible; the main pages use 0.8 instead, and reaching the
     * per-page threshold from PageCalculateThreshold also counts.
     */
    public static final float PAGE_LOAD_PERCENT = 0.7f;

    /**
     * Never null: the constructor throws IllegalArgumentException for a null page.
     */
    protected final PageInfo2 page;

    /**
     * Assigned only in startPageCalculateExecutor and cleared under this object's lock in
     * releasePageLoadCalculate.
     */
    private IExecutor pageLoadCalculate;

    private WindowEventDispatcher windowEventDispatcher;

    /**
     * Set by every release. Once true, touches and visible dispatch are ignored, and a later start
     * attempt reports status -6 instead of starting.
     */
    private boolean isStopped = false;



    public BaseVisibleCalculator(PageInfo2 pageInfo) {
        windowEventDispatcher = null;

        if (pageInfo != null) {

            this.page = pageInfo;

        } else {
            throw new IllegalArgumentException("Visible calculate must page not null");
        }

        //实例化调度器 为了调度以上几个功能
        IDispatcher dispatcher = DispatcherRegistry.getDispatcher("WINDOW_EVENT_DISPATCHER");
        // The window event listener is registered at construction, so touches are watched even
        // before the calculation starts; release removes it.
        if (dispatcher instanceof WindowEventDispatcher) {
            windowEventDispatcher = (WindowEventDispatcher) dispatcher;
            windowEventDispatcher.addListener(this);
        }
    }

    /**
     * 绘制超时后停止页面可见渲染计算
     */
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Status -1 is reported before release, so subclasses record the timeout before
            // onReleaseCalculate runs.
            onStopByStatus(-1);
            releasePageLoadCalculate();
        }
    };
    /**
     * Guards against a second start. It is set only after the executor, the timeout and the start
     * hook are all in place.
     */
    private volatile boolean isPageLoadCreated = false;
    private float oldDrawPercent = 0;

    private boolean visibleDispatched = false;
    /**
     * Counts calls to run; the third call dispatches interactive.
     */
    private int count = 0;
    private boolean usableDispatched = false;
    /**
     * @param pageRootView root view
     * @param time         时间
     */
    public void startPageCalculateExecutor(View pageRootView, long time) {
        startPageCalculateExecutor(pageRootView, time, null);
    }

    /**
     * 计算当前页面的绘制信息
     * <p>
     * 检测流 启动
     *
     * @param algorithm 主图的算法
     */
    public void startPageCalculateExecutor(View pageRootView, long time, @Nullable PageVisibleAlgorithm algorithm) {
        // Returns quietly if the calculation has already started or the page is not ready, so
        // callers can retry until the call takes effect.
        if (isPageLoadCreated || !page.isReady()) {
            return;
        }

        // If a release (scroll, error or stop) happened before the start, status -6 is reported
        // and nothing starts.
        if (isStopped) {
            onStopByStatus(-6);
            return;
        }

        // Activity and fragment pages are named by class, and other pages by page name; the
        // threshold lookup in pageLoadPercent uses the same rule.
        String activityName = "";
        if (page.isActivityPage() || page.isFragmentPage()) {
            activityName = page.getClassName();
        } else {
            activityName = page.getPageName();
        }
        pageLoadCalculate = new PageLoadCalculate(pageRootView, activityName, algorithm);
        ((PageLoadCalculate) pageLoadCalculate).setLifecycle(this);

        pageLoadCalculate.execute();

        Handler handler = AppContextProvider.getInstance().getHandler();
        // The timeout is posted on the app handler for DRAW_TIME_OUT (20000 ms), and
        // releasePageLoadCalculate removes it from that same handler.
        handler.postDelayed(timeoutRunnable, DRAW_TIME_OUT);
        onStartPageCalculate(time);

        isPageLoadCreated = true;
    }

    /**
     * 页面算法开始启动时需要回调信息
     *
     * @param time 渲染开始的时间
     */
    abstract void onStartPageCalculate(long time);

    /**
     * 停止页面可见渲染算法
     *
     * @param status 错误状态
     */
    abstract void onStopByStatus(int status);

    /**
     * Reports the status before releasing, so subclasses record it before onReleaseCalculate.
     */
    public void errorNotify(int status) {
        onStopByStatus(status);
        stopPageCalculateExecutor();
    }

    public void stopPageCalculateExecutor() {
        releasePageLoadCalculate();
    }

    /**
     * isStopped is set first. The executor is checked for null outside and inside the lock, so
     * concurrent callers stop it and call onReleaseCalculate only once. Listener removal runs on
     * every call.
     */
    private void releasePageLoadCalculate() {
        isStopped = true;

        if (pageLoadCalculate != null) {
            synchronized (this) {
                if (pageLoadCalculate != null) {
                    IExecutor pageLoad = pageLoadCalculate;
                    AppContextProvider.getInstance().getHandler().removeCallbacks(timeoutRunnable);

                    if (pageLoad != null) {
                        pageLoad.stop();
                    }

                    //通知释放,做一些资源释放的操作
                    onReleaseCalculate();

                    pageLoadCalculate = null;
                }
            }
        }

        if (!DispatcherRegistry.isNull(windowEventDispatcher)) {
            windowEventDispatcher.removeListener(this);
        }
    }

    abstract void onVisiblePercentChange(float percent, long time);

    /**
     * 页面达到指定的可见覆盖面积
     *
     * @param time 完成时间
     */
    abstract void onCalculate2Visible(long time);

    /**
     * 回调可交互时间
     *
     * @param time 可交互时间
     */
    abstract void onCalculate2Interactive(long time);


    /**
     * 通知当前页面可见绘制计算释放了
     */
    abstract void onReleaseCalculate();

    @Override
    public void onKey(Activity activity, KeyEvent event, long time) {
    }

    @Override
    public void onTouch(Activity activity, int action, float rawX, float rawY,
                        long time) {
        // Touches count only while the calculation runs, before visible, and inside the activity
        // that holds the page's root view.
        if (isStopped) {
            return;
        }

        if (visibleDispatched) {
            return;
        }


        if (!ViewUtils3.isViewInActivity(activity, page.getRootView())) {
            return;
        }

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Tracks total travel: each move adds the absolute distance from the previous
                // point. For example, x going 100, 130, 110 gives moveX 50.
                DownX = rawX;
                DownY = rawY;
                moveX = 0;
                moveY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX += Math.abs(rawX - DownX);
                moveY += Math.abs(rawY - DownY);
                DownX = rawX;
                DownY = rawY;
                break;
            case MotionEvent.ACTION_UP:
                // On lift, travel beyond the touch slop on either axis counts as scrolling, which
                // releases the calculation and reports status -2. Release comes first, so the
                // status arrives after onReleaseCalculate.
                int scaleTouch = getScaledTouchSlop();
                if (moveX > scaleTouch || moveY > scaleTouch) {
                    releasePageLoadCalculate();
                    onStopByStatus(-2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Without a root view context the slop is Integer.MAX_VALUE, so no amount of travel stops the
     * calculation.
     */
    private int getScaledTouchSlop() {
        Context context = null;
        View view = page.getRootView();
        if (view != null) {
            context = view.getContext();
        }

        return context != null ? ViewConfiguration.get(context).getScaledTouchSlop() : Integer.MAX_VALUE;
    }

    private float DownX = 0;
    private float DownY = 0;
    private float moveX = 0;
    private float moveY = 0;

    private static final int DRAW_TIME_OUT = 20000;

    @Override
    public void pageLoadEndByTag(WeakReference<View> view) {
        // Stores the tagged content view on the page and gives it to the procedure manager as the
        // page's master view.
        page.setContentViewRef(view);
        ProcedureGlobal.PROCEDURE_MANAGER.setMasterView(page, view);
    }

    private boolean isMainPage(final PageInfo2 data) {
        if (data.isActivityPage()) {
            return "com.taobao.tao.TBMainActivity".equals(data.getClassName());
        } else if (data.isFragmentPage()) {
            return "com.taobao.tao.homepage.HomepageFragment".equals(data.getClassName());
        }
        return false;
    }

    @Override
    public void pageLoadPercent(float drawPercent, long time) {
        ApmLogger.trace(TAG, "visiblePercent", drawPercent, page.getPageName());

        // Visible is reached at whichever is lower, the per-page threshold or the default fraction
        // for this page.
        float threshold = PageCalculateThreshold.getThreshold(page.isActivityPage() || page.isFragmentPage() ? page.getClassName() : page.getPageName());
        float percent = PAGE_LOAD_PERCENT;
        if (isMainPage(page)) {
            percent = 0.8f;
        }

        // Progress is reported only when it moves more than 0.05 from the last reported value or
        // meets a threshold. For example, with a last value of 0.30, 0.34 is skipped and 0.36 is
        // reported. Because oldDrawPercent changes only on reports, small steps add up.
        if (Math.abs(drawPercent - oldDrawPercent) > 0.05F
                || drawPercent >= percent
                || drawPercent >= threshold
        ) {
            onVisiblePercentChange(drawPercent, SystemClock.uptimeMillis());
            SamplingLogger.log("BaseVisibleCalculator", "visiblePercent", drawPercent, page.getPageName());
            // Visible fires once with the calculator's time, and run() then starts the interactive
            // countdown.
            if ((drawPercent >= percent || drawPercent >= threshold)
                    && !visibleDispatched && !isStopped) {
                dispatchVisibleChanged(time);
                run();
            }
            oldDrawPercent = drawPercent;
        }
    }

    @Override
    public void pageRootViewChanged(View view) {
        page.setRootView(view);
    }

    private void dispatchVisibleChanged(long time) {
        if (!visibleDispatched && !isStopped) {
            onCalculate2Visible(time);
            // The calculation is released right after the visible hook, so no timeout or later
            // touch can report a stop status.
            releasePageLoadCalculate();

            visibleDispatched = true;
        }
    }

    private void dispatchUsableChanged(long time) {

        // isStopped is not checked here, because this runs after visible has already released the
        // calculation.
        if (!usableDispatched) {
            ApmLogger.trace(TAG, page.getPageName(), " usable", time);
            onCalculate2Interactive(time);
            releasePageLoadCalculate();

            usableDispatched = true;
        }
    }


    @Override
    public void run() {
        // The first two calls reschedule on the main looper and the third dispatches interactive
        // with the current uptime. The first call comes straight after visible, so interactive
        // follows two queue turns later, posted at the front of the queue or 16 ms apart depending
        // on ConfigFlags.usePostAtFront.
        if (++count > 2) {

            dispatchUsableChanged(SystemClock.uptimeMillis());

        } else {
            //这里进行轮询操作
            Handler handler = new Handler(Looper.getMainLooper());
            //移除旧的待执行任务,只保留最新的一次
            handler.removeCallbacks(this);

            if (ConfigFlags.usePostAtFront) {

                handler.postAtFrontOfQueue(this);

            } else {

                handler.postDelayed(this, 16);
            }
        }

    }
}
