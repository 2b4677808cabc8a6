package com.alipay.android.phone.fulllinktracker.api.data;

/**
 * Page information that is set on a chain point: page id, spm id, biz and sub biz id, page type and
 * content. Empty values leave the point's own values in place (SetPageInfoRunnable).
 */
public class FLPage {

    private final String pageId;
    private final String spmId;
    private final String bizId;
    private final String subBizId;
    private final String pageType;
    private final String content;

    public FLPage(String pageId, String spmId, String bizId, String subBizId, String pageType) {
        this(pageId, spmId, bizId, subBizId, pageType, null);
    }

    public FLPage(String pageId, String spmId, String bizId, String subBizId, String pageType, String content) {
        this.pageId = pageId;
        this.spmId = spmId;
        this.bizId = bizId;
        this.subBizId = subBizId;
        this.pageType = pageType;
        this.content = content;
    }

    public String getPageId() {
        return pageId;
    }

    public String getSpmId() {
        return spmId;
    }

    public String getBizId() {
        return bizId;
    }

    public String getSubBizId() {
        return subBizId;
    }

    public String getPageType() {
        return pageType;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "FLPage{pageId=" + pageId + ", spmId=" + spmId + ", bizId=" + bizId + ", subBizId=" + subBizId
                + ", pageType=" + pageType + ", content=" + content + "}";
    }
}
