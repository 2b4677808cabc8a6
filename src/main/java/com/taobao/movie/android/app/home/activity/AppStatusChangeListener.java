/*
 * Callbacks for app lifecycle transitions and for user login and logout.
 */
package com.taobao.movie.android.app.home.activity;

public interface AppStatusChangeListener {
    void onAppBackground();

    void onAppForeground();

    void onAppStart();

    void onAppStop();

    void onUserLogin();

    void onUserLogout();
}
