package com.taobao.android.sso.v2.launch;

import android.content.Intent;

import com.taobao.android.sso.v2.launch.exception.SSOException;

/** Outcome of a sign-in handed back by the other app. */
public interface ILoginListener {
    void onSuccess(Intent intent);

    void onFail(SSOException e);
}
