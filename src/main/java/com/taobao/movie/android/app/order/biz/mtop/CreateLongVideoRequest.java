/*
 * Parameters for placing a video order, typed to return a VodOrderInfo.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.VodOrderInfo;

public class CreateLongVideoRequest extends BaseRequest<VodOrderInfo> {
    public String API_NAME = "mtop.film.MtopVODAPI.orderingVideo";
    public String VERSION = "7.7";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * productId and youkuShowPk are longs, and itemPrice and totalCount are ints, so unset values
     * are 0 rather than null.
     */
    public long productId;
    public int itemPrice;
    public String mobile;
    public long youkuShowPk;
    public boolean isYoukuVod;
    public int totalCount;
}
