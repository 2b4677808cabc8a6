/*
 * Single callback fired when the main page is brought to the front.
 */
package com.taobao.movie.android.app.home.activity.splash;

public interface IMainPageBringFrontListener {
    void onMainPageBringFront();
}
