package com.taobao.movie.android.commonui.component.lcee;

/**
 * 列表页下拉刷新组件检测回调接口
 */
public interface OnRefreshableDetectionListener {
    /**
     * 当前组件是否可以下拉刷新
     */
    boolean canRefresh();
}
