/*
 * Display strings for a score or want-count block, with a final type set once by the constructor;
 * the TYPE_* fields name four int codes.
 */
package com.taobao.movie.android.integration.oscar.model;

import java.io.Serializable;

public class ScoreFavorFormat implements Serializable {
    public static int TYPE_NA = 4;
    public static int TYPE_NONE_SCORE = 2;
    public static int TYPE_SCORE = 1;
    public static int TYPE_WANT = 3;
    public String noneScoreTip;
    public String scoreCountFormatStr;
    public String scoreStr;
    public final int type;
    public String wantCountNumFormatStr;
    public String wantCountPostStr;

    public ScoreFavorFormat(int type) {
        this.type = type;
    }
}
