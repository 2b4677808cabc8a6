/*
 * Renders one sale-goods order: a title, two optional date lines, a product image and, depending
 * on the order's sale status, a code view in qrContainer. bindData looks up its views from
 * rootView on each call and then fills them. Only the first entry of saleOrderDetailList is read.
 * A null detail, an empty list or a null first entry leaves every view as it was. The status picks
 * one of three outcomes: the code is shown with no status icon, the code is shown with a status
 * icon, or the container is hidden.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.app.product.ui.widget.SaleGoodsView;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleOrderDetail;
import com.taobao.movie.android.utils.DataUtil;

public class SaleGoodsSingleBlock extends TbmovieBaseBlock {
    /**
     * Each method checks its own key ("1" to "4"). When the key is supported, the call is
     * forwarded here in place of the body.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * These fields are filled in bindData, not in initView, so they stay null until the first bind
     * with a usable detail.
     */
    private TextView titleView;
    private SimpleDraweeView goodsImage;
    private TextView expireView;
    private TextView exchangeTimeView;
    private FrameLayout qrContainer;

    @Override
    protected void bindData(Object obj) {
        SaleGoodsDetailMo saleGoodsDetailMo = (SaleGoodsDetailMo) obj;
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, saleGoodsDetailMo});
        } else if (saleGoodsDetailMo != null && !DataUtil.isEmpty(saleGoodsDetailMo.saleOrderDetailList)) {
            SaleOrderDetail saleOrderDetail = saleGoodsDetailMo.saleOrderDetailList.get(0);
            if (saleOrderDetail != null) {
                this.titleView = this.rootView.findViewById(R.id.title);
                this.expireView = this.rootView.findViewById(R.id.expire);
                this.exchangeTimeView = this.rootView.findViewById(R.id.salesgoods_exchange_time);
                this.goodsImage = this.rootView.findViewById(R.id.sale_goods_image);
                this.qrContainer = this.rootView.findViewById(R.id.qr_container);
                // The title format receives the order's saleContent and the fixed count 1.
                this.titleView.setText(this.rootView.getResources().getString(R.string.sale_goods_combo_type_title, saleOrderDetail.saleContent, 1));
                if (TextUtils.isEmpty(saleOrderDetail.expireDesc)) {
                    // 8 and 0 are the values of View.GONE and View.VISIBLE. The expiry line is
                    // hidden when expireDesc is null or empty.
                    this.expireView.setVisibility(8);
                } else {
                    this.expireView.setVisibility(0);
                    this.expireView.setText(saleOrderDetail.expireDesc);
                }
                // This line reads expireTimeDesc from the outer detail, not from the order entry.
                if (TextUtils.isEmpty(saleGoodsDetailMo.expireTimeDesc)) {
                    this.exchangeTimeView.setVisibility(View.GONE);
                } else {
                    this.exchangeTimeView.setVisibility(View.VISIBLE);
                    this.exchangeTimeView.setText(this.rootView.getContext().getResources().getString(R.string.sale_goods_exchange_time_formater, saleGoodsDetailMo.expireTimeDesc));
                }
                this.goodsImage.setUrl(saleOrderDetail.saleImageUrl);
                // Clearing first means a re-bind replaces the code view instead of stacking
                // another one. After this, each branch below either adds exactly one view or hides
                // the container.
                this.qrContainer.removeAllViews();
                // A null or empty status shows the code with icon id 0 and the fourth flag false,
                // and no settlement check is made.
                if (TextUtils.isEmpty(saleOrderDetail.saleStatus)) {
                    SaleGoodsView saleGoodsView = new SaleGoodsView(this.rootView.getContext());
                    saleGoodsView.updateCode(true, null, 0, false, saleOrderDetail.code);
                    this.qrContainer.addView(saleGoodsView);
                    this.qrContainer.setVisibility(View.VISIBLE);
                    return;
                }
                try {
                    // valueOf throws for a status name not in ProductFullStatus. The catch then
                    // clears and hides the container.
                    ProductFullStatus status = ProductFullStatus.valueOf(saleOrderDetail.saleStatus);
                    // A status that parses but is not settled according to ProductUtil hides the
                    // container, which is already empty from the removeAllViews above.
                    if (ProductUtil.isSaleDetailSettled(saleOrderDetail)) {
                        SaleGoodsView saleGoodsView2 = new SaleGoodsView(this.rootView.getContext());
                        // Both the icon id and the refund-or-used flag are derived from the parsed
                        // enum value, not from the raw string.
                        saleGoodsView2.updateCode(true, null, ProductUtil.getExchangeStatusIconId(status), ProductUtil.isRefundOrUsedStatus(status), saleOrderDetail.code);
                        this.qrContainer.addView(saleGoodsView2);
                        this.qrContainer.setVisibility(View.VISIBLE);
                        return;
                    }
                    this.qrContainer.setVisibility(View.GONE);
                } catch (Exception ignored) {
                    this.qrContainer.removeAllViews();
                    this.qrContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return InstrumentAPI.support($surgeonFlag, "3") ? ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.product_detail_sale_goods_single_item;
    }

    @Override
    public int getOrder() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        // Returns 5, one below the sale-goods share block's 6.
        return 5;
    }

    @Override
    protected void initView(View view) {
        // Views are looked up in bindData, so without the hook this method does nothing.
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
        }
    }
}
