/*
 * Holds one text field, tiltBackTitle, behind a plain getter and setter; it stays null until set.
 */
package com.youku.oneadsdkbase.entity.mm;

import com.youku.oneadsdkbase.entity.BaseInfo;

/**
 * Extra texts of an ad.
 */
public class ExtjInfo implements BaseInfo {
    private String tiltBackTitle;

    public String getTiltBackTitle() {
        return tiltBackTitle;
    }

    public void setTiltBackTitle(String tiltBackTitle) {
        this.tiltBackTitle = tiltBackTitle;
    }
}
