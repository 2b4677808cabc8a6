package com.taobao.movie.android.crashbandage.window;

import android.view.View;
import android.view.ViewRootImpl;

/**
 * Called from inside the hooked mRoots list while it changes. rootView is the mViews entry at the
 * same index.
 */
public interface IWindowChangeListener {

    /**
     * 添加window回调
     *
     * @param viewRoot window的viewRootImpl
     * @param rootView 窗口的根布局
     */
    void onAddWindow(ViewRootImpl viewRoot, View rootView);

    /**
     * 移除window回调
     *
     * @param viewRoot window的viewRootImpl
     * @param rootView 窗口的根布局
     */
    void onRemoveWindow(ViewRootImpl viewRoot, View rootView);

}
