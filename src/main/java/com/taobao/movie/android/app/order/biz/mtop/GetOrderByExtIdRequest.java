/*
 * Parameters for looking up an order by external id, with the result typed only as Object.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;

public class GetOrderByExtIdRequest extends BaseRequest<Object> {

    public String API_NAME = "mtop.film.MtopOrderAPI.getOrderByExtId";
    public String VERSION = "4.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String scheduleid = "0";
    public String extorderid = null;
}
