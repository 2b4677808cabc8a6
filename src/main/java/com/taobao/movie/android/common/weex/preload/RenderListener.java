package com.taobao.movie.android.common.weex.preload;

/**
 * Receives the outcome of a preload; on success it hands over the rendered view.
 */
public interface RenderListener {

    /**
     * 预加载失败
     * @param msg
     */
    void onRenderFail(String msg);

    /**
     * 预加载成功
     * @param weexView
     */
    void onRenderSuccess(WeexView weexView);
}
