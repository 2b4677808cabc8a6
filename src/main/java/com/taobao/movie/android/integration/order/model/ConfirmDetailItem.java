/*
 * Serializable breakdown of an order's confirm amount: a service fee description plus separate
 * ItemDetailMo lists for alipay, couponPackage, endorse, mcard, ticket and sale details.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ConfirmDetailItem implements Serializable {
    public String serviceFeeDesc;
    public ArrayList<ItemDetailMo> alipayDetailList;
    public ArrayList<ItemDetailMo> couponPackageDetailList;
    public ArrayList<ItemDetailMo> endorseDetailList;
    public ArrayList<ItemDetailMo> mcardDetailList;
    public ArrayList<ItemDetailMo> ticketDetailList;
    public ArrayList<ItemDetailMo> saleDetailList;

}
