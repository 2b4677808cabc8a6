/*
 * Contract for views that can be refreshed, either by themselves or with data supplied from
 * outside.
 */
package com.taobao.movie.android.commonui.component.lcee;

public interface RefreshView {
    public void onViewRefresh(boolean replaceMode);

    /**
     * 外界调用进行刷新
     */
    public void setRefreshData(Object data);

}
