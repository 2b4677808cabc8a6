/*
 * Deletes a history order by tbOrderId and bizType through delHistoryOrder at version 9.0,
 * answering with a Boolean; the constructor sets the name, version and both flags true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;

public class TicketAndSalesDeleteHistoryRequest extends BaseRequest<Boolean> {

    public TicketAndSalesDeleteHistoryRequest(){
        API_NAME = "mtop.film.MtopOrderAPI.delHistoryOrder";
        VERSION = "9.0";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

    public long tbOrderId;
    public int bizType;
}
