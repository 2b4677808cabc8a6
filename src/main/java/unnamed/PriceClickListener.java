/*
 * Click handler for a special-price row that passes the order event listener, the promotion module
 * and the clicked view on to SpecialPriceReduceHolder.dispatchPriceClick, holding the first two as
 * given at construction.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.order.ui.item.OrderEvent;
import com.taobao.movie.android.app.order.ui.item.SpecialPriceReduceHolder;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;

/**
 * Click on a special-price row: SpecialPriceReduceHolder.dispatchPriceClick sends its first
 * promotion item to the order page.
 */
public final class PriceClickListener implements View.OnClickListener {
    private final OrderEvent eventListener;
    private final OrderingPromotionModuleVO module;

    public PriceClickListener(OrderEvent eventListener, OrderingPromotionModuleVO module) {
        this.eventListener = eventListener;
        this.module = module;
    }

    @Override
    public void onClick(View view) {
        // What the click does is decided entirely by the holder's static method; this listener
        // adds no checks of its own.
        SpecialPriceReduceHolder.dispatchPriceClick(eventListener, module, view);
    }
}
