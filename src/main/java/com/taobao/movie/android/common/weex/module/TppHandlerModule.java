/*
 * Lets Weex script start reporting a discussion: it reads a numeric targetId from the given JSON
 * and, when that id is present and the object from mWXSDKInstance.E() is an Activity, runs a login
 * check with a dialog through LoginExtService, passing an AlertDialogBiz that carries this module
 * and the id.
 */
package com.taobao.movie.android.common.weex.module;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.integration.common.service.LoginExtService;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;

public class TppHandlerModule extends WXModule {

    public static transient volatile IpChange $ipChange;

    @JSMethod(uiThread = true)
    public void reportDiscussion(JSONObject jsonObject) {
        IpChange ipChange = $ipChange;
        if(ipChange != null && (ipChange instanceof IpChange)){
            ipChange.ipc$dispatch("reportDiscussion.(Lcom/alibaba/fastjson/JSONObject;)V", new Object[]{this,jsonObject});
        } else {
            // getLong yields null for a missing key, in which case nothing is shown.
            Long targetId = jsonObject.getLong("targetId");
            if (targetId != null) {
                LoginExtService loginExtService = new LoginExtServiceImpl();
                if (mWXSDKInstance.E() instanceof Activity) {
                    loginExtService.preLoginWithDialog((Activity) mWXSDKInstance.E(), new AlertDialogBiz(this, targetId));
                }
            }
        }

    }


}
