package com.alibaba.kaleidoscope.view;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.kaleidoscope.dto.KaleidoscopeError;

import java.util.Map;

import unnamed.Renderer;

/**
 * KaleidoscopeView implements this to receive its Renderer's callbacks. It forwards them to the
 * listener from setOnLoadListener and to the registered listeners, usually passing itself as the
 * view. onLayoutChange takes height before width. onRenderDowngrade is sent only when a
 * replacement renderer was found.
 */
public interface OnLoadListener {

    /**
     * 渲染开始
     */
    public void onRenderStart(Renderer renderer, View renderView);

    /**
     * 渲染成功
     * @param renderer 渲染器
     * @param renderView 渲染的view，这里不一定是上层KsView，需要看Ks真实渲染出来的view
     * @param width 渲染的宽度
     * @param height 渲染的高度
     */
    public void onRenderSuccess(Renderer renderer, View renderView, int width, int height);

    /**
     * 渲染成功回调
     * @param renderer 渲染器
     * @param realFragment 实际的Fragment
     * @param width 宽度
     * @param height 高度
     */
    public void onRenderSuccess(Renderer renderer, Fragment realFragment, int width, int height);

    /**
     * 渲染失败
     * @param renderer 渲染器
     * @param renderView 渲染的view
     * @param error 报错详情
     */
    public void onRenderFailed(Renderer renderer, View renderView, KaleidoscopeError error);

    /**
     * 触发了降级
     *
     * @param before   降级前的渲染器
     * @param after    降级后的渲染器
     * @param view     降级展示的view
     * @param exception 降级原因
     */
    public void onRenderDowngrade(Renderer before, Renderer after, View view, KaleidoscopeError exception);

    /**
     * Ks的view大小发生了变化
     * @param renderer 渲染器
     * @param renderView 渲染的view
     * @param height 高度
     * @param width 宽度
     */
    public void onLayoutChange(Renderer renderer, View renderView, int height, int width);

    /**
     * Ks上抛了事件
     * @param renderer 渲染器
     * @param renderView 渲染的view
     * @param event 事件名称
     * @param params 事件参数
     */
    public void onReceiveEvent(Renderer renderer, View renderView, String event, Map<String, Object> params);

    /**
     * Ks调用了销毁
     */
    public void onKSDestroy();
}
