/*
 * Splash screen contract covering post-authority work, finishing, fragment access, a
 * main-page-front check and navigation home.
 */
package com.taobao.movie.android.app.home.activity.splash;

import android.os.Bundle;

import org.jetbrains.annotations.Nullable;

public interface ISplashPage {
    void doAfterAuthority();

    void finishSplashPage();

    @Nullable
    SplashFragment getSplashFragment();

    boolean isMainPageFront();

    void gotoHomeAction(@Nullable Bundle args, @Nullable String href);
}
