/*
 * Shows a successful refund result for a sold goods order. onCreate reads an IRefundInfo stored
 * under "KEY_TICKET_DETAIL_MO" and an optional SaleGoodsDetailMo from the intent, and closes the
 * page if the refund info is missing. On a fresh start it builds a RefundResultVo from the refund
 * info and adds a RefundResultFragment into the content container. getProperties adds a cinemaId
 * tracking property when the goods detail carries a non-empty one. Each method hands its arguments
 * to surgeon$dispatch and returns when InstrumentAPI.support accepts its id.
 */
package com.taobao.movie.android.app.product.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.fragment.RefundResultFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.order.model.RefundResultVo;
import com.taobao.movie.android.integration.product.model.IRefundInfo;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleOrderCinemaItem;

import java.util.Properties;

import unnamed.CollectionUtils6;
import unnamed.ImmersionStatusBar;
import unnamed.StringBuilderUtil2;

/**
 * 售卖商品退款结果
 */
public class GoodsRefundResultActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;

    private IRefundInfo refundInfo;
    private SaleGoodsDetailMo goodsDetailMo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, false);
        setUTPageEnable(true);
        setUTPageName("Page_MVSaleRefund");
        refundInfo = (IRefundInfo) getIntent().getSerializableExtra("KEY_TICKET_DETAIL_MO");
        goodsDetailMo = (SaleGoodsDetailMo) getIntent().getSerializableExtra(SaleGoodsDetailMo.class.getName());
        // Only the refund info is required, because setupFragment dereferences it; goodsDetailMo
        // may be null and is checked only in getProperties.
        if(refundInfo == null){
            finish();
            return;
        }
        setContentView(R.layout.common_activity);
        // With fitsSystemWindows off, the container gets no padding for system bars, so the
        // fragment draws under the transparent status bar set above.
        findViewById(R.id.content).setFitsSystemWindows(false);
        // On recreation the fragment manager restores the fragment that was added earlier, so
        // adding it again here would stack a second copy.
        if (savedInstanceState == null) {
            setupFragment();
        }
    }

    private void setupFragment() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        RefundResultVo vo = new RefundResultVo();
        vo.type = RefundResultVo.REFUND_TYPE_GOODS;
        // The result is always built as a success, and the title uses the success string.
        vo.isSuccess = true;
        // The formatted refund amount is wrapped in bold tags, giving "<b>" + formatted amount +
        // "</b>".
        vo.refundDesc = StringBuilderUtil2.createBuilder("<b>")
                .append(CollectionUtils6.formatAmount(refundInfo.getRefundAmount()))
                .append("</b>")
                .toString();
        // toString is called on the result directly, so getResultDescV2 must not return null here.
        vo.refundDate = refundInfo.getResultDescV2().toString();
        vo.refundTitle = getResources().getString(R.string.refund_status_success);
        RefundResultFragment baseRefundFragment = RefundResultFragment.getInstance(vo);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // commit schedules the transaction, so the fragment is attached after onCreate returns
        // rather than immediately.
        fragmentTransaction.add(R.id.content, baseRefundFragment).commit();
    }

    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Properties) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        Properties properties = new Properties();
        // Each condition guards the dereference after it; a null detail, a null cinema item, or an
        // empty cinemaId leaves the returned Properties empty.
        if(goodsDetailMo != null && goodsDetailMo.cinemaItem != null &&
                !TextUtils.isEmpty(goodsDetailMo.cinemaItem.cinemaId))
            properties.put("cinemaId",goodsDetailMo.cinemaItem.cinemaId);
        return properties;
    }
}
