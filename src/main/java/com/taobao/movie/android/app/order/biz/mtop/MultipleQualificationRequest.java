/*
 * Parameters for the lucky-draw qualification lookup, keyed by lotteryMixId, with the result typed
 * as a MultipleQualificationResult.
 */
package com.taobao.movie.android.app.order.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.product.model.MultipleQualificationResult;

public class MultipleQualificationRequest extends BaseRequest<MultipleQualificationResult> {

    public String API_NAME = "mtop.film.MtopLuckyDrawAPI.getQualificationResult";
    public String VERSION = "4.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String lotteryMixId;
}
