/*
 * Hosts the snack payment result screen. It opens under a transparent, dark-text status bar with
 * no title bar. It reads the SaleGoodsDetailMo passed as "orderDetail" and closes at once if that
 * order or its tbOrderId is missing. Otherwise it adds a GoodsPayResultFragment for it into the
 * content area. Back presses are routed to finishDelay.
 */
package com.taobao.movie.android.app.goods.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.trade.R;

import unnamed.ImmersionStatusBar;

/**
 * 卖品支付结果页面activity
 */
public class GoodsPayResultActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        setEnableFc(true);
        setContentView(R.layout.common_activity);
        setUTPageName("Page_MVSaleResult");

        Intent intent = getIntent();
        // An order without a tbOrderId is treated like a missing one.
        SaleGoodsDetailMo data = (SaleGoodsDetailMo) intent.getSerializableExtra("orderDetail");
        if (null == data || TextUtils.isEmpty(data.tbOrderId)) {
            finish();
            return;
        }
        startExpoTrack(this);
        int id = R.id.content;
        // The content area does not fit system windows, so the page draws under the transparent
        // status bar.
        findViewById(id).setFitsSystemWindows(false);
        // On recreation the fragment manager restores the existing fragment, so one is added only
        // on a fresh start; adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            GoodsPayResultFragment fragment = GoodsPayResultFragment.getInstance(data);
            getSupportFragmentManager().beginTransaction().add(id,
                    fragment).commit();
        }
    }

    @Override
    public boolean hasActivityTitleBar() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        // The page supplies no activity title bar.
        return false;
    }

    @Override
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // The back key goes to finishDelay instead of the default back handling.
        finishDelay();
    }
}
