/*
 * Callbacks a screen implements to show loading, content with its cache state, empty and error
 * states, to handle refresh clicks and to expose its Activity.
 */
package com.taobao.movie.android.net.rxjava;

import android.app.Activity;

public interface RxBaseViewContract {

    public void showContentView(boolean emptyCache, Object cacheData);

    public void onRefreshClick();

    public void showLoadingView(boolean reLoading);

    public void showEmpty();

    public void showError(boolean reLoading, int resultCode, int errorCode, String errorMsg);

    public Activity getActivity();

}
