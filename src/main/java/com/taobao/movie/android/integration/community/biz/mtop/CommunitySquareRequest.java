/*
 * Request for square content returning CommunitySquareVo; the constructor assigns the inherited
 * BaseRequest fields directly, turning encoding off and requiring a session.
 */
package com.taobao.movie.android.integration.community.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.community.model.CommunitySquareVo;

public class CommunitySquareRequest extends BaseRequest<CommunitySquareVo> {

    public String cityCode;

    public int needFeedData;

    public String platform;

    public String tabName;

    /**
     * Sent as a String and defaults to "10" unless the caller overwrites it.
     */
    public String pageSize = "10";

    public CommunitySquareRequest() {
        API_NAME = "mtop.film.MtopCommunityAPI.getCommunitySquare";
        VERSION = "9.0";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

}
