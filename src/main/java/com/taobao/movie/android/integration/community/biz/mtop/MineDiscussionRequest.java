/*
 * Request for a page of the user's own discussions, typed as a List of DiscussionMo; the
 * constructor sets the API name, version, encoding and session flags on BaseRequest.
 */
package com.taobao.movie.android.integration.community.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;

import java.util.List;

public class MineDiscussionRequest extends BaseRequest<List<DiscussionMo>> {

    /**
     * An int, so it is 0 unless set; lastId starts as null.
     */
    public int pageSize;
    public String lastId;

    public MineDiscussionRequest() {
        API_NAME = "mtop.film.mtopcommunityapi.queryuserdiscussionlist";
        VERSION = "7.9";
        NEED_ECODE = true;
        NEED_SESSION = true;
    }

}
