/*
 * Implements the Weex user module on top of LoginHelper. a reports the current login state to the
 * JS callback. b starts a login flow from an Activity and replies when that flow reports back. c
 * logs out and replies with success.
 */
package com.taobao.movie.android.common.weex.adapter;

import android.app.Activity;
import android.content.Context;

import com.alibaba.aliweex.adapter.IUserModuleAdapter;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.appinfo.LoginInfo;
import com.taobao.weex.bridge.JSCallback;

public class TppUserModuleAdapter implements IUserModuleAdapter {
    @Override // com.alibaba.aliweex.adapter.IUserModuleAdapter
    public void a(Context context, JSCallback callback) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // With a null callback nothing is read or sent.
        if (callback != null) {
            LoginInfo info = LoginHelper.getLoginInfo();
            JSONObject object = new JSONObject();
            object.put("isLogin", Boolean.valueOf(LoginHelper.isLogin()));
            if (LoginHelper.isLogin()) {
                object.put("info", info);
            }
            callback.invoke(object);
        }
    }

    @Override // com.alibaba.aliweex.adapter.IUserModuleAdapter
    public void b(Context context, JSCallback callback) {
        // A login needs an Activity. With any other context or a null callback, no login starts
        // and no reply is sent.
        if ((context instanceof Activity) && callback != null) {
            LoginHelper.login((Activity) context, new TppUserModuleAdapter$1(this, callback));
        }
    }

    @Override // com.alibaba.aliweex.adapter.IUserModuleAdapter
    public void c(Context context, JSCallback callback) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        if (context != null && callback != null) {
            // The reply is always status success, sent right after logout returns, without
            // checking the result.
            LoginHelper.logout(context);
            JSONObject object = new JSONObject();
            object.put("status", "success");
            callback.invoke(object);
        }
    }
}
