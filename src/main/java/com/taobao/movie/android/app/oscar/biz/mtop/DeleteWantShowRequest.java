/*
 * Deletes a wanted show, sending showId and commentId. Ecode and session are both required.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class DeleteWantShowRequest extends BaseRequest {
    public String commentId;
    public String showId;
    public String API_NAME = "mtop.film.mtopshowapi.deletewantshow";
    public String VERSION = "7.2";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
