/*
 * Loads the refund detail of a goods order by tbOrderId from salerefundindex at version 7.8 as a
 * SaleRefundDetail, with both flags true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.SaleRefundDetail;

public class GoodsRefundDetailRequest extends BaseRequest<SaleRefundDetail> {
    public String tbOrderId;

    public String API_NAME = "mtop.film.MtopOrderAPI.salerefundindex";
    public String VERSION = "7.8";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
