/*
 * Click listener that holds a GoodPayResultStatusItem and its SaleGoodsDetailMo and forwards each
 * click, with the clicked view, to one of two static handlers on that item class, chosen by type.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.goods.order.GoodPayResultStatusItem;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

public final class GoodPayResultClickListener implements android.view.View.OnClickListener  {
    
    @Override
    public final void onClick(View view) {
        // Type 0 is the back click; any other value goes to the detail-enter handler.
        switch (this.type) {
            case 0:
                GoodPayResultStatusItem.onGoodBackClick(this.item, this.goods, view);
                break;
            default:
                GoodPayResultStatusItem.onDetailEnterClick(this.item, this.goods, view);
                break;
        }
    }
    
    public final int type;
    public final GoodPayResultStatusItem item;
    public final SaleGoodsDetailMo goods;
    
    public GoodPayResultClickListener(GoodPayResultStatusItem item, SaleGoodsDetailMo goods, int type) {
        this.type = type;
        this.item = item;
        this.goods = goods;
    }
}
