/*
 * Runs a payment for an order string taken from the launching intent, and reports the outcome on
 * an event bus tagged with the intent's int "hashCode" extra. onCreate reads both extras and
 * starts pay2. If starting throws, an empty result is posted and the activity closes. sendResult
 * lets other code post a result code and finish.
 */
package com.taobao.movie.android.common.h5nebula.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.pay.PayTask;
import com.pnf.dex2jar;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.component.BaseActivity;

import unnamed.EventBus2;
import unnamed.NebulaPayCallback;
import unnamed.TradePayPlugin;

public class NebulaPayActivity extends BaseActivity {
    /**
     * Taken from the "hashCode" extra, 0 when absent, and copied into every posted PayResultEvent.
     */
    private int requestHashCode;

    @Override
    protected void onCreate(Bundle bundle) {
        dex2jar.mark(dex2jar.check() ? 1 : 0);
        super.onCreate(bundle);
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        Intent intent = getIntent();
        String orderInfo = intent.getStringExtra("order_info");
        requestHashCode = intent.getIntExtra("hashCode", 0);

        try {
            pay2(orderInfo);
        } catch (Exception e) {
            // Even a failed start posts a reply, with an empty JSON object and no resultCode.
            EventBus2.getInstance().post(new TradePayPlugin.PayResultEvent(requestHashCode, new JSONObject()));
            finish();
        }
    }


    protected void pay2(final String orderInfo) {
        dex2jar.mark(dex2jar.check() ? 1 : 0);
        // The callback receives this activity.
        PayTask payTask = new PayTask(this, new NebulaPayCallback(this));
        payTask.pay(orderInfo, "tbmovie://movie.example/profile");
    }

    private void finishWithResultCode(String code) {
        dex2jar.mark(dex2jar.check() ? 1 : 0);
        JSONObject resultJsonObject = new JSONObject();
        resultJsonObject.put("resultCode", code);
        EventBus2.getInstance().post(new TradePayPlugin.PayResultEvent(requestHashCode, resultJsonObject));
        finish();
    }

    /**
     * Static entry point that delegates to the private finishWithResultCode.
     */
    public static void sendResult(NebulaPayActivity activity, String code) {
        activity.finishWithResultCode(code);
    }
}
