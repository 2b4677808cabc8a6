/*
 * Login result listener for the user module. Whatever status it receives, it rereads the current
 * login state from LoginHelper and sends the JS callback isLogin, plus the login info when logged
 * in.
 */
package com.taobao.movie.android.common.weex.adapter;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar3;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.movie.appinfo.LoginInfo;
import com.taobao.weex.bridge.JSCallback;

class TppUserModuleAdapter$1 implements LoginExtService.OnLoginResultInterface {
    final TppUserModuleAdapter adapter;
    final JSCallback callback;

    TppUserModuleAdapter$1(TppUserModuleAdapter adapter, JSCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override // com.taobao.movie.android.integration.common.service.LoginExtService.OnLoginResultInterface
    public void OnResultStatus(int status) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        // The status argument is ignored; the reply depends only on LoginHelper's state at the
        // time of the call.
        LoginInfo info = LoginHelper.getLoginInfo();
        JSONObject object = new JSONObject();
        object.put("isLogin", Boolean.valueOf(LoginHelper.isLogin()));
        // isLogin is queried a second time here, and info is added only if that second check
        // returns true.
        if (LoginHelper.isLogin()) {
            object.put("info", info);
        }
        this.callback.invoke(object);
    }
}
