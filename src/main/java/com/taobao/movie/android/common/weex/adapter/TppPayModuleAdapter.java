/*
 * Starts an Alipay payment for a Weex page and reports the outcome to the module callback as a
 * JSON object. A payment starts only when the instance is non-null, its p() returns an Activity,
 * and the arguments hold a non-empty orderStr. Otherwise nothing happens and the callback is never
 * invoked. PayListener turns success into code, memo and result fields, and failure into result
 * WX_FAILED with the memo as message.
 */
package com.taobao.movie.android.common.weex.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.aliweex.adapter.IAliPayModuleAdapter;
import com.alibaba.aliweex.adapter.ICallback;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.pay.PayTask;
import com.pnf.dex2jar3;
import com.taobao.weex.WXSDKInstance;

public class TppPayModuleAdapter implements IAliPayModuleAdapter {

    public class PayListener implements PayTask.OnPayListener {
        /**
         * Callback that receives the JSON object for whichever outcome PayTask reports.
         */
        private ICallback callback;

        public PayListener(ICallback callback) {
            this.callback = callback;
        }

        @Override // com.alipay.android.app.pay.PayTask.OnPayListener
        public void onPaySuccess(Context context, String code, String memo, String result) {
            dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
            JSONObject object = new JSONObject();
            object.put("code", code);
            object.put("memo", memo);
            object.put("result", result);
            this.callback.a(object);
        }

        @Override // com.alipay.android.app.pay.PayTask.OnPayListener
        public void onPayFailed(Context context, String code, String memo, String result) {
            dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
            JSONObject object = new JSONObject();
            // On failure the code and raw result are not sent. The JS side sees only the fixed
            // WX_FAILED marker and the memo.
            object.put("result", "WX_FAILED");
            object.put("message", memo);
            this.callback.a(object);
        }
    }

    @Override // com.alibaba.aliweex.adapter.IAliPayModuleAdapter
    public void a(WXSDKInstance instance, JSONObject object, ICallback callback) {
        dex2jar3.setFlag(dex2jar3.isFlagSet() ? 1 : 0);
        if (instance != null && (instance.p() instanceof Activity) && object != null) {
            String string = object.getString("orderStr");
            // A missing or empty orderStr starts no payment and gets no reply.
            if (!TextUtils.isEmpty(string)) {
                new PayTask((Activity) instance.p(), new PayListener(callback)).pay(string, "");
            }
        }
    }
}
