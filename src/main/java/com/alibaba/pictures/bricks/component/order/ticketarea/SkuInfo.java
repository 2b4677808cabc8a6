package com.alibaba.pictures.bricks.component.order.ticketarea;

import java.io.Serializable;

/**
 * One ticket tier of the order: its price, how many were bought and, for a combined ticket
 * (套票), how many single tickets they hold.
 */
public class SkuInfo implements Serializable {
    public String skuPrice;
    public int count;
    public int totalCount;
    public boolean combine;
}
