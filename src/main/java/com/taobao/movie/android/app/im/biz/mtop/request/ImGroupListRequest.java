/*
 * Request for the getMyGroups API, version 8.0, with needLatestMessage true and needAllUsers false
 * by default; both NEED flags are true.
 */
package com.taobao.movie.android.app.im.biz.mtop.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ImGroupListRequest extends BaseRequest {
    public String API_NAME = "mtop.film.MtopChatAPI.getMyGroups";
    public String VERSION = "8.0";
    public boolean needLatestMessage = true;
    public boolean needAllUsers = false;
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
}
