/*
 * Runs Weibo authorization in an activity. onCreate starts authorize with this activity as both
 * host and listener, using the shared IWBAPI from ShareManager, and onActivityResult forwards
 * results back to that same API. All three listener outcomes (success, error, cancel) only finish
 * the activity. If ShareManager holds no API, neither SDK call is made.
 */
package com.alibaba.pictures.share.weiboshare;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.pictures.share.ShareManager;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;

import org.jetbrains.annotations.Nullable;

public final class WeiboAuthActivity extends Activity implements WbAuthListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, requestCode, resultCode, data});
            return;
        }
        // The superclass handles the result first; it is then forwarded to the SDK only if
        // ShareManager still holds an API instance, otherwise it is dropped.
        super.onActivityResult(requestCode, resultCode, data);
        IWBAPI iwbAPI = ShareManager.INSTANCE.getWbApi();
        if (iwbAPI != null) {
            iwbAPI.authorizeCallback(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onCancel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        finish();
    }

    @Override
    public void onComplete(@Nullable Oauth2AccessToken token) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, token});
            return;
        }
        // The received token is neither stored nor forwarded here; completion only closes the
        // screen.
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // Window features must be requested before any content is added, so this call sits right
        // after super.onCreate and before authorization starts.
        requestWindowFeature(1);
        IWBAPI iwbAPI = ShareManager.INSTANCE.getWbApi();
        if (iwbAPI != null) {
            iwbAPI.authorize(this, this);
        }
    }

    @Override
    public void onError(@Nullable UiError error) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, error});
            return;
        }
        finish();
    }
}
