/*
 * Serializable holder for a special schedule's titles, type code, tag, description and supported
 * dates, kept as Long values.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;
import java.util.List;

public class SpecialScheduleMo implements Serializable {
    public String title;
    public int type;
    public String tag;
    public String description;
    public String longTitle;
    public List<Long> supportDate;
}
