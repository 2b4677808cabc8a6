/*
 * Declares a Mosby MvpView contract that a presenter uses to switch a screen between loading,
 * content, error and empty states.
 */
package com.taobao.movie.android.commonui.component.lcee;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 抽象 LoadingView | ErrorView |  ContentView
 */
public interface ILceeView extends MvpView {

    void showLoadingView(boolean pullToRefresh);

    /**
     * lastResult is typed as Object, so each implementation must cast it itself.
     */
    void showContentView(boolean pullToRefresh, Object lastResult);

    void showError(boolean pullToRefresh, int errorCode, int errorType, String msg);

    void showEmpty();

    Activity getActivity();

    void onRefreshClick();
}
