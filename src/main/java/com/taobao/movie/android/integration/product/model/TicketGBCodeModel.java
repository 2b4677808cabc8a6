/*
 * One seat's standard QR code string with its int status, as listed in standardCodeList.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;

public class TicketGBCodeModel implements Serializable {
    public String gbQrCode;
    public String seatName;
    public int status;
}
