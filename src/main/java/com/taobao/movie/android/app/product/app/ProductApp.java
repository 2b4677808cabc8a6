/*
 * Runs the product module as a micro application that opens one product screen per launch.
 * onCreate stores the incoming bundle, onStart routes it, and onRestart routes the bundle that
 * comes with the restart. openByAction reads the bundle's "action" string and starts the matching
 * activity with the bundle's extras copied onto it. When no action matches or there is no bundle,
 * it tries the generic launcher and then falls back to the product detail page.
 */
package com.taobao.movie.android.app.product.app;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.taobao.movie.android.app.product.ui.activity.BindResultActivity;
import com.taobao.movie.android.app.product.ui.activity.CouponBindingActivity;
import com.taobao.movie.android.app.product.ui.activity.MyCouponsActivity;
import com.taobao.movie.android.app.product.ui.activity.MyTicketsActivity;
import com.taobao.movie.android.app.product.ui.activity.PresaleBindingActivity;
import com.taobao.movie.android.app.product.ui.activity.PresaleExchangeStub;
import com.taobao.movie.android.app.product.ui.activity.ProductDetailActivity;

import pnf.this_.object.does.not.Exist;

import unnamed.LogUtils;
import unnamed.MicroAppLauncher;
import unnamed.MovieSdk;

public class ProductApp extends ActivityApplication {
    private static final String logTag = ProductApp.class.getSimpleName();
    /**
     * Holds the bundle from onCreate for onStart, and stays null if onCreate got null.
     */
    private Bundle savedState;

    @Override
    protected void onCreate(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        this.savedState = bundle;
    }

    @Override
    protected void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        openByAction(this.savedState);
    }

    @Override
    protected void onRestart(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        // A restart routes its own bundle and leaves savedState unchanged, so a later onStart
        // still uses the creation bundle.
        openByAction(bundle);
    }

    @Override
    protected void onStop() {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
    }

    @Override
    public String getEntryClassName() {
        Exist.b(Exist.a() ? 1 : 0);
        return null;
    }

    /**
     * Example: action "unpayticket" opens MyTicketsActivity with KEY_TAB_IDX 1 plus the caller's
     * extras. An unknown or absent action leaves intent null and drops to the fallback.
     */
    private void openByAction(Bundle bundle) {
        Exist.b(Exist.a() ? 1 : 0);
        if (bundle != null) {
            Intent intent = null;
            String string = bundle.getString("action");
            // Calling equals on the literals means a missing action (null) matches nothing instead
            // of throwing.
            if ("bindfcode".equals(string) || "exchangefcode".equals(string)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), PresaleBindingActivity.class);
                intent.putExtras(bundle);
            } else if ("orderdetail".equals(string)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), ProductDetailActivity.class);
                intent.putExtras(bundle);
            } else if ("myticket".equals(string) || "seatorder".equals(string)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), MyTicketsActivity.class);
                // putExtras runs after this, so a KEY_TAB_IDX inside the bundle overrides the tab
                // index set here.
                intent.putExtra("KEY_TAB_IDX", 0);
                intent.putExtras(bundle);
                // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing tickets screen is
                // reused instead of stacked.
                intent.addFlags(67108864);
            } else if ("unpayticket".equals(string)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), MyTicketsActivity.class);
                intent.putExtra("KEY_TAB_IDX", 1);
                intent.putExtras(bundle);
                intent.addFlags(67108864);
            } else if ("myfcode".equals(string)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), MyCouponsActivity.class);
                intent.putExtras(bundle);
            } else if ("bindcoupon".equals(string)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), CouponBindingActivity.class);
                intent.putExtras(bundle);
            } else if ("redeemfcode".equals(string)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), PresaleExchangeStub.class);
                intent.putExtras(bundle);
            } else if ("bindCodeResult".equals(string)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), BindResultActivity.class);
                intent.putExtras(bundle);
            }
            if (intent != null) {
                getMicroApplicationContext().startActivity(this, intent);
                // Returning skips the fallback, so a matched action starts exactly one activity.
                return;
            }
        }
        // Fall back to the product detail page when no launcher handles the bundle
        if (!MicroAppLauncher.launchActivity(this, bundle)) {
            try {
                // This fallback intent carries none of the bundle's extras and uses the framework
                // application as its context.
                Intent intent = new Intent(AlipayApplication.getInstance(), ProductDetailActivity.class);
                getMicroApplicationContext().startActivity(this, intent);
            } catch (Exception e) {
                // A failure to open the default page is logged and swallowed, so the lifecycle
                // callback returns normally.
                LogUtils.logException(logTag, e);
            }
        }
    }
}
