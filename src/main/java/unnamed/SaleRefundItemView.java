/*
 * A view block for a sale goods detail that shows the refund section: an apply button and a tips
 * line. Each is shown or hidden depending on whether its text is present. Clicks on either are
 * turned into distinct event codes passed to onEvent. When the instrumentation hook handles a
 * method's key, the hook runs in place of the local body.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

public class SaleRefundItemView extends ViewBlock<SaleGoodsDetailMo> implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return ((Integer) surgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        // Fixed position value 7, returned to the ViewBlock base.
        return 7;
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return ((Integer) surgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return R.layout.product_detail_sale_goods_refund_item;
    }

    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        }
    }

    @Override
    protected void onBind(SaleGoodsDetailMo saleGoodsDetailMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "2")) {
            // With no refund item the method changes nothing, so the views keep whatever state
            // they already had.
            if (saleGoodsDetailMo.saleRefundItem != null) {
                Context context = view.getContext();
                Button button = view.findViewById(R.id.refund_apply_btn);
                MIconfontTextView mIconfontTextView = view.findViewById(R.id.refund_desc);
                // An empty button label hides the button entirely rather than showing a blank one.
                if (!TextUtils.isEmpty(saleGoodsDetailMo.saleRefundItem.refundButtonStr)) {
                    button.setText(saleGoodsDetailMo.saleRefundItem.refundButtonStr);
                    button.setOnClickListener(this);
                    button.setVisibility(View.VISIBLE);
                } else {
                    button.setVisibility(View.GONE);
                }
                    if (!TextUtils.isEmpty(saleGoodsDetailMo.saleRefundItem.refundTips)) {
                        String tips = saleGoodsDetailMo.saleRefundItem.refundTips;
                        // When a help URL exists, a space and an icon-font arrow glyph from
                        // resources are appended to the tips. The tips also become clickable, and
                        // the URL is stored as the view's tag.
                        if (!TextUtils.isEmpty(saleGoodsDetailMo.saleRefundItem.refundHelpUrl)) {
                            tips = saleGoodsDetailMo.saleRefundItem.refundTips + " " + context.getString(R.string.iconf_right_arrow);
                            mIconfontTextView.setOnClickListener(this);
                            mIconfontTextView.setTag(saleGoodsDetailMo.saleRefundItem.refundHelpUrl);
                        }
                        mIconfontTextView.setText(tips);
                        mIconfontTextView.setVisibility(View.VISIBLE);
                    } else {
                        mIconfontTextView.setVisibility(View.GONE);
                    }
            }
        } else {
            surgeon.surgeon$dispatch("2", new Object[]{this, saleGoodsDetailMo});
        }
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "5")) {
            // Dispatches on view id because this one listener is set on both the button and the
            // tips text.
            if (view.getId() == R.id.refund_apply_btn) {
                onEvent(16385);
            } else if (view.getId() == R.id.refund_desc) {
                onEvent(16386);
            }
        } else {
            surgeon.surgeon$dispatch("5", new Object[]{this, view});
        }
    }
}
