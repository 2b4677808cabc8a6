/*
 * Handles the purchase SDK's navigate-for-result requests by opening OrderingAddressActivity with
 * the caller's bundle, apart from one request code that only shows a toast.
 */
package com.taobao.movie.android.app.order.ui.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taobao.movie.android.app.order.ui.activity.OrderingAddressActivity;
import com.taobao.movie.appinfo.util.ToastUtil;
import com.taobao.tao.purchase.definition.NavigateProtocol;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation(singleton = true)
public class NavigateProvider implements NavigateProtocol {

    @Override
    public void navigateForResult(Context context, Bundle bundle, int requestCode) {
        // request code 69: only a hint is shown instead of opening the address list
        if (requestCode == 69) {
            ToastUtil.showToast("没有收获地址，请去淘宝网或手机淘宝添加收获地址");
        } else {
            // The context is cast to Activity, so callers must pass one. The request code is
            // forwarded unchanged, so the caller can match the result in its onActivityResult.
            Intent intent = new Intent(context, OrderingAddressActivity.class);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }
}
