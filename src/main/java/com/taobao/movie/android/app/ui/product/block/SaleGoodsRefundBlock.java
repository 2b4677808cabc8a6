/*
 * Shows a refund button and an optional refund tip for a sale order, and turns taps on either into
 * events. The views are looked up from rootView on every bind rather than cached in initView. The
 * click handler tells the two sources apart by view id. When saleRefundItem is null nothing is
 * touched, so both views keep whatever state they already had.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

public class SaleGoodsRefundBlock extends TbmovieBaseBlock implements View.OnClickListener {

    @Override
    protected void initView(View view) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_sale_goods_refund_item;
    }

    @Override
    public int getOrder() {
        return 7;
    }

    @Override
    protected void bindData(Object model) {
        SaleGoodsDetailMo detailMo = (SaleGoodsDetailMo) model;
        if (detailMo.saleRefundItem != null) {
            Context context = rootView.getContext();
            Button refundApplyBtn = rootView.findViewById(R.id.refund_apply_btn);
            MIconfontTextView refundDesc = rootView.findViewById(R.id.refund_desc);

            // The button is shown, labelled and given the click listener only when a label is
            // present.
            if (!TextUtils.isEmpty(detailMo.saleRefundItem.refundButtonStr)) {
                refundApplyBtn.setText(detailMo.saleRefundItem.refundButtonStr);
                refundApplyBtn.setOnClickListener(this);
                refundApplyBtn.setVisibility(View.VISIBLE);
            } else {
                refundApplyBtn.setVisibility(View.GONE);
            }

                // The tip is shown whenever it has text; its tap behaviour depends on the help URL
                // below.
                if (!TextUtils.isEmpty(detailMo.saleRefundItem.refundTips)) {
                    String tipWords = detailMo.saleRefundItem.refundTips;
                    // With a help URL, an icon-font arrow glyph is appended after a space, and the
                    // tip becomes clickable. The URL is stored as the view's tag.
                    if (!TextUtils.isEmpty(detailMo.saleRefundItem.refundHelpUrl)) {
                        tipWords = detailMo.saleRefundItem.refundTips + " " + context.getString(R.string.iconf_right_arrow);
                        refundDesc.setOnClickListener(this);
                        refundDesc.setTag(detailMo.saleRefundItem.refundHelpUrl);
                    }
                    refundDesc.setText(tipWords);
                    refundDesc.setVisibility(View.VISIBLE);
                } else {
                    refundDesc.setVisibility(View.GONE);
                }
        }
    }

    /**
     * The button sends event 16385 and the tip sends 16386. A click from any other view sends
     * nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.refund_apply_btn) {
            // refund apply button
            onEvent(16385);
        } else if (v.getId() == R.id.refund_desc) {
            // refund help tips
            onEvent(16386);
        }
    }
}
