/*
 * Request for the chat getMessages API, version 8.0, for one groupId, with start and end sequence
 * ids left null unless set and a page size of 50.
 */
package com.taobao.movie.android.app.im.biz.mtop.request;

import com.taobao.movie.android.net.mtop.request.BaseRequest;

public class ImChatRequest extends BaseRequest {
    public Long groupId;
    public Long endSeqId = null;
    public Long startSeqId = null;
    public String API_NAME = "mtop.film.MtopChatAPI.getMessages";
    public String VERSION = "8.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;
    public int size = 50;
}
