/*
 * Hosts OrderingAddressFragment in the common_activity layout, passing it the chooseDeliveryID
 * intent extra, and sets up the title bar with a back button. The fragment is added only on a
 * fresh start, because after recreation the fragment manager restores it and adding again would
 * stack a second copy. Back press reports RESULT_CANCELED.
 */
package com.taobao.movie.android.app.order.ui.activity;

import android.os.Bundle;

import com.taobao.movie.android.app.order.ui.fragment.OrderingAddressFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;


public class OrderingAddressActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_activity);
        if (null == savedInstanceState) {
            OrderingAddressFragment addressFragment = OrderingAddressFragment.getInstance(getIntent().getStringExtra
                    ("chooseDeliveryID"));
            getSupportFragmentManager().beginTransaction().
                    add(R.id.content, addressFragment).commit();
        }
    }

    @Override
    public void initTitleBar(MTitleBar bar) {
        super.initTitleBar(bar);
        bar.setTitle("选择收货地址");
        bar.setLeftButtonText(getString(R.string.iconf_back));
        // The title bar's back button goes through onBackPressed, so it also sets RESULT_CANCELED.
        bar.setLeftButtonListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        setResult(RESULT_CANCELED);
    }
}
