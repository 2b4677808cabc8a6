/*
 * MVP view contract exposing its host activity and a hook for login-state changes.
 */
package com.taobao.movie.android.presnter.vinterface.common;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface IBaseActionView extends MvpView {

    Activity getCurrentActivity();

    void onLoginStatusChanged();
}
