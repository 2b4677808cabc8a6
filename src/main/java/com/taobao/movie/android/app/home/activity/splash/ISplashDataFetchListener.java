/*
 * Reports one of three outcomes of a splash advertisement fetch: a valid SplashAdvertiseMo,
 * failure or invalid data, or a timeout.
 */
package com.taobao.movie.android.app.home.activity.splash;

import com.taobao.movie.android.integration.oscar.model.SplashAdvertiseMo;

import org.jetbrains.annotations.NotNull;

public interface ISplashDataFetchListener {
    void onFailOrInvalid();

    void onSuccessAndValid(@NotNull SplashAdvertiseMo advertiseMo);

    void onTimeout();
}
