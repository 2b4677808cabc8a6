/*
 * Routes a launch bundle to one of the ordering activities. The action string picks the screen,
 * and for "ordering" an int type picks a variant. The whole bundle is forwarded as intent extras.
 * onCreate and onRestart both run the same routing, so a restart launches the target screen again.
 */
package com.taobao.movie.android.app.order.ui.app;

import android.content.Intent;
import android.os.Bundle;

import com.taobao.movie.android.app.order.ui.activity.OrderingActivity;
import com.taobao.movie.android.app.order.ui.activity.OrderingAddressActivity;
import com.taobao.movie.android.app.order.ui.activity.OrderingH5Activity;
import com.taobao.movie.android.app.order.ui.activity.OrderingWandaActivity;
import com.taobao.movie.android.commonui.component.BaseActivityApplication;

import unnamed.MovieSdk;
import unnamed.LogUtils;

public class OrderUiApp extends BaseActivityApplication {

    @Override
    public void onCreate(Bundle bundle) {
        launchFromBundle(bundle);
    }

    @Override
    public void onRestart(Bundle bundle) {
        launchFromBundle(bundle);
    }

    private void launchFromBundle(Bundle bundle) {
        if (bundle != null) {
            String action = bundle.getString("action");
            Intent intent = null;
            if ("ordering".equals(action)) {
                // A missing type defaults to 0, which starts the plain OrderingActivity; 1 and 2
                // choose the other two variants.
                int type = bundle.getInt("KEY_ORDER_ORDERING_TYPE", 0);
                if (type == 0) {
                    intent = new Intent(MovieSdk.getInstance().getContext(), OrderingActivity.class);
                } else if (type == 1) {
                    intent = new Intent(MovieSdk.getInstance().getContext(), OrderingWandaActivity.class);
                } else if (type == 2) {
                    intent = new Intent(MovieSdk.getInstance().getContext(), OrderingH5Activity.class);
                } else {
                    // An unknown type is only logged and intent stays null, so nothing starts; an
                    // unknown action likewise starts nothing.
                    LogUtils.logErrorAndRecord("OrderUiApp", "type error");
                }

            } else if ("orderingaddress".equals(action)) {
                intent = new Intent(MovieSdk.getInstance().getContext(), OrderingAddressActivity.class);
            }
            if (intent != null) {
                intent.putExtras(bundle);
                // Whether the key is present, not its value, decides between
                // startActivityForResult and startActivity; the stored int becomes the request
                // code.
                if (bundle.containsKey("KEY_REQ_CODE")) {
                    getMicroApplicationContext().startActivityForResult(this, intent, bundle.getInt("KEY_REQ_CODE"));
                } else {
                    getMicroApplicationContext().startActivity(this, intent);
                }
            }
        }
    }
}
