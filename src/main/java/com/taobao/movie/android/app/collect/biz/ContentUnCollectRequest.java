/*
 * Describes a request that removes a piece of content from the collection, answered as Boolean and
 * sent with session and ecode.
 */
package com.taobao.movie.android.app.collect.biz;

import com.alibaba.pictures.request.BaseRequest;

public class ContentUnCollectRequest extends BaseRequest<Boolean> {
    public String API_NAME = "mtop.film.MtopContentAPI.unCollect";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    public String id;
    public String targetId;
    public int type;

    /**
     * setId and getId read and write targetId, not the id field; id stays null unless it is
     * assigned directly.
     */
    public void setId(String targetId) {
        this.targetId = targetId;
    }
    public String getId() {
        return targetId;
    }
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return this.type;
    }

}
