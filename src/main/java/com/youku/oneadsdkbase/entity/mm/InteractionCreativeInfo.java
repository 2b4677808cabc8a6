/*
 * A mutable holder of an interaction creative's int type and two texts, title and subTitle, each
 * read and written through plain accessors with no checks.
 */
package com.youku.oneadsdkbase.entity.mm;

import com.youku.oneadsdkbase.entity.BaseInfo;

/**
 * The texts and type of an interaction creative.
 */
public class InteractionCreativeInfo implements BaseInfo {
    /**
     * Defaults to 0 until set; the shown code gives no meaning to any value.
     */
    private int type;
    private String title;
    private String subTitle;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
