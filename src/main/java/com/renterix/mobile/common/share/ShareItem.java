/*
 * Plain mutable holder for one share entry: name, numeric share type, resource id and alert flag,
 * each exposed by a getter and setter.
 */
package com.renterix.mobile.common.share;

public class ShareItem {

    /**
     * Null until setName is called.
     */
    private String name;

    private int shareType = 0;

    private boolean alert = false;

    /**
     * Zero when never set.
     */
    private int resId = 0;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public boolean isAlert() {
        return alert;
    }

    public void setAlert(boolean alert) {
        this.alert = alert;
    }
}
