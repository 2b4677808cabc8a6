package com.taobao.movie.android.commonui.component.lcee;

import io.reactivex.disposables.Disposable;

/**
 * The lifetime a request is bound to: a request adds its listener here, and whoever owns this
 * object disposes what it holds when the page goes away. The request itself never releases it.
 */
public interface LceeLifecycle {

    void add(Disposable disposable);
}
