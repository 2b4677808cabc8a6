/*
 * MVP view contract for loading an article feed. Its isRefresh flags tell the view whether a
 * content, error or loading state belongs to a refresh or to a further page.
 */
package com.taobao.movie.android.app.vinterface.article;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface IArticleView<D> extends MvpView {

    void showArticleContentView(boolean isRefresh, Object data);

    void showArticleEmpty();

    void showArticleError(boolean isRefresh, int type, int resultCode, String message);

    void showArticleLoadingView(boolean isRefresh);

    void onArticleRefresh(boolean isRefresh);

    Activity getActivity();
}
