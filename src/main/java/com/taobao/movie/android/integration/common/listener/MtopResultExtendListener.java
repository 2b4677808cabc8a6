/*
 * Variant of the default listener whose empty-state handling receives the result itself.
 * Subclasses override processEmpty(T), and the no-argument form throws so that it cannot be used.
 */
package com.taobao.movie.android.integration.common.listener;

import android.content.Context;

import com.alipay.mobile.h5container.plugin.H5DownloadPluginProbe;

import unnamed.EmptyDataState;
import unnamed.StateView;

public abstract class MtopResultExtendListener<T> extends MtopResultDefaultListener<T>{
    public MtopResultExtendListener(Context context, StateView stateChanger) {
        super(context, stateChanger);
    }

    public EmptyDataState.EmptyDataStateInfo processEmpty(T data) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        return null;
    }

    @Override
    @Deprecated
    public final EmptyDataState.EmptyDataStateInfo processEmpty() {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        throw new IllegalStateException("这个方法不使用");
    }

    @Override
    protected void showEmptyState(Boolean fromCache, T result) {
        H5DownloadPluginProbe.b(H5DownloadPluginProbe.a() ? 1 : 0);
        if (stateChanger != null) {
            EmptyDataState.EmptyDataStateInfo emptyInfo = processEmpty(result);
            // A null from processEmpty(T) leaves the current view unchanged, whereas the parent
            // falls back to EmptyDataViewState.
            if (emptyInfo != null) {
                stateChanger.showViewWithState(emptyInfo);
            }
        }
    }
}
