/*
 * Callback contract for RendererV2-based rendering: render start, success with either a View or a
 * Fragment, failure, size changes, events raised by the rendered content and teardown.
 */
package com.alibaba.kaleidoscope.v2.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.kaleidoscope.dto.KaleidoscopeError;

import java.util.Map;

import unnamed.RendererV2;

public interface OnLoadListener {
    public void onRenderStart(RendererV2 renderer, View renderView);

    public void onRenderSuccess(RendererV2 renderer, View renderView, int width, int height);

    /**
     * 渲染成功回调
     * @param renderer 渲染器
     * @param realFragment 实际的Fragment
     * @param width 宽度
     * @param height 高度
     */
    public void onRenderSuccess(RendererV2 renderer, Fragment realFragment, int width, int height);

    public void onRenderFailed(RendererV2 renderer, View renderView, KaleidoscopeError error);

    /**
     * Takes height before width, the reverse of onRenderSuccess, so implementations must read the
     * arguments in that order.
     */
    public void onLayoutChange(RendererV2 renderer, View renderView, int height, int width);

    public void onReceiveEvent(RendererV2 renderer, View renderView, String event, Map<String, Object> params);

    public void onKSDestroy();
}
