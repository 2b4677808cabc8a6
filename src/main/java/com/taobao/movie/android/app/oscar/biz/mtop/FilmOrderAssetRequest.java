/*
 * Describes the order asset query for a show id and order id, typed to return OrderAssetResultMo
 * and sent with encode and session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.OrderAssetResultMo;

public class FilmOrderAssetRequest extends BaseRequest<OrderAssetResultMo> {

    public String API_NAME = "mtop.film.MtopUserAssetsAPI.queryOrderAsset";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public String showId;
    public String tbOrderId;
}
