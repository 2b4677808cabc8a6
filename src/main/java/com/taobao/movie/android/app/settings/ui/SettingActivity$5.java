/*
 * Builds and sends a verify-identity request carrying environment data from the
 * identity-verification engine, then stores a usable returned model in the shared user profile and
 * refreshes the activity's type list. The activity serves as both engine and request context.
 */
package com.taobao.movie.android.app.settings.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.dolores.Dolores;
import com.alipay.mobile.verifyidentity.engine.VerifyIdentityEngine;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.taobao.movie.android.app.oscar.biz.AliPayBiotaVerifyModel;
import com.taobao.movie.android.app.oscar.biz.mtop.UserAliPayVerifyIdentityRequest;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;

public class SettingActivity$5 implements Runnable {
    /**
     * When the instant-runtime hook supports a method key, the call is dispatched through this
     * field and the local body is skipped.
     */
    private static transient IpChange $ipChange;
    final SettingActivity activity;

    SettingActivity$5(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    private void handleVerifyModel(AliPayBiotaVerifyModel aliPayBiotaVerifyModel) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "264949477")) {
            ipChange.ipc$dispatch("264949477", new Object[]{this, aliPayBiotaVerifyModel});
        } else if (aliPayBiotaVerifyModel != null && !TextUtils.isEmpty(aliPayBiotaVerifyModel.getTargetUrl())) {
            UserProfileWrapper.getInstance().setAliPayVerifyModel(aliPayBiotaVerifyModel);
            this.activity.updateTypeList();
        }
    }

    @Override
    public void run() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1319771031")) {
            ipChange.ipc$dispatch("-1319771031", new Object[]{this});
            return;
        }
        // An empty bundle is passed as extra info.
        Bundle extraInfo = new Bundle();
        String envData = VerifyIdentityEngine.getInstance(this.activity).getEnvData(extraInfo);
        UserAliPayVerifyIdentityRequest mtopRequest = new UserAliPayVerifyIdentityRequest();
        mtopRequest.setEnvData(envData);
        Dolores<AliPayBiotaVerifyModel> dolores = Dolores.create(mtopRequest);
        dolores.setContext(this.activity);
        // Only success reaches handleVerifyModel; failures get no handling here.
        dolores.requestAsync().doOnSuccess(model -> handleVerifyModel(model));
    }
}
