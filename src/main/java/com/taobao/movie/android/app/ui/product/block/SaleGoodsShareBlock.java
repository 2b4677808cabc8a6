/*
 * Passes a sale-goods detail to the share menu widget in this block's layout. The layout id and
 * order value are fixed. Each method first checks its own key with InstrumentAPI. When that key is
 * supported, the call is forwarded to $surgeonFlag together with this and its arguments, and the
 * local body is skipped. Apart from that hook, initView does nothing.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.widget.SaleGoodsShareMenu;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

public class SaleGoodsShareBlock extends TbmovieBaseBlock {
    private static transient ISurgeon $surgeonFlag;

    @Override
    protected void bindData(Object obj) {
        SaleGoodsDetailMo saleGoodsDetailMo = (SaleGoodsDetailMo) obj;
        // Key "2" belongs to bindData. When it is supported, the detail is forwarded and the menu
        // is never looked up.
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2", new Object[]{this, saleGoodsDetailMo});
            return;
        }
        // The menu is looked up on every bind rather than kept in a field. The detail is handed
        // over as cast, so a null obj reaches setSaleGoodsDetail unchanged.
        SaleGoodsShareMenu saleGoodsShareMenu = (SaleGoodsShareMenu) findView(R.id.sale_goods_share_menu);
        saleGoodsShareMenu.setSaleGoodsDetail(saleGoodsDetailMo);
    }

    @Override
    public int getLayoutId() {
        return InstrumentAPI.support($surgeonFlag, "3") ? ((Integer) $surgeonFlag.surgeon$dispatch("3", new Object[]{this})).intValue() : R.layout.product_detail_sale_goods_sharemenu_item;
    }

    @Override
    public int getOrder() {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        // The shown blocks return 0, 5, 6, 10, 15 and 16. This one returns 6.
        return 6;
    }

    @Override
    protected void initView(View view) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, view});
        }
    }
}
