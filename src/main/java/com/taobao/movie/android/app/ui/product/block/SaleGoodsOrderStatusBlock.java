/*
 * Shows the order status title and description from the model and picks their text colours. For
 * members that pass isGalveMexMember both lines are white; otherwise the title is dark and the
 * description grey. initView caches both views, so it must run before bindData.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.enums.UserLevel;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;
import com.taobao.movie.android.utils.ResHelper;

public class SaleGoodsOrderStatusBlock extends TbmovieBaseBlock {
    private TextView statusTitleText;
    private TextView statusDescText;

    @Override
    protected void initView(View view) {
        statusTitleText = view.findViewById(R.id.status_title);
        statusDescText = view.findViewById(R.id.status_desc);
    }


    @Override
    protected void bindData(Object model) {
        SaleGoodsDetailMo detailMo = (SaleGoodsDetailMo) model;
        statusTitleText.setText(detailMo.saleStatusTitle);
        statusDescText.setText(detailMo.saleStatusDesc);

        // Both branches set both colours, so a reused view never keeps the colours from an earlier
        // bind.
        if (UserLevel.isGalveMexMember(detailMo.unionMemberLevel)) {
            int white = ResHelper.getColor(R.color.white);
            statusTitleText.setTextColor(white);
            statusDescText.setTextColor(white);
        } else {
            statusTitleText.setTextColor(ResHelper.getColor(R.color.color_tpp_primary_black));
            statusDescText.setTextColor(ResHelper.getColor(R.color.tpp_gray_2));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_order_status_block;
    }

    @Override
    public int getOrder() {
        // Returns the same order value, 1, as SaleGoodsRefundStatusBlock.
        return 1;
    }
}
