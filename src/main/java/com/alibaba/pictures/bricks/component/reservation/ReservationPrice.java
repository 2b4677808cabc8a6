package com.alibaba.pictures.bricks.component.reservation;

import java.io.Serializable;

/** The price the user reserved at: per ticket, the ticket count, and whether it is a package. */
public class ReservationPrice implements Serializable {
    public double price;
    public int ticketCount;
    public boolean packagesFlag;
}
