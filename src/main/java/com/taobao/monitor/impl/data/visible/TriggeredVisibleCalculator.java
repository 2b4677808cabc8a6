/*
 * Variant of the base calculator that reports only the visible moment, sending it to the render
 * dispatcher's onTriggeredVisible. Every other hook is empty, so start, percent changes, stop and
 * release produce no reports. Interactive is still timed by the base class but dropped here.
 */
package com.taobao.monitor.impl.data.visible;

import com.taobao.monitor.impl.trace.IDispatcher;
import com.taobao.monitor.impl.trace.RenderDispatcher;

import unnamed.DispatcherRegistry;
import unnamed.PageInfo2;

/**
 * 该计算只计算可见,无法计算可交互
 */
public class TriggeredVisibleCalculator extends BaseVisibleCalculator {

    private RenderDispatcher usableVisibleDispatcher;

    public TriggeredVisibleCalculator(PageInfo2 pageInfo) {
        super(pageInfo);
        usableVisibleDispatcher = null;
        //实例化调度器 为了调度以上几个功能
        IDispatcher dispatcher = DispatcherRegistry.getDispatcher("PAGE_RENDER_DISPATCHER");
        if (dispatcher instanceof RenderDispatcher) {
            usableVisibleDispatcher = (RenderDispatcher) dispatcher;
        }
    }

    @Override
    void onStopByStatus(int status) {

    }

    @Override
    void onStartPageCalculate(long time) {

    }

    @Override
    void onReleaseCalculate() {

    }

    @Override
    void onVisiblePercentChange(float percent, long time) {

    }

    @Override
    void onCalculate2Visible(long time) {
        // When the registry holds no RenderDispatcher, visible is not reported at all.
        if (usableVisibleDispatcher != null) {
            usableVisibleDispatcher.onTriggeredVisible(page,
                    time);
        }
    }

    @Override
    void onCalculate2Interactive(long time) {

    }

}
