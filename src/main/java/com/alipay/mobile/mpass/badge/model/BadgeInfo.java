/*
 * Holds one badge entry, made of the comma-joined widget path, a style, and persistent and
 * temporary counts, and converts it to and from the short text form that BadgeModel stores in
 * SharedPreferences. Validity requires a positive total, a non-empty path and a non-empty style.
 */
package com.alipay.mobile.mpass.badge.model;

import android.text.TextUtils;

/**
 * 角标的消息结构，key为widgetId列表，同时为可见性）
 */
public class BadgeInfo {

    private String badgePath;

    private int temporaryBadgeNumber;//temporary

    private int persistentBadgeNumber;//persistent

    private String style;

    /**
     * A null source leaves the defaults: null path and style, both counts zero.
     */
    public BadgeInfo(BadgeInfo info) {
        if (info != null) {
            this.badgePath = info.getBadgePath();
            this.temporaryBadgeNumber = info.getTemporaryBadgeNumber();
            this.persistentBadgeNumber = info.getPersistentBadgeNumber();
            this.style = info.getStyle();
        }
    }

    public BadgeInfo() {
    }

    /**
     * @param badgePath 以","拼接的widgetId
     * @param persistentBadgeNumber 角标数字
     * @param temporaryBadgeNumber 临时角标数字
     * @param style 角标style
     */
    public BadgeInfo(String badgePath, int persistentBadgeNumber, int temporaryBadgeNumber, String style) {
        this.badgePath = badgePath;
        this.temporaryBadgeNumber = temporaryBadgeNumber;
        this.persistentBadgeNumber = persistentBadgeNumber;
        this.style = style;
    }

    /**
     * Produces "s=<style>,p=<persistent>,t=<temporary>", e.g. "s=red,p=2,t=1"; the badge path is
     * left out because BadgeModel uses it as the preference key.
     */
    public String deflateToMsg() {
        StringBuilder sb = new StringBuilder();
        sb.append("s=").append(style);
        sb.append(',').append("p=").append(persistentBadgeNumber);
        sb.append(',').append("t=").append(temporaryBadgeNumber);
        return sb.toString();
    }


    public String getBadgePath() {
        return badgePath;
    }

    public int getPersistentBadgeNumber() {
        return persistentBadgeNumber;
    }

    public String getStyle() {
        return style;
    }

    public int getTemporaryBadgeNumber() {
        return temporaryBadgeNumber;
    }

    public int getTotalBadgeNumber() {
        return temporaryBadgeNumber + persistentBadgeNumber;
    }

    /**
     * Overwrites only the fields whose keys appear, so parsing "p=4" into a fresh object leaves
     * style null and temporary zero. A part like "s=" splits into one piece and is skipped; a
     * non-numeric count throws NumberFormatException. Returns this for chaining.
     */
    public BadgeInfo inflateFromMsg(String msg) {

        if (msg != null) {
            String[] params = msg.split(",");
            for (String param : params) {
                String[] pair = param.split("=");
                if (pair.length == 2) {
                    String key = pair[0];
                    String value = pair[1];
                    if ("s".equals(key)) {
                        style = value;
                    }
                    if ("p".equals(key)) {
                        persistentBadgeNumber = Integer.parseInt(value);
                    }
                    if ("t".equals(key)) {
                        temporaryBadgeNumber = Integer.parseInt(value);
                    }
                }
            }
        }
        return this;
    }

    /**
     * E.g. p=0, t=0 is invalid even with path and style set; BadgeModel skips or removes such
     * entries.
     */
    public boolean isValid() {
        return getTotalBadgeNumber() > 0 && !TextUtils.isEmpty(badgePath) && !TextUtils.isEmpty(style);
    }

    public void setBadgePath(String badgePath) {
        this.badgePath = badgePath;
    }

    public void setPersistentBadgeNumber(int persistentBadgeNumber) {
        this.persistentBadgeNumber = persistentBadgeNumber;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTemporaryBadgeNumber(int temporaryBadgeNumber) {
        this.temporaryBadgeNumber = temporaryBadgeNumber;
    }

    @Override
    public String toString() {
        // The path and message are joined without a separator, e.g. "a,bs=red,p=2,t=1".
        return badgePath + (deflateToMsg());
    }
}
