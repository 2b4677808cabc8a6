/*
 * Sends a showCreatorId and an operationType, which starts at 0 unless the caller sets it, to the
 * creator favor method.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ChangeShowCreatorFavorStatusRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtopmindapi.changeshowcreatorfavorstatus";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public long operationType = 0;
    public String showCreatorId;
    public String VERSION = "6.5";
}
