/*
 * Fields for the question query of the evaluate API, keyed by numeric order id and show id and
 * sent with encode and session.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class GetCineamEvaluateQuestionRequest extends BaseRequest {


    public String API_NAME = "mtop.film.MtopEvaluateAPI.getQuestion";

    public String VERSION = "8.2";

    public boolean NEED_ECODE = true;

    public boolean NEED_SESSION = true;

    public long tbOrderId;

    public long showId;

}
