/*
 * Request for the discussion list under one tab, returning a CommunityDiscussionResult. targetType
 * and targetId name the target, tabName picks the ordering, and pageSize, pageIndex and lastId
 * select the page.
 */
package com.taobao.movie.android.integration.community.biz.mtop;

import com.alibaba.pictures.request.BaseRequest;
import com.taobao.movie.android.integration.community.model.CommunityDiscussionResult;

public class TabDiscussionRequest extends BaseRequest<CommunityDiscussionResult> {

    public String targetType;

    public String cityCode;

    public int needFeedData;

    public String platform;

    public String targetId;
    /**
     * 收藏数和评论数权重降序：HOT<br/>
     * 发帖时间降序：NEW<br/>
     */
    public String tabName;
    /**
     * Paging values are Strings here, unlike the int pageSize of MineDiscussionRequest, and they
     * stay null unless set.
     */
    public String pageSize;
    public String pageIndex;

    public String lastId;

    public TabDiscussionRequest() {
        API_NAME = "mtop.film.MtopCommunityAPI.queryTabDiscussionList";
        VERSION = "8.3";
        NEED_ECODE = false;
        NEED_SESSION = true;
    }

}
