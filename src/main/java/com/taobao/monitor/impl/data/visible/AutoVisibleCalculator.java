/*
 * Forwards page render milestones from the base calculator to the render dispatcher and to the
 * app-wide page listener. The base class decides when a page starts, becomes visible, becomes
 * interactive, changes its drawn percent, stops or is released. Each hook here reports that moment
 * to the render dispatcher when one is registered, and reports a stage number to the page listener
 * in every case. The lastPageRenderError field keeps only the first render status written.
 * Releasing the calculation sends a synchronous local broadcast that names the page and its kind.
 */
package com.taobao.monitor.impl.data.visible;

import android.content.Intent;
import android.os.SystemClock;

import androidx.core.os.TraceCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taobao.application.common.IPageListener;
import com.taobao.application.common.impl.BaseVideoListPresenter;
import com.taobao.monitor.impl.trace.IDispatcher;
import com.taobao.monitor.impl.trace.RenderDispatcher;

import unnamed.ApmLogger;
import unnamed.AppContextProvider;
import unnamed.ConfigFlags;
import unnamed.DispatcherRegistry;
import unnamed.PageInfo2;
import unnamed.SamplingLogger;
import unnamed.StringBuilderUtil2;

public class AutoVisibleCalculator extends BaseVisibleCalculator {

    private static final String TAG = "VisibleCalculator";

    /**
     * Obtained once in the constructor and called without a null check in every stage hook, so
     * getPageListener must return a listener.
     */
    private final IPageListener pageListener;

    /**
     * 适用于关注用户是否可以看到有意义的页面
     */

    private RenderDispatcher usableVisibleDispatcher;

    private final String pageName;

    /**
     * 1 means no render status has been recorded yet. Any other value blocks onStopByStatus, so
     * the first status written is the one kept: 0 on visible, or a stop code such as -1 or -2.
     */
    private int lastPageRenderError = 1;

    public AutoVisibleCalculator(PageInfo2 pageInfo) {
        super(pageInfo);

        usableVisibleDispatcher = null;

        //实例化调度器 为了调度以上几个功能
        IDispatcher dispatcher = DispatcherRegistry.getDispatcher("PAGE_RENDER_DISPATCHER");
        // The dispatcher is optional. When the registry holds no RenderDispatcher under this key,
        // the field stays null and each hook skips dispatcher reporting but still informs the page
        // listener.
        if (dispatcher instanceof RenderDispatcher) {
            usableVisibleDispatcher = (RenderDispatcher) dispatcher;
        }

        this.pageName = pageInfo.getPageName();

        pageListener = BaseVideoListPresenter.getInstance().getPageListener();

        // Stage 0 is sent here at construction. onStartPageCalculate sends 1, onCalculate2Visible
        // sends 2 and onCalculate2Interactive sends 3.
        pageListener.onPageChanged(pageInfo.getPageName(), 0, SystemClock.uptimeMillis());

        ApmLogger.trace(TAG, "visibleStart", pageInfo.getPageName());

    }

    @Override
    void onCalculate2Visible(long time) {
        if (!DispatcherRegistry.isNull(usableVisibleDispatcher)) {

            // The logged duration is measured from the page start time; for example, a start at
            // 1000 ms and visible at 1450 ms logs 450.
            SamplingLogger.logEvent("PageLifeCycle", page.getPageSession(), page.getClassName(), "Visible", time - page.getStartTime());

            //这个方法用于 有效可见的调度
            usableVisibleDispatcher.onVisible(page,
                    time);
            if (ConfigFlags.isDebug) {
            }
            // Status 0 is written together with lastPageRenderError = 0, so a later
            // onStopByStatus, such as the base timeout's -1, cannot overwrite the successful
            // result.
            usableVisibleDispatcher.setRenderStatus(page, 0);
            lastPageRenderError = 0;
        }
        pageListener.onPageChanged(pageName, 2, time);


    }

    @Override
    void onCalculate2Interactive(long time) {
        if (!DispatcherRegistry.isNull(usableVisibleDispatcher)) {
            usableVisibleDispatcher.onUsable(
                    page, time
            );
            SamplingLogger.logEvent("PageLifeCycle", page.getPageSession(), page.getClassName(), "Interactive", time - page.getStartTime());
            if (ConfigFlags.isDebug) {
            }
        }

        // An empty trace section named after the page acts as a marker of the interactive moment
        // in system traces.
        TraceCompat.beginSection(StringBuilderUtil2.createBuilder("apmInteractive-").append(pageName).toString());
        //标记不可见消失的锚点
        TraceCompat.endSection();

        pageListener.onPageChanged(pageName, 3, time);
    }

    @Override
    void onVisiblePercentChange(float percent, long time) {
        if (!DispatcherRegistry.isNull(usableVisibleDispatcher)) {
            usableVisibleDispatcher.onVisiblePercent(page, percent, time);
        }
    }

    @Override
    void onStopByStatus(int status) {
        // Only the first stop status is forwarded; after a visible result (0) or an earlier stop
        // code, this guard fails.
        if (lastPageRenderError == 1 && !DispatcherRegistry.isNull(usableVisibleDispatcher)) {
            usableVisibleDispatcher.setRenderStatus(page, status);
            lastPageRenderError = status;
        }
    }

    @Override
    void onStartPageCalculate(long time) {
        if (!DispatcherRegistry.isNull(usableVisibleDispatcher)) {
            // ConfigFlags.useCalculateStartTime chooses between the caller-supplied start time and
            // the current uptime; the listener always gets the current uptime.
            usableVisibleDispatcher.onStart(page, ConfigFlags.useCalculateStartTime ? time : SystemClock.uptimeMillis());
        }
        pageListener.onPageChanged(pageName, 1, SystemClock.uptimeMillis());
    }

    @Override
    void onReleaseCalculate() {
        doSendPageFinishedEvent();
    }


    /**
     * sendBroadcastSync runs receivers registered with LocalBroadcastManager before returning. The
     * type extra is checked in the order activity, then fragment, otherwise unknown, and status is
     * always 1.
     */
    private void doSendPageFinishedEvent() {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(AppContextProvider.getInstance().getContext());
        Intent intent = new Intent(ACTIVITY_FRAGMENT_VISIBLE_ACTION);
        intent.putExtra("page_name", pageName);
        if (page.getActivity() != null) {
            intent.putExtra("type", "activity");
        } else if (page.getFragment() != null) {
            intent.putExtra("type", "fragment");
        } else {
            intent.putExtra("type", "unknown");
        }
        intent.putExtra("status", 1);
        instance.sendBroadcastSync(intent);
        ApmLogger.trace(TAG, StringBuilderUtil2.createBuilder("doSendPageFinishedEvent:").append(pageName).toString());
    }


    private static final String ACTIVITY_FRAGMENT_VISIBLE_ACTION
            = "ACTIVITY_FRAGMENT_VISIBLE_ACTION";
    private static final String ACTIVITY_FRAGMENT_VISIBLE_STATUS
            = "status";
    private static final String ACTIVITY_FRAGMENT_PAGE_NAME
            = "page_name";
    private static final String ACTIVITY_FRAGMENT_TYPE = "type";


}
