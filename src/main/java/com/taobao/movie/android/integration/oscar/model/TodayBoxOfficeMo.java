/*
 * Serializable box-office figure with an open flag and a URL.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class TodayBoxOfficeMo implements Serializable {
    /**
     * Starts at -1 rather than 0, so an unset figure differs from a real zero.
     */
    public long boxOffice = -1;
    public boolean isopen;
    public String url;
}
