/*
 * Hosts the refund application screen. It reads an order id and an optional goods detail from the
 * launching intent and puts a GoodsRefundApplyFragment into the content container. Without an
 * order id, the activity closes at once.
 */
package com.taobao.movie.android.app.goods.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

public class GoodsRefundApplyActivity extends BaseActivity {
    /**
     * 订单号
     */
    private static final String EXTRA_ORDER_ID = "orderId";

    @Override
    public void initTitleBar(MTitleBar titleBar) {
        titleBar.setTitle(getString(R.string.refund_apply_title));
        titleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        titleBar.setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEnableFc(true);
        setContentView(R.layout.common_activity);
        setUTPageName("Page_MVRefundSaleView");
        String orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        // A null or empty order id finishes the activity before any fragment is created.
        if (TextUtils.isEmpty(orderId)) {
            finish();
            return;
        }

        // The detail is keyed by the class name of SaleGoodsDetailMo. It may be null when the
        // launcher did not send it, and it is passed to the fragment as is.
        SaleGoodsDetailMo goodsDetailMo = (SaleGoodsDetailMo) getIntent().getSerializableExtra(SaleGoodsDetailMo.class.getName());

        // Adds the fragment only on first creation. On recreation the fragment manager restores
        // the existing one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            GoodsRefundApplyFragment core = GoodsRefundApplyFragment.getInstance(orderId,goodsDetailMo);
            getSupportFragmentManager().beginTransaction().add(R.id.content, core).commit();
        }
    }

}
