package com.alibaba.pictures.bricks.view.ticket;

import com.alibaba.pictures.bricks.component.order.ticketarea.MecItemInfo;

import java.io.Serializable;

/**
 * What the ticket area's order card shows: the ordered show.
 */
public class TicketAreaCardViewBean implements Serializable {
    public MecItemInfo mecItemInfo;
}
