/*
 * Holds one show's entry on a ranking: its name, tip text, rank and a status that takes one of the
 * four STATUS_ constants.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class FeedRankShowMo implements Serializable {
    public String showName;
    public String tip;//文字
    public static final int STATUS_NO_CHANGE = 0;
    public static final int STATUS_UP = 1;
    public static final int STATUS_DOWN = -1;
    public static final int STATUS_NEW = 2;
    public int rank;
    public int status;//排名上下状态,1为上升，-1为下降，0为不变，2为首次上榜

}
