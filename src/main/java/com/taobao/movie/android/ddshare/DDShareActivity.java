/*
 * An Activity that hands its launching intent to DingTalk's share SDK and closes once the SDK
 * replies. onCreate builds the share API with the app id and registers itself as the event
 * handler. An exception while building the API or handling the intent also finishes the activity,
 * so the screen does not stay open.
 */
package com.taobao.movie.android.ddshare;

import android.app.Activity;
import android.os.Bundle;

import com.android.dingtalk.share.ddsharemodule.DDShareApiFactory;
import com.android.dingtalk.share.ddsharemodule.IDDAPIEventHandler;
import com.android.dingtalk.share.ddsharemodule.IDDShareApi;
import com.android.dingtalk.share.ddsharemodule.message.BaseReq;
import com.android.dingtalk.share.ddsharemodule.message.BaseResp;
import com.taobao.movie.appinfo.MovieAppInfo;

/**
 * ddshare主Activity,处理钉钉返回的消息。
 */
public class DDShareActivity extends Activity implements IDDAPIEventHandler {

    private IDDShareApi shareApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            shareApi = DDShareApiFactory.createDDShareApi(this, getAppId(), false);
            // The SDK reads the intent and calls back onReq or onResp on this object.
            shareApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * Any response, whether success or failure, simply closes the activity.
     */
    @Override
    public void onResp(BaseResp baseResp) {
        finish();
    }

    /**
     * Chooses the id by package name. The inner package, compared ignoring case, gets its own id,
     * and every other package gets the standard one. If reading the package name throws, it falls
     * back to the standard id.
     */
    public static final String getAppId() {
        try {
            if ("com.taobao.movie.android.inner".equalsIgnoreCase(MovieAppInfo.getInstance().getContext().getPackageName())) {
                return "YOUR_DINGTALK_INNER_APP_ID";
            } else {
                return "YOUR_DINGTALK_APP_ID";
            }
        } catch (Exception e) {
            return "YOUR_DINGTALK_APP_ID";
        }
    }
}
