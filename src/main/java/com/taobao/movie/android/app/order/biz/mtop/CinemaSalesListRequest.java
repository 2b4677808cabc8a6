/*
 * Parameters for fetching a cinema's sale list as a CinemaSalesListVO; NEED_ECODE is false here
 * while a session is still required.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.order.model.CinemaSalesListVO;

public class CinemaSalesListRequest extends BaseRequest<CinemaSalesListVO> {
    public String API_NAME = "mtop.film.MtopSaleAPI.getCinemaSale";
    public String VERSION = "7.9";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;

    public String cinemaId;
    public String lastAddSaleId;
    public String saleInfos;
}
