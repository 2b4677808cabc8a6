/*
 * Sends a long videoId and an operationType to the preview favor method at version 6.4.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ChangePreviewFavorStatusRequest extends BaseRequest {
    public String API_NAME = "mtop.film.mtopmindapi.changepreviewfavorstatus";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public int operationType;
    public String VERSION = "6.4";
    public long videoId;
}
