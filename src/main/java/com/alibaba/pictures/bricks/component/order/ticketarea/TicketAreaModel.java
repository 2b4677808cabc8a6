package com.alibaba.pictures.bricks.component.order.ticketarea;

import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

/**
 * The ticket area's model: the item's data read as the ticket bean.
 */
public class TicketAreaModel extends AbsModel<GenericItem<ItemValue>, TicketAreaBean> implements TicketAreaContract.Model {
}
