package com.alibaba.pictures.bricks.component.order.ticketarea;

import java.io.Serializable;
import java.util.List;

/**
 * The ordered show on the ticket area's card: picture, name, city, venue, time and the tickets.
 */
public class MecItemInfo implements Serializable {
    public String performImageUrl;
    public String projectName;
    public String projectCityName;
    public String venueName;
    public String showTimeStr;
    public List<SkuInfo> skuInfos;
}
