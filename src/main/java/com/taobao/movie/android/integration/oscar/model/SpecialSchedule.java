/*
 * Serializable data holder for a special schedule's titles, description, tag and supported dates.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class SpecialSchedule implements Serializable {
    public String description;
    public String longTitle;
    /**
     * Boxed Long entries, so individual dates may be null.
     */
    public List<Long> supportDate;
    public String tag;
    public String title;
}
