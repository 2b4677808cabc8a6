/*
 * Block that shows one sale-goods order from the first SaleOrderDetail of a SaleGoodsDetailMo:
 * title, validity, exchange time, image and a code area. setupView has no local body, so bindData
 * looks up the child views from the inherited view on every bind. Each overridden method first
 * defers to the surgeon hook when it supports that method's key.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.util.ProductUtil;
import com.taobao.movie.android.app.product.ui.widget.SaleGoodsView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.integration.product.model.SaleOrderDetail;

public class SaleGoodsItem2 extends BaseBlock {

    private static transient ISurgeon $surgeonFlag;

    /**
     * These fields are set only inside bindData, after the data checks pass.
     */
    private TextView titleView, expireView, exchangeTimeView;
    private SimpleDraweeView saleImageView;
    private FrameLayout qrContainer;

    @Override
    public int getOrder() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Number) iSurgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return 5;
    }

    @Override
    protected void setupView(View view) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, view});
        }
    }


    @Override
    protected void bindData(Object data) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, data});
            return;
        }
        SaleGoodsDetailMo saleGoodsDetailMo = (SaleGoodsDetailMo) data;
        // Null data or an empty list returns early and leaves the views as they were. Only element
        // 0 is ever rendered.
        if (saleGoodsDetailMo == null || CollectionUtil.isEmpty(saleGoodsDetailMo.saleOrderDetailList)) {
            return;
        }

        SaleOrderDetail mo = saleGoodsDetailMo.saleOrderDetailList.get(0);
        if (mo == null) {
            return;
        }
        titleView = view.findViewById(R.id.title);
        expireView = view.findViewById(R.id.expire);
        exchangeTimeView = view.findViewById(R.id.salesgoods_exchange_time);
        saleImageView = view.findViewById(R.id.sale_goods_image);
        qrContainer = view.findViewById(R.id.qr_container);

        // saleContent and the literal 1 are passed as the format arguments.
        titleView.setText(view.getResources().getString(R.string.sale_goods_combo_type_title, mo.saleContent, 1));
        // Empty text hides the row, so text from an earlier bind does not linger.
        if (TextUtils.isEmpty(mo.expireDesc)) {
            expireView.setVisibility(View.GONE);
        } else {
            expireView.setVisibility(View.VISIBLE);
            expireView.setText(mo.expireDesc);
        }
        if (TextUtils.isEmpty(saleGoodsDetailMo.expireTimeDesc)) {
            exchangeTimeView.setVisibility(View.GONE);
        } else {
            exchangeTimeView.setVisibility(View.VISIBLE);
            exchangeTimeView.setText(view.getContext().getResources().getString(R.string.sale_goods_exchange_time_formater, saleGoodsDetailMo.expireTimeDesc));
        }
        saleImageView.setUrl(mo.saleImageUrl);
        // Cleared first because every path below may add a fresh SaleGoodsView.
        qrContainer.removeAllViews();
        if (!TextUtils.isEmpty(mo.saleStatus)) {
            try {
                // valueOf throws for a status name the enum lacks. The catch then clears and hides
                // the container.
                ProductFullStatus status = ProductFullStatus.valueOf(mo.saleStatus);
                // With a known status, the code view is shown only for a settled detail. The
                // status sets the icon id and the refund-or-used flag.
                if (ProductUtil.isSaleDetailSettled(mo)) {
                    SaleGoodsView saleGoodsView = new SaleGoodsView(view.getContext());
                    saleGoodsView.updateCode(true, null, ProductUtil.getExchangeStatusIconId(status), ProductUtil.isRefundOrUsedStatus(status), mo.code);
                    qrContainer.addView(saleGoodsView);
                    qrContainer.setVisibility(View.VISIBLE);

                } else {
                    qrContainer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                qrContainer.removeAllViews();
                qrContainer.setVisibility(View.GONE);
            }
        } else {
            // With no status at all, the code is shown with icon id 0 and the flag false.
            SaleGoodsView saleGoodsView = new SaleGoodsView(view.getContext());
            saleGoodsView.updateCode(true, null, 0, false, mo.code);
            qrContainer.addView(saleGoodsView);
            qrContainer.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Number) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        // Used only when the hook does not take key "3".
        return R.layout.product_detail_sale_goods_single_item;
    }

}
