/*
 * Gets the standard QR code info for an order from getTicketStandardQrCodeInfo at version 9.2 as a
 * TicketGBQrCodeInfo, with both flags true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.TicketGBQrCodeInfo;

public class TicketGBCodeInfoRequest extends BaseRequest<TicketGBQrCodeInfo> {

    public String tbOrderId;
    public String API_NAME = "mtop.film.MtopOrderAPI.getTicketStandardQrCodeInfo";
    public String VERSION = "9.2";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

}
