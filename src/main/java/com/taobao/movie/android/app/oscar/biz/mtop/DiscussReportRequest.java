/*
 * Reports a discussion by discussionId with a reason and a numeric type. It returns a Boolean and,
 * unlike the delete request, sends no userId.
 */
package com.taobao.movie.android.app.oscar.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class DiscussReportRequest extends BaseRequest<Boolean> {
    private static transient ISurgeon $surgeonFlag;
    public long discussionId;
    public String reason;
    public int type;
    public String API_NAME = "mtop.film.MtopCommunityAPI.reportDiscussion";
    public String VERSION = "7.9";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    /**
     * Returns null unless the ISurgeon hook accepts index 1; in that case the hook's string is
     * returned.
     */
    public String getCacheKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return null;
    }
}
