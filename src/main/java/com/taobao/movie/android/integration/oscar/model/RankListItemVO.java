/*
 * One row of a ranking list: title, display text, show id, rank, hot word type, link, poster and a
 * description with its colour. The STATUS constants are -1, 0 and 1.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class RankListItemVO implements Serializable {
    public static final int STATUS_DOWN = -1;
    public static final int STATUS_NO_CHANGE = 0;
    public static final int STATUS_UP = 1;
    public Integer status;
    public String itemTitle;
    public String displayField;
    public Integer showId;
    public int rank;
    public int hotWordType;
    public String jumpUrl;
    public String poster;
    public String rankDesc;
    public String rankDescColor;
}
