/*
 * Receives the result of an Alipay share as the SDK's callback activity and passes it on to the
 * shared share-callback helper. onCreate builds the SDK handle and onNewIntent reuses it; both
 * give the delivered intent to handleShareIntent, which lets the SDK parse it and call back onResp
 * or onReq on this activity. onResp turns the response code into a success or an exception code
 * for the ALIPAY channel and then finishes the activity.
 */
package com.taobao.movie.android.apshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.alipay.share.sdk.openapi.BaseReq;
import com.alipay.share.sdk.openapi.BaseResp;
import com.alipay.share.sdk.openapi.IAPAPIEventHandler;
import com.alipay.share.sdk.openapi.IAPApi;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;
import com.renterix.android.shareassist.api.ShareAuthInfo;
import com.renterix.android.shareassist.utils.CallBackUtils;
import com.renterix.mobile.common.share.ShareChannel;

import unnamed.AppLogger;

public class ShareEntryActivity extends Activity implements IAPAPIEventHandler {
    /**
     * Set in onCreate; handleShareIntent uses it without a null check, so onNewIntent relies on
     * onCreate having run first.
     */
    private IAPApi shareApi;
    private String logTag = "ShareEntryActivity";

    private static final String externalStorageDir =
            Environment.getExternalStorageDirectory().getAbsolutePath();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the runtime reports support for this method key, the whole call goes to $ipChange
        // and the body below is skipped; the same guard opens every method here.
        if (AndroidInstantRuntime.support($ipChange, "20962")) {
            $ipChange.ipc$dispatch("20962", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        shareApi = APAPIFactory.createZFBApi(getApplicationContext(),
                ShareAuthInfo.getAlipayAppId(),
                false);
        Intent intent = getIntent();
        handleShareIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        if (AndroidInstantRuntime.support($ipChange, "20966")) {
            $ipChange.ipc$dispatch("20966", new Object[]{this, intent});
            return;
        }
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the newest delivery instead of the launching
        // intent.
        setIntent(intent);
        handleShareIntent(intent);

    }

    private void handleShareIntent(Intent intent) {
        if (AndroidInstantRuntime.support($ipChange, "20960")) {
            $ipChange.ipc$dispatch("20960", new Object[]{this, intent});
            return;
        }
        try {
            shareApi.handleIntent(intent, this);
        } catch (Exception e) {
            AppLogger.e(logTag, e);
            try {
                super.finish();
            } catch (Exception ignore) {
                AppLogger.e(logTag, ignore);
            }
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (AndroidInstantRuntime.support($ipChange, "20974")) {
            $ipChange.ipc$dispatch("20974", new Object[]{this, resp});
            return;
        }
        // For example, errCode 0 calls onSuccess, -2 reports 1001, -4 reports 1002, and any other
        // value, such as -1, reports 1003.
        switch (resp.errCode) {
            case 0:
                CallBackUtils.onSuccess(ShareChannel.ALIPAY);
                break;
            case -2:
                CallBackUtils.onException(ShareChannel.ALIPAY, 1001);

                break;
            case -4:
                CallBackUtils.onException(ShareChannel.ALIPAY, 1002);

                break;
            default:
                CallBackUtils.onException(ShareChannel.ALIPAY, 1003);

                break;
        }
        // Finishing after every branch means the activity lives only for one response.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        if (AndroidInstantRuntime.support($ipChange, "20970")) {
            $ipChange.ipc$dispatch("20970", new Object[]{this, req});
            return;
        }
    }

    private static transient IpChange $ipChange;
}
