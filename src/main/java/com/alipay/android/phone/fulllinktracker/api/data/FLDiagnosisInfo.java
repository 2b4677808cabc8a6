package com.alipay.android.phone.fulllinktracker.api.data;

/**
 * The page, the chain point (source id) and the link code that a diagnosis module works for.
 */
public class FLDiagnosisInfo {

    public final String pageId;
    public final String sourceId;
    public final String linkCode;

    public FLDiagnosisInfo(String pageId, String sourceId, String linkCode) {
        this.pageId = pageId;
        this.sourceId = sourceId;
        this.linkCode = linkCode;
    }

    @Override
    public String toString() {
        return "FLDiagnosisInfo{pageId=" + pageId + ", sourceId=" + sourceId + ", linkCode=" + linkCode + "}";
    }
}
