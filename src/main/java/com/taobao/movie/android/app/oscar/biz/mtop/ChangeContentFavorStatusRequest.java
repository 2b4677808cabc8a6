/*
 * Sends a long contentId and an operationType at version 6.8, with NEED_ECODE false and
 * NEED_SESSION true.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ChangeContentFavorStatusRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtopmindapi.changeContentFavorStatus";
    public long contentId;
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = true;
    public int operationType;
    public String VERSION = "6.8";
}
