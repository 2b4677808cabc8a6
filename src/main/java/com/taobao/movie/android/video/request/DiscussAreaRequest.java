/*
 * Describes a paged query for one discussion-area tab: public string fields hold the query values,
 * and the constructor fixes the API name, version and two inherited flags, both set false.
 */
package com.taobao.movie.android.video.request;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.DiscussAreaMo;

public class DiscussAreaRequest extends BaseRequest<DiscussAreaMo> {
    public String cityCode;
    public String lastId;
    public String pageIndex;
    public String pageSize;
    public String tabName;
    public String targetId;
    public String targetType;

    public DiscussAreaRequest() {
        this.API_NAME = "mtop.film.MtopCommunityAPI.queryTabDiscussionList";
        this.VERSION = "8.3";
        this.NEED_SESSION = false;
        this.NEED_ECODE = false;
    }
}
