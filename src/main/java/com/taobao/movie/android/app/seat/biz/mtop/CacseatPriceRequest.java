/*
 * Request for the cacseatprice API, typed to a SeatPriceResult and carrying seat ids, a schedule
 * id and a useCard flag.
 */
package com.taobao.movie.android.app.seat.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.seat.model.SeatPriceResult;

public class CacseatPriceRequest extends BaseRequest<SeatPriceResult> {
    public String API_NAME;
    public boolean NEED_ECODE;
    public boolean NEED_SESSION;
    public String VERSION;
    public String seatIds;

    /**
     * The API name, version 7.5 and both flags are set here, not at declaration, so each new
     * instance starts with the same values and callers fill only the parameter fields.
     */
    public CacseatPriceRequest() {
        this.API_NAME = "mtop.film.mtopmarketingapi.cacseatprice";
        this.VERSION = "7.5";
        this.NEED_ECODE = false;
        this.NEED_SESSION = true;
    }

    public String scheduleId;

    public boolean useCard;
}
