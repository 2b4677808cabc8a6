/*
 * Handles two activity steps around ordering. onCreate either shows a toast for request code 69 or
 * opens OrderingAddressActivity for a result with the given extras. onActivityResult reacts only
 * to request code 0, the code AlipayPayLauncher uses. Status "6001" just finishes the activity.
 * Status "9000" calls into the Alipay application object, may schedule a configured buy-result
 * page built from the order and item ids in the activity's buildOrderParams extra, and finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.taobao.movie.android.app.order.ui.activity.OrderingAddressActivity;
import com.taobao.movie.android.integration.MovieAppId;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.HashMap;

@Implementation(singleton = true)
public class OrderingPayResultHandler implements ActivityResultHandler {

    @Override
    public void onCreate(Context context, Bundle bundle, int requestCode) {

        if (requestCode == 69) {
            PurchaseHelper.showToast("没有收获地址，请去淘宝网或手机淘宝添加收获地址");
        } else {
            Intent intent =
                new Intent(context, OrderingAddressActivity.class);
            // The bundle is forwarded as is; without one the address screen starts with no extras.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            ((Activity)context).startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

        // Other request codes, and statuses other than the two below, leave the activity open.
        if (requestCode == 0) {
            String resultStatus = data.getStringExtra("resultStatus");
            if ("6001".equals(resultStatus)) {
                activity.finish();
            } else if ("9000".equals(resultStatus)) {
                AlipayApplication mAlipayApplication = (AlipayApplication) MovieSdk
                    .getInstance().getApplication();
                mAlipayApplication.a().b(
                    MovieAppId.ORDER_UI,
                    MovieAppId.H5CONTAINER, null);
                // When tbBuyResultURL is not configured, the default empty string skips the page,
                // and only the finish below runs.
                String buyResultUrl =
                    RemoteConfigUtil.getConfigOrDefault("tbBuyResultURL", "");
                if (!TextUtils.isEmpty(buyResultUrl)) {
                    // Any failure while reading the extras or building the URL is swallowed, and
                    // the activity is still finished.
                    try {
                        String orderId = null;
                        String itemId = null;

                        Bundle bundle = activity.getIntent().getExtras();
                        if (bundle != null) {
                            HashMap<String, Object> buildOrderParams =
                                (HashMap<String, Object>)
                                    bundle
                                        .getSerializable("buildOrderParams");
                            if (buildOrderParams != null) {
                                orderId = (String) buildOrderParams.get("orderId");
                                itemId = (String) buildOrderParams.get("itemId");
                            }
                        }
                        // Both ids must be non-empty. For example, config "result?a=1" with
                        // orderId "5" and itemId "7" gives "result?a=1&orderid=5&itemid=7". A URL
                        // without "?" instead gets the ids after a new "?".
                        if (!TextUtils.isEmpty(orderId) &&
                            !TextUtils.isEmpty(itemId)) {
                            StringBuilder sb =
                                new StringBuilder(buyResultUrl);
                            if (buyResultUrl.contains("?")) {
                                sb.append("&orderid=" + orderId + "&itemid="
                                    + itemId);
                            } else {
                                sb.append("?orderid=" + orderId + "&itemid=" + itemId);
                            }
                            // Navigation runs 100 ms later on the main thread, after
                            // activity.finish() below has already been called; the runnable keeps
                            // the activity reference for that.
                            new Handler(Looper.getMainLooper()).postDelayed(new OpenBuyResultRunnable(this, activity, sb.toString()), 100L);
                        }
                    } catch (Exception e) {
                        // ignore
                    }
                }
                activity.finish();
            }
        }
    }
}
