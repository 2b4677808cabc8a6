/*
 * Handles a JSON payload by writing its bizOrderId into the launching activity's
 * "buildOrderParams" extra map, then starting the payment activity with the payload's signStr as
 * "order_info". The handler context must be an Activity. Request code 0 used here is the only one
 * OrderingPayResultHandler.onActivityResult reacts to.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.HashMap;

@Implementation(singleton = true)
public class AlipayPayLauncher implements LogHook, JsonHandler {


    @Override
    public void handle(Context headerContainer, JSONObject jsonObject) {
        // Any failure while storing the order id, such as a missing map, is only logged, and the
        // payment screen still opens.
        try {
            String bizOrderId = jsonObject.getString("bizOrderId");

            Activity at = (Activity) headerContainer;
            Bundle bundle = at.getIntent().getExtras();
            if (bundle != null) {
                HashMap<String, String> buildOrderParams = (HashMap<String, String>) bundle
                        .getSerializable("buildOrderParams");
                buildOrderParams.put("orderId", bizOrderId);
            }

        } catch (Exception e) {
            LogUtils.logException("invoke", e);
        }

        String signStr = jsonObject.getString("signStr");
        Intent intent = new Intent();
        intent.setAction("com.alipay.mobilepay.android");
        // Limiting the intent to this app's own package means only an activity inside this app can
        // receive the action.
        intent.setPackage(headerContainer.getPackageName());
        intent.putExtra("order_info", signStr);
        ((Activity)headerContainer).startActivityForResult(intent, 0);
    }
}
