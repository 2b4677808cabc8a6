/*
 * Pairs an order id with its list of standard QR codes, the same two fields TicketDetailMo
 * carries.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class TicketGBQrCodeInfo implements Serializable {
    public List<TicketGBCodeModel> standardCodeList;
    public String tbOrderId;
}
