/*
 * Forwards every broadcast it receives to the static handler on the presenter it was built with,
 * and uses neither the context nor the intent.
 */
package com.taobao.movie.android.app.presenter.article;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pnf.this_.object.does.not.Exist;

import unnamed.ArticleFavorPresenter;

public class ArticlePresenter$3 extends BroadcastReceiver {
    final ArticleFavorPresenter presenter;

    public ArticlePresenter$3(ArticleFavorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Exist.b(Exist.a() ? 1 : 0);
        // The intent is not inspected, so each broadcast this receiver gets triggers the same
        // handler call.
        ArticleFavorPresenter.handleBroadcast(presenter);
    }
}
