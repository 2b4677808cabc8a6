/*
 * Callbacks a container view gets as skin-package resources start loading, finish loading or fail.
 */
package com.taobao.movie.android.commonui.skin.definition;

import android.view.View;

public interface IRenderViewListener {

    /**
     * 皮肤包中的所有资源加载已完成
     */
    void renderViewFinish(View container);

    /**
     * 加载异常
     */
    void renderViewError(View container);

    /**
     * 皮肤包中资源加载中，请设置好占位图或loading动画
     */
    void renderViewStart(View container);
}
