/*
 * Receives the Weibo share SDK's result. onCreate creates and registers the share API, then
 * handles the launch intent. onNewIntent handles any later intent the same way.
 * handleWeiboResponse calls back onResponse, which maps the result code to a share callback and
 * closes the activity.
 */
package com.taobao.movie.android.weiboshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.renterix.android.shareassist.api.ShareAuthInfo;
import com.renterix.android.shareassist.utils.CallBackUtils;
import com.renterix.mobile.common.share.ShareChannel;

public class WeiboReqActivity extends Activity implements IWeiboHandler.Response {
    private transient static IpChange $ipChange;
    /**
     * Set only in onCreate. handleIntent dereferences it, so it must not run before onCreate.
     */
    private IWeiboShareAPI shareApi = null;

    private void handleIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "21005")) {
            ipChange.ipc$dispatch("21005", new Object[]{this, intent});
            return;
        }
        // If parsing the intent throws, the activity is closed instead of being left open with no
        // callback. Any failure from finish itself is swallowed.
        try {
            this.shareApi.handleWeiboResponse(intent, this);
        } catch (Exception e) {
            try {
                super.finish();
            } catch (Exception e2) {
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "21006")) {
            ipChange.ipc$dispatch("21006", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        // Called before any content is set, which is where window features must be requested.
        requestWindowFeature(1);
        this.shareApi = WeiboShareSDK.createWeiboAPI(this, ShareAuthInfo.getWeiboAppId());
        this.shareApi.registerApp();
        handleIntent(getIntent());
    }

    protected void onNewIntent(Intent intent) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "21007")) {
            ipChange.ipc$dispatch("21007", new Object[]{this, intent});
            return;
        }
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    public void onResponse(BaseResponse baseResponse) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "21008")) {
            ipChange.ipc$dispatch("21008", new Object[]{this, baseResponse});
            return;
        }
        // errCode 0 reports success. Code 1 reports an exception with 1001, and code 2 reports one
        // with 1003. Any other code reports nothing, but the activity still finishes below.
        switch (baseResponse.errCode) {
            case 0:
                CallBackUtils.onSuccess(ShareChannel.WEIBO);
                break;
            case 1:
                CallBackUtils.onException(ShareChannel.WEIBO, 1001);
                break;
            case 2:
                CallBackUtils.onException(ShareChannel.WEIBO, 1003);
                break;
        }
        finish();
    }
}
