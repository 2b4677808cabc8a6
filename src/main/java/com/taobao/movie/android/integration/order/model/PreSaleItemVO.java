/*
 * Groups the PreSaleCodePayTool entries in preSaleList with their description, usage tip, price
 * text and status values.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PreSaleItemVO implements Serializable {
    public String description;
    public String useTip;
    public int guideStatus;
    public String priceDesc;
    public Integer itemStatus;
    public ArrayList<PreSaleCodePayTool> preSaleList;

}
