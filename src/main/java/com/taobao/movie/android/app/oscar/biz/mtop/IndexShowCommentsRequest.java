/*
 * Requests a show's index comments and is typed to return an ArrayList of ShowCommentsVo. The
 * constructor writes the endpoint, version and flags to inherited fields, and getCacheKey derives
 * its key from the API name and the three query fields.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.order.model.ShowCommentsVo;
import com.taobao.movie.android.net.mtop.request.BaseRequest;

import java.util.ArrayList;

public class IndexShowCommentsRequest extends BaseRequest<ArrayList<ShowCommentsVo>> {

    private static transient ISurgeon $surgeonFlag;

    public IndexShowCommentsRequest() {
        this.API_NAME = "mtop.film.mtopcommentapi.queryindexshowcomments";
        this.VERSION = "7.0";
        this.NEED_ECODE = false;
        this.NEED_SESSION = false;
    }

    public String showId;
    public String city;
    public String type;

    /**
     * Concatenates with no separator. For example, showId "42", city "sh" and type "hot" give the
     * API name followed by "42shhot". When the hook in $surgeonFlag supports key "1", it supplies
     * the key instead.
     */
    @Override
    public String getCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // A null showId, city or type becomes "null".
        return API_NAME + showId + city + type;
    }
}
