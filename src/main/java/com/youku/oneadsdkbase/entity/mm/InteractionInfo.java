/*
 * Groups an InteractionCreativeInfo with two strings, creativeUrl and creativePath, as a mutable
 * holder whose setters store exactly what they receive, nulls included.
 */
package com.youku.oneadsdkbase.entity.mm;

import com.youku.oneadsdkbase.entity.BaseInfo;

/**
 * The interaction (tilt, shake...) of an ad: its creative and icon.
 */
public class InteractionInfo implements BaseInfo {
    private InteractionCreativeInfo creativeInfo;
    private String creativeUrl;
    private String creativePath;

    public InteractionCreativeInfo getCreativeInfo() {
        return creativeInfo;
    }

    /**
     * Stores the caller's object by reference, so later changes made through that object show here
     * too.
     */
    public void setCreativeInfo(InteractionCreativeInfo creativeInfo) {
        this.creativeInfo = creativeInfo;
    }

    public String getCreativeUrl() {
        return creativeUrl;
    }

    public void setCreativeUrl(String creativeUrl) {
        this.creativeUrl = creativeUrl;
    }

    public String getCreativePath() {
        return creativePath;
    }

    public void setCreativePath(String creativePath) {
        this.creativePath = creativePath;
    }
}
