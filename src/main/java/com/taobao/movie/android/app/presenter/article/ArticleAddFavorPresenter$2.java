/*
 * Broadcast receiver tied to one favor presenter: any broadcast it receives triggers that
 * presenter's favor-change notification.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.ArticleFavorPresenter;

public class ArticleAddFavorPresenter$2 extends BroadcastReceiver {
    final ArticleFavorPresenter presenter;

    public ArticleAddFavorPresenter$2(ArticleFavorPresenter articleFavorPresenter) {
        this.presenter = articleFavorPresenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's action and extras are ignored, so every delivered broadcast counts as a
        // favor change.
        ArticleFavorPresenter.notifyFavorChanged(this.presenter);
    }
}
