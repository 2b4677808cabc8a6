/*
 * Holds up to four nullable video URL variants, named sd, ld, hd and ud, behind getters and
 * setters, and picks one of them to play. isValid reports whether any variant is set. getUrl walks
 * a fixed fallback order chosen by its flag and returns null only when all four variants are null.
 */
package com.alibaba.pictures.bricks.bean;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class VideoUrl implements Serializable {

    @Nullable
    private String sd;

    @Nullable
    private String ld;

    @Nullable
    private String hd;

    @Nullable
    private String ud;

    @Nullable
    public final String getSd() {
        return sd;
    }

    public final void setSd(@Nullable String sd) {
        this.sd = sd;
    }

    @Nullable
    public final String getLd() {
        return ld;
    }

    public final void setLd(@Nullable String ld) {
        this.ld = ld;
    }

    @Nullable
    public final String getHd() {
        return hd;
    }

    public final void setHd(@Nullable String hd) {
        this.hd = hd;
    }

    @Nullable
    public final String getUd() {
        return ud;
    }

    public final void setUd(@Nullable String ud) {
        this.ud = ud;
    }

    /**
     * True when at least one of the four fields is non-null; an empty string counts as present.
     */
    public final boolean isValid() {
        return this.sd != null || this.ld != null || this.hd != null || this.ud != null;
    }

    /**
     * With loadUhd true the order is ud, hd, ld, sd. With false it is hd, ld, sd, and ud only as a
     * last resort. For example, with only ld and ud set, true returns ud and false returns ld.
     */
    @Nullable
    public final String getUrl(boolean loadUhd) {
        String url = null;
        if (loadUhd) {
            url = ud;
            if (url == null) {
                url = hd;
                if (url == null) {
                    url = ld;
                    if (url == null) {
                        url = sd;
                    }
                }
            }
        } else {
            url = hd;
            if (url == null) {
                url = ld;
                if (url == null) {
                    url = sd;
                    if (url == null) {
                        url = ud;
                    }
                }
            }
        }

        return url;
    }

}
