/*
 * Checks an order identified by tbOrderId via checkendorseorder at version 6.8 and returns the
 * EndorseDetailMo; both flags are true, and the order id is kept as a String.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;

public class CheckEndorseOrderRequest extends BaseRequest<EndorseDetailMo> {
    public String tbOrderId;

    public String API_NAME = "mtop.film.mtoporderapi.checkendorseorder";
    public String VERSION = "6.8";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
