/*
 * Small Mosby view that exposes the Activity hosting it and is told when the login state changes.
 */
package com.taobao.movie.android.app.vinterface.common;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface IBaseActionView extends MvpView {

    public Activity getCurrentActivity();

    /**
     * 登陆成功后回调
     */
    public void onLoginStatusChanged();

}
