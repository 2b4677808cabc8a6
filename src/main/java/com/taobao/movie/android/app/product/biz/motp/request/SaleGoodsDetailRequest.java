/*
 * Loads a sale order's detail by tbOrderId from getSaleOrderDetail at version 7.8 as a
 * SaleGoodsDetailMo, with both flags true.
 */
package com.taobao.movie.android.app.product.biz.motp.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.SaleGoodsDetailMo;

public class SaleGoodsDetailRequest extends BaseRequest<SaleGoodsDetailMo> {
    public String tbOrderId;

    public String API_NAME = "mtop.film.MtopOrderAPI.getSaleOrderDetail";
    public String VERSION = "7.8";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
