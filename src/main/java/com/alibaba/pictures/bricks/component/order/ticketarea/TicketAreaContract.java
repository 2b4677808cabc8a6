package com.alibaba.pictures.bricks.component.order.ticketarea;

import com.youku.arch.v3.view.IContract;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

/**
 * Links the model, view and presenter of the pay result page's ticket area.
 */
public class TicketAreaContract implements IContract {

    public interface Model extends IContract.Model<GenericItem<ItemValue>> {
    }

    public interface View extends IContract.View<TicketAreaPresent> {
        /** Shows the ticket of the order (the page's order id, or null without one). */
        void bindData(TicketAreaBean itemData, String orderId);
    }

    public interface Presenter extends IContract.Presenter<GenericItem<ItemValue>, TicketAreaModel> {
    }
}
