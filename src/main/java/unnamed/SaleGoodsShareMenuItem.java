/*
 * Page block that shows a share menu for a sale-goods detail. Each method first asks InstrumentAPI
 * whether the surgeon hook supports its key. If it does, the call goes to surgeon$dispatch and the
 * local body is skipped.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.product.ui.widget.SaleGoodsShareMenu;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

public class SaleGoodsShareMenuItem extends BaseBlock {
    private static transient ISurgeon $surgeonFlag;

    /**
     * The cast to SaleGoodsDetailMo happens before the hook check, so any other type throws
     * ClassCastException even when the call is dispatched. Locally, the detail is handed to the
     * SaleGoodsShareMenu found by id.
     */
    @Override
    protected void bind(Object obj) {
        SaleGoodsDetailMo saleGoodsDetailMo = (SaleGoodsDetailMo) obj;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, saleGoodsDetailMo});
        } else {
            ((SaleGoodsShareMenu) findView(R.id.sale_goods_share_menu)).setSaleGoodsDetail(saleGoodsDetailMo);
        }
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return R.layout.product_detail_sale_goods_sharemenu_item;
    }

    /**
     * Fixed position 6 unless the hook supplies another value.
     */
    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return 6;
    }

    /**
     * Has no local behaviour; only a hooked call does anything here.
     */
    @Override
    protected void setupView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
        }
    }
}
